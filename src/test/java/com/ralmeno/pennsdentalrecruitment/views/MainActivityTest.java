/*
 * Robolectric tests of MainActivity's bottom navigation and logout. Choosing a tab sets the
 * toolbar title and loads a careers page into the web view; the More tab's buttons start
 * MoreWebLinkActivity with a heading extra, and that activity loads its own page. Logout asks for
 * confirmation, then clears the stored login flag and restarts MainActivity in a fresh task.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.views.activity.MainActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.MoreWebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs 1-3: the careers tabs, the More pages and logout.
 */
public class MainActivityTest extends StubBackedTest {

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static String pageUrl(MainActivity activity) {
        // The page load is posted to the main looper, so idling first makes sure the last loaded
        // URL reflects the tab just chosen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void tabsShowTheirTitleAndPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Home", title(activity));
        // With nobody logged in, Home shows the login button and hides the profile image.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myProfileImage).getVisibility());
        assertEquals("https://www.clinic-careers.example/", pageUrl(activity));

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        int[] tabs = {R.id.team, R.id.uploadCv, R.id.joinTeam};
        String[] titles = {"Training", "Contact", "Join Team"};
        // Each tab's page is the site's address with this number as the page_id query value, for
        // example "?page_id=31" for Contact.
        String[] pages = {"662", "31", "399"};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            assertEquals(titles[i], title(activity));
            // The login button appears only on the Home tab.
            assertEquals(View.GONE, activity.findViewById(R.id.loginButton).getVisibility());
            assertEquals("https://www.clinic-careers.example/?page_id=" + pages[i], pageUrl(activity));
        }
    }

    @Test
    public void moreButtonsOpenTheirPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.more);
        // Idling lets the work posted by the tab switch run before the More views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("More", title(activity));
        // Logout is hidden while nobody is logged in.
        assertEquals(View.GONE, activity.findViewById(R.id.logoutBtn).getVisibility());

        activity.findViewById(R.id.vacanciesButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreWebLinkActivity.class.getName(), intent.getComponent().getClassName());
        // The button's title travels as the "heading" extra and becomes the new screen's toolbar
        // title.
        assertEquals("Vacancies", intent.getStringExtra("heading"));

        MoreWebLinkActivity page = Robolectric.buildActivity(MoreWebLinkActivity.class, intent).setup().get();
        assertEquals("Vacancies", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://www.clinic-careers.example/?page_id=942",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logoutAsksThenClearsTheLogin() {
        // Logging in as "1" shows the profile image and makes the logout button reachable on the
        // More tab.
        logIn("1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.myProfileImage).getVisibility());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.more);
        activity.findViewById(R.id.logoutBtn).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The default passed here is true, so reading false means the flag was stored as false
        // rather than simply left missing.
        assertFalse(new SharedPrefsHelper(AppController.getInstance()).get("isLogin", true));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The restart clears the back stack, so no screen from the logged-in session remains
        // behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The restarted screen shows the login button again because the login flag is now false.
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.loginButton).getVisibility());
    }
}
