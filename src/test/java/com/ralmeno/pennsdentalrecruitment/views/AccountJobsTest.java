/*
 * Drives the account screens by tapping through them as a user would, with the stub as backend.
 * Helpers type into fields, click and idle the looper, follow each started intent into the next
 * activity through opened, and answer camera or gallery picks with chosen bytes. Results are
 * checked on screen, in toasts and prefs, and at the stub itself: stubProfile reads back the
 * stored profile and fetch downloads the stored photo for a byte comparison.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.Gson;
import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.data.model.LoginBean;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileData;
import com.ralmeno.pennsdentalrecruitment.views.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.*;

/** Jobs 4-8: login, forgot payroll number, set up profile, my profile, edit profile. */
public class AccountJobsTest extends StubBackedTest {

    /**
     * Waits until the screen starts cls, then builds cls from that intent. Intents started before it
     * (a camera or gallery pick, which has no component) are taken from the list and passed over.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Implicit intents have no component, so they never equal the ComponentName built for cls.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && new ComponentName(from, cls).equals(next[0].getComponent()));
        // Building from the captured intent hands the new screen its extras.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Only the newest toast; tests that need an earlier one use showedToast.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static SharedPrefsHelper prefs() {
        return new SharedPrefsHelper(AppController.getInstance());
    }

    /** Clicks and runs the looper (ButterKnife drops a click until the last one's re-enable ran). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Joins several views' texts with single spaces so one assertEquals covers a whole form, for
     * example "Ann" and "Lee" become "Ann Lee".
     */
    private static String text(Activity a, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) a.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** Taps the photo, picks camera or gallery and answers with the bytes as that other app would. */
    private static void pickPhoto(Activity a, int viewId, boolean camera, byte[] bytes) throws Exception {
        // Permissions are granted before the tap, so the pick runs as for a user who has already
        // allowed them.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, viewId);
        // btn_yes takes the camera path and btn_no the gallery path, as the asserts below confirm.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.btn_yes : R.id.btn_no).performClick();
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Intent data = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            assertEquals(1, asked.requestCode);
            // The screen supplies its own FileProvider URI; writing the bytes there stands in for
            // the camera app, and the result carries no data intent.
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals(a.getString(R.string.file_provider_authority), out.getAuthority());
            try (OutputStream stream = a.getContentResolver().openOutputStream(out)) {
                stream.write(bytes);
            }
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
            assertEquals(2, asked.requestCode);
            // The resolver returns these bytes for the made-up URI, so the screen reads the photo
            // as if from a gallery app.
            Uri picked = Uri.parse("content://com.example.gallery/photos/7");
            shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
            data = new Intent().setData(picked);
        }
        // Delivers RESULT_OK for the request the screen made, along with its original intent.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    private MyProfileData stubProfile(String email, String payrollNo) throws Exception {
        String login = post("login", json("{\"email\":\"" + email + "\",\"payroll_no\":\"" + payrollNo + "\"}"));
        // Logs in at the stub to learn the user_id, then reads my_profile into the app's own bean
        // classes.
        String userId = new Gson().fromJson(login, LoginBean.class).userId;
        return new Gson().fromJson(post("my_profile", json("{\"user_id\":\"" + userId + "\"}")), MyProfileBean.class).data;
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Reads a private field by reflection; used to inspect the stub's stored users.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void fillSetupForm(Activity a, String email) {
        int[] ids = {R.id.textName, R.id.textLastName, R.id.textEmail, R.id.postCode, R.id.textContact,
                R.id.textPayroll, R.id.textRegiNumbr};
        // Paired with ids by index, so both arrays must keep the same order.
        String[] values = {"Ann", "Lee", email, "AB1 2CD", "0123456789", "P77", "G123"};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], values[i]);
        }
        click(a, R.id.textDobSetup);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so 1 is February; the stored dob below reads
        // "01-02-1990".
        picker.updateDate(1990, 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void setUpProfileWithCameraPhoto() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.linkNewUser);
        SetupProfileActivity setup = opened(login, SetupProfileActivity.class);
        fillSetupForm(setup, "ann@example.com");
        pickPhoto(setup, R.id.imageProfile, true, "camera photo".getBytes());
        click(setup, R.id.submitButton);

        // On success the setup screen returns to login, and the toast is checked after that.
        opened(setup, LoginActivity.class);
        assertEquals("Setup profile was successful", toast());
        MyProfileData stored = stubProfile("ann@example.com", "P77");
        // One string compares all the stored fields at once, in this fixed order.
        assertEquals("Ann Lee 01-02-1990 G123 0123456789 AB1 2CD", stored.name + " " + stored.dob + " "
                + stored.gdcRegistrationNumber + " " + stored.phone + " " + stored.postalCode);
        assertArrayEquals("camera photo".getBytes(), fetch(stored.profilePic));
    }

    @Test
    public void setUpProfileRefusalsThenGalleryPhoto() throws Exception {
        registerAndGetUserId("ann@example.com", "P1");
        SetupProfileActivity setup = start(SetupProfileActivity.class);
        fillSetupForm(setup, "ann@example.com");
        // A lone space counts as empty, so submission stops at the postcode.
        type(setup, R.id.postCode, " ");
        click(setup, R.id.submitButton);
        assertTrue(ShadowToast.showedToast("Please enter Postcode."));

        type(setup, R.id.postCode, "AB1 2CD");
        click(setup, R.id.submitButton);
        // The email was registered at the start of the test, so the stub refuses it.
        await(() -> "Email already exists.".equals(toast()));

        type(setup, R.id.textEmail, "bob@example.com");
        pickPhoto(setup, R.id.imageProfile, false, "gallery photo".getBytes());
        click(setup, R.id.submitButton);
        opened(setup, LoginActivity.class);
        assertArrayEquals("gallery photo".getBytes(), fetch(stubProfile("bob@example.com", "P77").profilePic));
    }

    @Test
    public void logInStoresTheUserAndShowsMyProfile() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P1");
        // A photo is stored at the stub before login, so the profile and the bean passed on to the
        // edit screen carry its URL.
        post("edit_profile", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", userId)
                .addFormDataPart("image", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), "pic".getBytes())).build());
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        click(main, R.id.loginButton);
        LoginActivity login = opened(main, LoginActivity.class);
        type(login, R.id.txtEmailLogin, "ann@example.com");
        type(login, R.id.txtPayrollNum, "P1");
        click(login, R.id.button_login);

        MyProfileActivity profile = opened(login, MyProfileActivity.class);
        assertTrue(prefs().get("isLogin", false));
        assertEquals(userId, prefs().get("user_id", ""));
        assertEquals("Ann Lee", prefs().get("name", ""));
        // The stub's users map shows what the login request sent as its device type.
        Object user = ((Map<?, ?>) field(stub.getClass(), stub, "users")).get(userId);
        assertEquals("android", field(user.getClass(), user, "deviceType"));
        await(() -> text(profile, R.id.nameText).equals("Ann Lee"));
        assertEquals("01-02-1990 G123 0123456789 ann@example.com AB1 2CD", text(profile, R.id.dobText, R.id.gdcText,
                R.id.contactText, R.id.emailText, R.id.postcodeTxt));
        click(profile, R.id.ediProfileBtn);
        // The edit button passes the loaded profile as the "myProfileBean" extra; its photo URL is
        // fetched and compared.
        MyProfileBean shown = shadowOf(profile).getNextStartedActivity().getParcelableExtra("myProfileBean");
        assertArrayEquals("pic".getBytes(), fetch(shown.data.profilePic));

        // Taking the main screen through stop and restart lets its resume show the logged-in
        // state.
        mainScreen.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.myProfileImage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.loginButton).getVisibility());
    }

    @Test
    public void logInRefusals() throws Exception {
        registerAndGetUserId("ann@example.com", "P1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.txtEmailLogin, "ann@example.com");
        type(login, R.id.txtPayrollNum, "P2");
        click(login, R.id.button_login);
        await(() -> "Invalid email or payroll number.".equals(toast()));
        assertFalse(prefs().get("isLogin", false));

        // Each pair is an email and the toast it should cause; the payroll field keeps "P2", so
        // only the email checks fire, empty before format.
        String[][] cases = {{"", "Please enter Email."}, {"ann@example", "Please enter valid Email."}};
        for (String[] c : cases) {
            type(login, R.id.txtEmailLogin, c[0]);
            click(login, R.id.button_login);
            assertEquals(c[1], toast());
        }
    }

    @Test
    public void forgotPayrollNumber() throws Exception {
        registerAndGetUserId("ann@example.com", "P1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgotPayrolltxt);
        ForgetPasswordActivity forgot = opened(login, ForgetPasswordActivity.class);
        type(forgot, R.id.forgotPassEdit, "nobody@example.com");
        click(forgot, R.id.btnSendForgot);
        await(() -> "Email not registered.".equals(toast()));

        type(forgot, R.id.forgotPassEdit, "ann@example.com");
        click(forgot, R.id.btnSendForgot);
        opened(forgot, LoginActivity.class);
        assertEquals("Your payroll number has been sent to your email.", toast());
    }

    @Test
    public void myProfileOfAnUnknownUserLogsOut() {
        logIn("42");
        MyProfileActivity profile = start(MyProfileActivity.class);
        // The unknown user is sent back to the main screen.
        MainActivity main = opened(profile, MainActivity.class);
        assertFalse(prefs().get("isLogin", true));
        assertEquals("User not found.", toast());
        // An exact comparison: the restart intent must carry exactly these three flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getIntent().getFlags());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editProfileSendsNewPhoneAndPhoto() throws Exception {
        logIn(registerAndGetUserId("ann@example.com", "P1"));
        MyProfileActivity profile = start(MyProfileActivity.class);
        await(() -> text(profile, R.id.nameText).equals("Ann Lee"));
        click(profile, R.id.ediProfileBtn);
        EditProfileActivity edit = opened(profile, EditProfileActivity.class);
        // The edit form is filled in from the profile that was passed to it.
        assertEquals("Ann Lee AB1 2CD 0123456789 G123 01-02-1990", text(edit, R.id.textNameEdit, R.id.textNameLastEdit,
                R.id.postcodeEdit, R.id.textContactEdit, R.id.textRegiNumbrEdit, R.id.textDobSetupEdit));
        type(edit, R.id.textContactEdit, "0999");
        pickPhoto(edit, R.id.imageProfileEdit, true, "new photo".getBytes());
        click(edit, R.id.submitButtonEdit);

        MyProfileActivity after = opened(edit, MyProfileActivity.class);
        // Waits for the returned profile screen to load the changed phone from the stub.
        await(() -> text(after, R.id.contactText).equals("0999"));
        assertArrayEquals("new photo".getBytes(), fetch(stubProfile("ann@example.com", "P1").profilePic));
    }
}
