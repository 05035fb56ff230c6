/*
 * Each test seeds the stub directly, stores a login with logIn, builds a real screen and polls
 * with await until the network answer has reached the UI. It then checks what a user would see:
 * recycler rows, toasts, snackbar text, dialogs, stored prefs and the next started activity.
 * Together the four cases cover a normal answer, an answer naming an unknown user, a refused
 * connection and a call never sent.
 */
package com.ralmeno.pennsdentalrecruitment.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.views.activity.MainActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.NotificationActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.WorksheetReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ServiceHandler's shared paths, driven by real screens and presenters against the stub: the
 * answer as its bean, status -1, a stopped server and no network.
 */
public class ServiceHandlerTest extends StubBackedTest {

    /**
     * The generic text expected when a call fails.
     */
    private static final String SERVER_ISSUE = "There is a server issue, please try again later.";

    /**
     * Measures and lays out at a fixed 1080 by 4000 so the layout manager creates row views;
     * without this, findViewByPosition has nothing to return.
     */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void answerReachesThePresenterAsItsBean() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P1");
        // The stub resolves practice "2" to the practice name asserted on the row below.
        post("worksheet", RequestBody.create(MediaType.parse("application/json"), "{\"user_id\":\"" + userId
                + "\",\"practice\":\"2\",\"date\":\"2024-05-06\",\"am_start_time\":\"09:00\",\"booking_type\":\"1\"}"));
        logIn(userId);
        WorksheetReportActivity activity = Robolectric.buildActivity(WorksheetReportActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.reportRecycler);
        // The adapter exists only after the answer is handled, so this marks the response
        // arriving.
        await(() -> rv.getAdapter() != null);

        layOut(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("Market Street Dental Care", ((TextView) row.findViewById(R.id.practiceTxt)).getText().toString());
        assertEquals("2024-05-06", ((TextView) row.findViewById(R.id.dateTxt)).getText().toString());
        // Once the answer is in, the last dialog the screen opened must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownUserLogsOut() {
        // No such user is registered at this fresh stub.
        logIn("999");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The screen finishes itself as part of logging out, so this waits for the whole path.
        await(activity::isFinishing);

        assertEquals("User not found.", ShadowToast.getTextOfLatestToast());
        assertFalse(new SharedPrefsHelper(AppController.getInstance()).get("isLogin", true));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        int restart = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two restart flags, so other flags on the intent do not fail the
        // check.
        assertEquals(restart, intent.getFlags() & restart);
    }

    @Test
    public void stoppedServerReachesFailureAndTheServerIssueToast() throws Exception {
        logIn(registerAndGetUserId("ann@example.com", "P1"));
        // Stopped after registering, so the screen's request fails to connect.
        stub.stop();
        Robolectric.buildActivity(WorksheetReportActivity.class).setup();
        // The screen's error() shows its own text once failure() has reached it.
        await(() -> ShadowToast.showedToast("No reports found"));
        // showedToast searches every toast, not just the latest, since the screen's own text came
        // after this one.
        assertTrue(ShadowToast.showedToast(SERVER_ISSUE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNetworkSendsNothingAndShowsTheSnackbar() throws Exception {
        logIn(registerAndGetUserId("nurse@example.com", "P1"));
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(cm);
        // Saved so the device can be put back online later in the test.
        NetworkInfo active = cm.getActiveNetworkInfo();
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // With every network cleared, the app's connectivity check sees no connection.
        network.setActiveNetworkInfo(null);

        NotificationActivity offline = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Runs the posted work so the snackbar is in the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = offline.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Something went wrong with your internet connection", snackbar.getText().toString());

        // Back online, a later call is answered; had the first gone out, its answer would be in too.
        network.setActiveNetworkInfo(active);
        NotificationActivity online = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        await(() -> ((RecyclerView) online.findViewById(R.id.recyclerNotification)).getAdapter() != null);
        // The offline screen's recycler still has no adapter, so no answer ever reached it.
        assertNull(((RecyclerView) offline.findViewById(R.id.recyclerNotification)).getAdapter());
    }
}
