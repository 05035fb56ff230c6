package com.ralmeno.pennsdentalrecruitment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.views.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.StubServer;

/**
 * Base of the tests: a fresh stub backend per test, with the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubBackedTest {

    protected StubServer stub;

    /**
     * Also forgets the storage roots FileProvider cached in an earlier test: each test has its own.
     */
    @Before
    public void startStub() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        stub = StubServer.start(0, Paths.get("stubs/data.json"));
        Constants.newBaseUrl = stub.baseUrl();
    }

    /**
     * Idles first: ButterKnife ignores clicks in every later test until its re-enable, posted on
     * the main looper after a click, has run.
     */
    @After
    public void stopStub() {
        shadowOf(Looper.getMainLooper()).idle();
        stub.stop();
    }

    /**
     * Runs the main looper until the condition holds, letting network answers arrive.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in 10 s", condition.getAsBoolean());
    }

    /**
     * POSTs to the stub directly and returns its answer's text.
     */
    protected String post(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(stub.baseUrl() + path).post(body).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Registers a user at the stub directly, logs in there and returns the user_id.
     */
    protected String registerAndGetUserId(String email, String payrollNo) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[][] fields = {{"fname", "Ann"}, {"lname", "Lee"}, {"email", email}, {"postal_code", "AB1 2CD"},
                {"payroll_no", payrollNo}, {"gdc_number", "G123"}, {"phone", "0123456789"}, {"dob", "01-02-1990"}};
        for (String[] field : fields) {
            form.addFormDataPart(field[0], field[1]);
        }
        post("register", form.build());
        String login = post("login", RequestBody.create(MediaType.parse("application/json"),
                "{\"email\":\"" + email + "\",\"payroll_no\":\"" + payrollNo + "\"}"));
        return login.replaceAll(".*\"user_id\":\"([^\"]*)\".*", "$1");
    }

    /**
     * Stores a login as LoginActivity does.
     */
    protected static void logIn(String userId) {
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppController.getInstance());
        prefs.put("user_id", userId);
        prefs.put("name", "Ann Lee");
        prefs.put("isLogin", true);
    }
}
