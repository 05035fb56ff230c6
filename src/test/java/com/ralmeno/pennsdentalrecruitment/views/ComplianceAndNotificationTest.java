/*
 * Robolectric tests that log a registered user in against the stub backend from StubBackedTest,
 * build the compliance-document or notification screen, and read its rows by position. The lists
 * are filled only after the server answers, so listOf waits for the adapter and then lays the list
 * out by hand so that rows exist. open clicks a row's button, takes the intent that click started,
 * and builds the DocumentViewer from it. The viewer is then checked for which view shows the
 * document: the web view for a PDF, the image view for a picture.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.views.activity.ComplianceDocActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.DocumentViewer;
import com.ralmeno.pennsdentalrecruitment.views.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 9 and 10: compliance documents with the document viewer, and notifications.
 */
public class ComplianceAndNotificationTest extends StubBackedTest {

    /** Waits for the screen's list, lays it out and returns it. */
    private static RecyclerView listOf(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // The adapter is set only once the server's answer arrives, so reading the list before
        // this would find no adapter at all.
        await(() -> rv.getAdapter() != null);
        // Robolectric does no layout on its own, so without this measure and layout the layout
        // manager has no child views and findViewByPosition returns null; 4000 px tall leaves room
        // for every row these tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static DocumentViewer open(ComplianceDocActivity screen, View row) {
        row.findViewById(R.id.viewPdfBtn).performClick();
        // getNextStartedActivity removes the intent it returns, so each open call takes exactly
        // the intent its own click started.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocumentViewer.class.getName(), intent.getComponent().getClassName());
        // The viewer is built with the captured intent so that it receives the row's document
        // through the intent's extras.
        return Robolectric.buildActivity(DocumentViewer.class, intent).setup().get();
    }

    @Test
    public void documentsOpenInTheViewer() throws Exception {
        logIn(registerAndGetUserId("nurse@example.com", "P1"));
        ComplianceDocActivity screen = Robolectric.buildActivity(ComplianceDocActivity.class).setup().get();
        RecyclerView rv = listOf(screen, R.id.compliaceRecycler);
        // This user has two documents in the stub: a PDF at position 0 and an image at position 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        View pdfRow = rv.getLayoutManager().findViewByPosition(0);
        View imageRow = rv.getLayoutManager().findViewByPosition(1);
        // A row's button carries the document's title as its text.
        assertEquals("DBS certificate", text(pdfRow, R.id.viewPdfBtn));
        assertEquals("GDC registration certificate", text(imageRow, R.id.viewPdfBtn));

        DocumentViewer pdf = open(screen, pdfRow);
        assertEquals("DBS certificate", text(pdf.getWindow().getDecorView(), R.id.toolbar_title));
        // A PDF is not loaded directly; its file URL is appended to the Google Docs embedded
        // viewer address, and that combined URL is what the web view loads.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + stub.baseUrl() + "files/docs/dbs-certificate.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.wv_documentview)).getLastLoadedUrl());

        DocumentViewer image = open(screen, imageRow);
        ImageView imageView = image.findViewById(R.id.image_view);
        // For an image, the viewer shows the image view and hides the web view entirely.
        assertEquals(View.VISIBLE, imageView.getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.wv_documentview).getVisibility());
        // The stub's png is 8 x 8; the loading drawable stays until it has been fetched and shown.
        await(() -> imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 8);
    }

    @Test
    public void noDocumentsGiveAnEmptyListAndAnUnknownUserSeesTheMessage() throws Exception {
        // A second registered user with no documents in the stub gets an adapter with zero items.
        logIn(registerAndGetUserId("other@example.com", "P2"));
        ComplianceDocActivity screen = Robolectric.buildActivity(ComplianceDocActivity.class).setup().get();
        assertEquals(0, listOf(screen, R.id.compliaceRecycler).getAdapter().getItemCount());

        // An id the stub does not know makes the screen report the error as a toast after the
        // answer arrives, hence the wait instead of an immediate check.
        logIn("999");
        Robolectric.buildActivity(ComplianceDocActivity.class).setup();
        await(() -> "User not found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void notificationsListInTheStubsOrder() throws Exception {
        logIn(registerAndGetUserId("nurse@example.com", "P1"));
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rv = listOf(screen, R.id.recyclerNotification);
        // The stub holds three notifications for this user; rows must keep the stub's order, and
        // their dates run forward from the first row to the last.
        assertEquals(3, rv.getAdapter().getItemCount());
        String[] titles = {"Welcome", "New booking", "Documents expiring"};
        String[] dates = {"2024-05-01", "2024-05-03", "2024-05-06"};
        String[] times = {"09:15", "14:40", "11:05"};
        for (int i = 0; i < 3; i++) {
            View row = rv.getLayoutManager().findViewByPosition(i);
            assertEquals(titles[i], text(row, R.id.txtTitle));
            assertEquals(dates[i], text(row, R.id.tdate));
            assertEquals(times[i], text(row, R.id.ttime));
        }
        // The body text is checked only on the last row, which carries the longest message.
        assertEquals("Your DBS certificate expires next month. Please upload a renewed copy.",
                text(rv.getLayoutManager().findViewByPosition(2), R.id.txtnotification));
    }
}
