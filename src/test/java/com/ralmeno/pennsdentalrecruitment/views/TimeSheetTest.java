/*
 * Robolectric tests of the timesheet screen: choosing a practice through a searchable dialog,
 * picking the date, times and lunch through picker dialogs, confirming and then submitting with
 * manager details, showing stored entries, and the worksheet reports screen. Network calls show a
 * progress dialog, and awaitAnswer waits for the latest one to close; open and pickDate call it so
 * the screen holds the server's answer before the test continues. click idles the main looper
 * after each press so the following click is accepted. Stored entries are posted straight to the
 * stub through worksheet and read back through worksheet_reports.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.views.activity.MainActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.MyProfileActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.TimeSheetActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.WorksheetReportActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Jobs 11 and 12: the timesheet, the rules of its total, and the worksheet reports.
 */
public class TimeSheetTest extends StubBackedTest {

    /** Idling re-arms ButterKnife's static click debounce, hence after each click and test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Idling after every press lets the click handler's posted work run before the test reads
        // the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TimeSheetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the answer to the call whose progress dialog is the latest. */
    private static void awaitAnswer() {
        // The dialog is captured when this is called, so the call must come right after the step
        // that opens the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    private static TimeSheetActivity open() {
        TimeSheetActivity sheet = Robolectric.buildActivity(TimeSheetActivity.class).setup().get();
        // Opening the sheet starts a call, and its answer supplies the user's name shown on the
        // sheet.
        awaitAnswer();
        return sheet;
    }

    private static void pickDate(TimeSheetActivity sheet) {
        click(sheet.findViewById(R.id.dateEdit));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is always 2024-05-06 (month 4 is May, since months start at 0); picking it
        // starts the lookup of entries stored for that day.
        picker.updateDate(2024, 4, 6);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitAnswer();
    }

    /** Opens the quarter-hour picker from a field, sets its wheels and presses OK. */
    private static void pickTime(TimeSheetActivity sheet, int field, int hour, String quarter) {
        // The current quarter of the hour is read before and after opening the picker, and the
        // preset is checked only if both reads agree; for example, if the clock moves from :14 to
        // :15 between them, the quarter changes from 0 to 1 and the check is skipped rather than
        // failing.
        int now = Calendar.getInstance().get(Calendar.MINUTE) / 15;
        click(sheet.findViewById(field));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute wheel is the platform's own NumberPicker, found by its framework id "minute".
        NumberPicker minutes = dialog.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        if (now == Calendar.getInstance().get(Calendar.MINUTE) / 15) {
            assertEquals("preset: now, rounded down", now, minutes.getValue());
        }
        // A maximum value of 3 means the wheel has four positions, one for each quarter of the
        // hour.
        assertEquals(3, minutes.getMaxValue());
        // The minute argument is the wheel position, not a number of minutes; indexOf turns a
        // label such as "45" into its position among the displayed values.
        dialog.updateTime(hour, Arrays.asList(minutes.getDisplayedValues()).indexOf(quarter));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickLunch(TimeSheetActivity sheet, int minutes) {
        click(sheet.findViewById(R.id.lunchtimeEdit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(minutes);
        click(dialog.findViewById(R.id.button1));
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private void storeEntry(String userId, String times) throws Exception {
        // Every stored entry is for practice 2 on 2024-05-06; the caller supplies the time fields
        // as a ready-made JSON fragment.
        post("worksheet", json("{\"user_id\":\"" + userId + "\",\"practice\":\"2\",\"date\":\"2024-05-06\"," + times + "}"));
    }

    private static String row(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.practiceTxt, R.id.dateTxt, R.id.startTimeTxt, R.id.endTimeTxt, R.id.lunchTimeTxt,
                R.id.totalTimeTxt, R.id.commentTxt, R.id.txtBookingType}) {
            // Each of the eight fields is followed by '|', including the last, so the expected
            // strings end in '|'.
            s.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void timesheetIsFilledAndSubmitted() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P100");
        logIn(userId);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        awaitAnswer();
        click(profile.findViewById(R.id.timeSheetBtn));
        TimeSheetActivity sheet = Robolectric.buildActivity(TimeSheetActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        awaitAnswer();
        assertEquals("Ann Lee", text(sheet, R.id.txtNameSheet));

        click(sheet.findViewById(R.id.selectPracSpin));
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = search.findViewById(R.id.list);
        // The stub lists five practices; "OAK" narrows them to Oakfield alone, so the search
        // ignores case.
        assertEquals(5, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.searchBox)).setText("OAK");
        // The filter is applied through the main looper, so the count is read only after idling.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(search.isShowing());
        assertEquals("Oakfield Family Dentistry", text(sheet, R.id.selectPracSpin));

        pickDate(sheet);
        assertEquals("2024-05-06", text(sheet, R.id.dateEdit));
        // No entry is stored for the date, so the row for a stored entry stays hidden and the
        // start time is empty and editable.
        assertEquals(View.GONE, sheet.findViewById(R.id.fillTableRow).getVisibility());
        assertTrue(sheet.findViewById(R.id.mngStartEdit).isEnabled());
        assertEquals("", text(sheet, R.id.mngStartEdit));

        pickTime(sheet, R.id.mngStartEdit, 9, "00");
        pickLunch(sheet, 30);
        pickTime(sheet, R.id.mngEndEdit, 8, "45");
        // An end time earlier than the start time is refused, and the end field is cleared.
        assertEquals("start time should be smaller than end time.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(sheet, R.id.mngEndEdit));
        pickTime(sheet, R.id.mngEndEdit, 13, "30");
        // 09:00 to 13:30 is 4:30, and subtracting the 0:30 lunch gives the total of 04:00.
        assertEquals("09:00 00:30 13:30 04:00", text(sheet, R.id.mngStartEdit) + " " + text(sheet, R.id.lunchtimeEdit)
                + " " + text(sheet, R.id.mngEndEdit) + " " + text(sheet, R.id.mngTotalTxt));

        click(sheet.findViewById(R.id.okBtnTimesheet));
        // okBtnPass in the confirmation dialog accepts the times; this reveals the manager section
        // and locks the time fields.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtnPass));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.practiceMLayout).getVisibility());
        assertFalse(sheet.findViewById(R.id.mngStartEdit).isEnabled());

        ((EditText) sheet.findViewById(R.id.textNameManager)).setText("Mo Patel");
        ((EditText) sheet.findViewById(R.id.textEmailManager)).setText("mo@example.com");
        click(sheet.findViewById(R.id.submitTimeBtn));
        // A submit is refused until managerCheck is ticked.
        assertEquals("Firstly accept that entered time is correct.", ShadowToast.getTextOfLatestToast());

        click(sheet.findViewById(R.id.managerCheck));
        click(sheet.findViewById(R.id.assnmntCheck));
        // The weekend booking option is stored as booking_type 3, as the report check below shows.
        click(sheet.findViewById(R.id.radioWeekbook));
        ((TextView) sheet.findViewById(R.id.commentEdit)).setText("Covered reception");
        click(sheet.findViewById(R.id.submitTimeBtn));
        await(sheet::isFinishing);
        assertEquals("Timesheet submitted successfully.", ShadowToast.getTextOfLatestToast());
        String reports = post("worksheet_reports", json("{\"user_id\":\"" + userId + "\"}"));
        // A new entry appears in the reports with status Pending and the times exactly as they
        // were shown on the sheet.
        assertTrue(reports, reports.contains("Oakfield Family Dentistry\",\"date\":\"2024-05-06\",\"status\":\"Pending\","
                + "\"booking_type\":\"3\",\"start_time\":\"09:00\",\"end_time\":\"13:30\",\"total_time\":\"04:00\","
                + "\"comments\":\"Covered reception\",\"lunch_break\":\"00:30\",\"is_completed\":\"1\""));
    }

    @Test
    public void storedEntriesAreShownAndASecondEntryKeepsTheirPracticeThenLocks() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P100");
        logIn(userId);
        // The stored entry runs 08:00 to 12:00 with a 15-minute lunch, for a total of 03:45.
        storeEntry(userId, "\"am_start_time\":\"08:00\",\"am_end_time\":\"12:00\",\"lunch_time\":\"00:15\",\"am_total_time\":\"03:45\"");
        TimeSheetActivity sheet = open();
        pickDate(sheet);
        // A stored entry for the date is shown in the fill row, and its practice 2, Market Street
        // Dental Care, is preselected; the second entry's fields stay empty and editable.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fillTableRow).getVisibility());
        assertEquals("08:00 12:00 00:15 03:45", text(sheet, R.id.fillStartEdit) + " " + text(sheet, R.id.fillEndEdit)
                + " " + text(sheet, R.id.fillLunchEdit) + " " + text(sheet, R.id.fillTotalTxt));
        assertEquals("Market Street Dental Care", text(sheet, R.id.selectPracSpin));
        assertTrue(sheet.findViewById(R.id.mngStartEdit).isEnabled());
        assertEquals("", text(sheet, R.id.mngStartEdit));

        // A second entry goes out with the stored entry's practice; confirming locks the date too.
        pickTime(sheet, R.id.mngStartEdit, 13, "00");
        pickLunch(sheet, 15);
        pickTime(sheet, R.id.mngEndEdit, 17, "00");
        click(sheet.findViewById(R.id.okBtnTimesheet));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtnPass));
        // Confirming a second entry also locks the date field.
        assertFalse(sheet.findViewById(R.id.dateEdit).isEnabled());
        ((EditText) sheet.findViewById(R.id.textNameManager)).setText("Mo Patel");
        ((EditText) sheet.findViewById(R.id.textEmailManager)).setText("mo@example.com");
        click(sheet.findViewById(R.id.managerCheck));
        click(sheet.findViewById(R.id.radioPrebook));
        click(sheet.findViewById(R.id.submitTimeBtn));
        await(sheet::isFinishing);

        sheet = open();
        pickDate(sheet);
        assertEquals("08:00", text(sheet, R.id.fillStartEdit));
        // After reopening, the second entry is shown in the editable fields: 13:00 to 17:00 less
        // 15 minutes gives 03:45; with two entries stored, its times, lunch and OK button are all
        // locked.
        assertEquals("13:00 17:00 03:45", text(sheet, R.id.mngStartEdit) + " " + text(sheet, R.id.mngEndEdit)
                + " " + text(sheet, R.id.mngTotalTxt));
        assertEquals("Market Street Dental Care", text(sheet, R.id.selectPracSpin));
        assertFalse(sheet.findViewById(R.id.mngStartEdit).isEnabled());
        assertFalse(sheet.findViewById(R.id.lunchtimeEdit).isEnabled());
        assertFalse(sheet.findViewById(R.id.okBtnTimesheet).isEnabled());
    }

    @Test
    public void reportsListEachEntryWithItsBookingLabel() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P100");
        logIn(userId);
        for (int type = 1; type <= 4; type++) {
            // Integer division (type + 1) / 2 gives the days 1, 1, 2, 2, so types 1 and 2 fall on
            // 2024-05-01 and types 3 and 4 on 2024-05-02; practice id, comment number and booking
            // type all equal type.
            post("worksheet", json("{\"user_id\":\"" + userId + "\",\"practice\":\"" + type + "\",\"date\":\"2024-05-0"
                    + (type + 1) / 2 + "\",\"am_start_time\":\"09:00\",\"am_end_time\":\"12:00\",\"lunch_time\":\"00:15\","
                    + "\"am_total_time\":\"02:45\",\"comments\":\"note " + type + "\",\"booking_type\":\"" + type + "\"}"));
        }
        TimeSheetActivity sheet = open();
        click(sheet.findViewById(R.id.reportsBtn));
        WorksheetReportActivity reports = Robolectric.buildActivity(WorksheetReportActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        RecyclerView list = reports.findViewById(R.id.reportRecycler);
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand so that getChildAt can return all four rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        String[] practices = {"Riverside Dental Practice", "Market Street Dental Care", "Oakfield Family Dentistry",
                "Harbour View Dental Clinic"};
        // Booking types 1 to 4 map to these labels in order.
        String[] labels = {"Pre booked", "Short notice", "Weekend booking", "Half day(Less than 5 hours)"};
        for (int i = 0; i < 4; i++) {
            // Row i holds the entry with type i + 1, so its day i / 2 + 1 matches the (type + 1) /
            // 2 used when posting.
            assertEquals(practices[i] + "|2024-05-0" + (i / 2 + 1) + "|09:00|12:00|00:15|02:45|note " + (i + 1) + "|"
                    + labels[i] + "|", row(list.getChildAt(i)));
        }
    }

    @Test
    public void totalSubtractsTheLunchInMinutes() throws Exception {
        logIn(registerAndGetUserId("ann@example.com", "P100"));
        TimeSheetActivity sheet = open();
        pickTime(sheet, R.id.mngStartEdit, 9, "00");
        EditText end = sheet.findViewById(R.id.mngEndEdit);
        // lunch picked, its text, total of 09:00-13:30
        Object[][] cases = {{5, "00:05", "04:25"}, {45, "00:45", "03:45"}, {75, "01:15", "03:15"},
                {60, "01:00", "03:30"}, {120, "02:00", "02:30"}};
        for (Object[] c : cases) {
            // The end time is typed directly, bypassing the time picker; the total is recomputed
            // when the lunch is picked, for example 75 minutes gives 01:15 and 4:30 - 1:15 =
            // 03:15.
            end.setText("13:30");
            pickLunch(sheet, (Integer) c[0]);
            assertEquals(c[1], text(sheet, R.id.lunchtimeEdit));
            assertEquals("lunch " + c[1], c[2], text(sheet, R.id.mngTotalTxt));
        }
        // A lunch longer than the whole span is refused.
        end.setText("09:30");
        // The span from 09:00 to 09:30 is 30 minutes, shorter than the 45-minute lunch, so the end
        // time and the total are both cleared.
        pickLunch(sheet, 45);
        assertEquals("Please enter valid End Time.", ShadowToast.getTextOfLatestToast());
        assertEquals("", end.getText().toString());
        assertEquals("", text(sheet, R.id.mngTotalTxt));
    }

    @Test
    public void unknownUserIsLoggedOutOnTheDateSearch() {
        logIn("99");
        TimeSheetActivity sheet = open();
        // For an id the stub does not know, the date lookup logs the user out: the sheet finishes
        // and starts MainActivity.
        pickDate(sheet);
        assertTrue(sheet.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }
}
