/*
 * Tests the availability calendar in viewer and editor modes through its real day views.
 * Availability is seeded or read back at the stub with raw JSON, and dates are counted from today
 * on the running clock. The calendar's DayViews are found by walking the view tree, and each day's
 * circle resource is identified by comparing drawable ConstantStates. Taps, dialogs and time
 * pickers are driven by clicks, with settle advancing the fake clock for delayed work.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.views.activity.MyAvailabilityViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Job 14: my availability, the calendar viewer and its editor.
 */
public class AvailabilityTest extends StubBackedTest {

    /**
     * Set by a test before seeding, or by open on first use, so every helper uses the same user.
     */
    private String userId;

    /**
     * Dates move with the real date, so the expected circles follow today.
     */
    private static CalendarDay day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return CalendarDay.from(calendar);
    }

    private static String ymd(CalendarDay day) {
        // CalendarDay's month is zero-based here, hence the +1: month 0 is written as "01".
        return String.format(Locale.ROOT, "%d-%02d-%02d", day.getYear(), day.getMonth() + 1, day.getDay());
    }

    /**
     * The stub's stored availability as raw JSON; tests search it for exact row text.
     */
    private String stored() throws Exception {
        return post("my_availability", json("{\"user_id\":\"" + userId + "\"}"));
    }

    /**
     * Builds a row exactly as the stub writes it, so contains() must match its field order and
     * spacing.
     */
    private static String row(CalendarDay day, String type, String start, String end) {
        return "{\"date\":\"" + ymd(day) + "\",\"type\":\"" + type + "\",\"start_hour\":\"" + start + "\",\"end_hour\":\"" + end + "\"}";
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json"), text);
    }

    /**
     * Seeds a single date of one type, with empty hours, straight at the stub.
     */
    private void seed(CalendarDay day, String type) throws Exception {
        post("my_availability_submit", json("{\"user_id\":\"" + userId + "\",\"type\":\"" + type
                + "\",\"start_hour\":\"\",\"end_hour\":\"\",\"dates\":[\"" + ymd(day) + "\"]}"));
    }

    private ActivityController<MyAvailabilityViewerActivity> open(Intent intent) throws Exception {
        if (userId == null) {
            userId = registerAndGetUserId("ann@example.com", "P100");
        }
        logIn(userId);
        return Robolectric.buildActivity(MyAvailabilityViewerActivity.class, intent).setup();
    }

    private MyAvailabilityViewerActivity editor() throws Exception {
        // The "EDITOR" type extra opens the same activity in editor mode; without it the screen is
        // the viewer.
        return open(new Intent(AppController.getInstance(), MyAvailabilityViewerActivity.class)
                .putExtra("type", "EDITOR")).get();
    }

    /** Like await, but lets the fake clock run on, for the screen's posted delays. */
    private static void settle(BooleanSupplier condition) {
        await(() -> {
            // Each poll moves the fake clock on 200 ms, so delayed posts run; a plain idle runs
            // only work already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The calendar's own view of that day, as a user sees and taps it. */
    private static TextView dayView(Activity activity, CalendarDay day) throws Exception {
        // A breadth-first walk over every view under the calendar.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.findViewById(R.id.availabilityViewerCalendar));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            } else if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled()) {
                Method getDate = view.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                // getDate is called by reflection and compared with the wanted CalendarDay.
                if (day.equals(getDate.invoke(view))) {
                    return (TextView) view;
                }
            }
        }
        throw new AssertionError("no day view for " + day);
    }

    private static Drawable.ConstantState circle(Activity activity, CalendarDay day) {
        try {
            View view = dayView(activity, day);
            // The private customBackground field holds the drawable the calendar set for that day;
            // null means no circle.
            Field background = view.getClass().getDeclaredField("customBackground");
            background.setAccessible(true);
            Drawable drawable = (Drawable) background.get(view);
            return drawable == null ? null : drawable.getConstantState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasCircle(Activity activity, CalendarDay day, int drawable) {
        // Drawables from one resource share a cached ConstantState, so identity tells which
        // resource drew the circle.
        return activity.getResources().getDrawable(drawable).getConstantState() == circle(activity, day);
    }

    /** Taps a free day and waits for the screen's background check to post the Submit state. */
    private static void tapFree(Activity activity, CalendarDay day) throws Exception {
        View submit = activity.findViewById(R.id.btnSubmitAvailability);
        // Disabled first so that waiting for it to become enabled proves the check ran after this
        // tap.
        submit.setEnabled(false);
        dayView(activity, day).performClick();
        settle(submit::isEnabled);
    }

    private static AlertDialog submitAndChoose(Activity activity, int type) {
        activity.findViewById(R.id.btnSubmitAvailability).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // type is the id of the option button inside the submit dialog.
        dialog.findViewById(type).performClick();
        return dialog;
    }

    private static void pickTime(View field, int hour) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Minute 0, so picking 9 shows "09:00".
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerMarksEachTypeAndEditorAddsFullDays() throws Exception {
        userId = registerAndGetUserId("ann@example.com", "P100");
        seed(day(3), "AM");
        seed(day(4), "PM");
        seed(day(5), "Custom hours");
        ActivityController<MyAvailabilityViewerActivity> controller =
                open(new Intent(AppController.getInstance(), MyAvailabilityViewerActivity.class));
        MyAvailabilityViewerActivity viewer = controller.get();
        // Today has its own circle, and its text carries exactly one line background span.
        assertTrue(hasCircle(viewer, day(0), R.drawable.calendar_theme_current_date_circle));
        Spanned today = (Spanned) dayView(viewer, day(0)).getText();
        assertEquals(1, today.getSpans(0, today.length(), LineBackgroundSpan.class).length);
        // Waits for the last seeded day; the other two days are then checked directly.
        settle(() -> hasCircle(viewer, day(5), R.drawable.calendar_custom_circle));
        assertTrue(hasCircle(viewer, day(3), R.drawable.calendar_theme_circle));
        assertTrue(hasCircle(viewer, day(4), R.drawable.calendar_green_circle));

        viewer.findViewById(R.id.btnAddRemoveAvailability).performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        // The viewer's add/remove button starts the editor, which is built from that intent.
        MyAvailabilityViewerActivity editor =
                Robolectric.buildActivity(MyAvailabilityViewerActivity.class, intent).setup().get();
        settle(() -> hasCircle(editor, day(3), R.drawable.calendar_theme_circle));
        tapFree(editor, day(1));
        tapFree(editor, day(2));
        // Two taps make the range day 1 to day 2, both submitted as full days.
        submitAndChoose(editor, R.id.btnFullDay).findViewById(R.id.btnSubmitAvailabilityHour).performClick();
        settle(editor::isFinishing);
        String stored = stored();
        assertTrue(stored, stored.contains(row(day(1), "Full day", "", "")));
        assertTrue(stored, stored.contains(row(day(2), "Full day", "", "")));

        // The viewer is restarted so it loads again and shows the newly stored days.
        controller.pause().stop().restart().start().resume();
        settle(() -> hasCircle(viewer, day(1), R.drawable.calendar_full_day_circle)
                && hasCircle(viewer, day(2), R.drawable.calendar_full_day_circle));
    }

    @Test
    public void rangeOverAStoredDateSubmitsOnlyTheNewOnes() throws Exception {
        userId = registerAndGetUserId("ann@example.com", "P100");
        // The range day 1 to day 3 spans a stored AM day, which must stay AM while the others
        // become PM.
        seed(day(2), "AM");
        MyAvailabilityViewerActivity editor = editor();
        settle(() -> hasCircle(editor, day(2), R.drawable.calendar_theme_circle));
        tapFree(editor, day(1));
        tapFree(editor, day(3));
        submitAndChoose(editor, R.id.btnPm).findViewById(R.id.btnSubmitAvailabilityHour).performClick();
        settle(editor::isFinishing);
        String stored = stored();
        assertTrue(stored, stored.contains(row(day(1), "PM", "", "")));
        assertTrue(stored, stored.contains(row(day(2), "AM", "", "")));
        assertTrue(stored, stored.contains(row(day(3), "PM", "", "")));
    }

    @Test
    public void customHoursNeedAStartAndAnEndAfterIt() throws Exception {
        MyAvailabilityViewerActivity editor = editor();
        tapFree(editor, day(1));
        AlertDialog dialog = submitAndChoose(editor, R.id.btnCustomRange);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.startEndTimeContainer).getVisibility());
        dialog.findViewById(R.id.btnSubmitAvailabilityHour).performClick();
        assertEquals("Please select start hour", ShadowToast.getTextOfLatestToast());

        EditText start = dialog.findViewById(R.id.editStartHour);
        EditText end = dialog.findViewById(R.id.editEndHour);
        pickTime(start, 9);
        // An end equal to the start is refused with a toast and the field is cleared.
        pickTime(end, 9);
        assertEquals("End time can not be less than or same as Start time.", ShadowToast.getTextOfLatestToast());
        assertEquals("", end.getText().toString());
        pickTime(end, 12);
        assertEquals("09:00", start.getText().toString());
        assertEquals("12:00", end.getText().toString());
        dialog.findViewById(R.id.btnSubmitAvailabilityHour).performClick();
        settle(editor::isFinishing);
        assertTrue(stored().contains(row(day(1), "Custom hours", "09:00", "12:00")));
    }

    @Test
    public void pastDatesCannotBePicked() throws Exception {
        MyAvailabilityViewerActivity editor = editor();
        MaterialCalendarView calendar = editor.findViewById(R.id.availabilityViewerCalendar);
        View submit = editor.findViewById(R.id.btnSubmitAvailability);
        // Yesterday and today are both rejected: nothing is selected and Submit stays disabled.
        for (int fromToday : new int[] {-1, 0}) {
            dayView(editor, day(fromToday)).performClick();
            assertTrue(calendar.getSelectedDates().isEmpty());
            assertFalse(submit.isEnabled());
        }
        // A range reaching back into the past is dropped whole.
        tapFree(editor, day(1));
        dayView(editor, day(-1)).performClick();
        assertTrue(calendar.getSelectedDates().isEmpty());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void storedDateTappedInEditorAsksThenRemoves() throws Exception {
        userId = registerAndGetUserId("ann@example.com", "P100");
        seed(day(1), "PM");
        seed(day(2), "AM");
        MyAvailabilityViewerActivity editor = editor();
        settle(() -> hasCircle(editor, day(1), R.drawable.calendar_green_circle));
        // Tapping a stored day in the editor asks before removing it.
        dayView(editor, day(1)).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to remove your availability on " + ymd(day(1)) + "?",
                ((TextView) dialog.findViewById(R.id.msgAlert)).getText().toString());
        dialog.findViewById(R.id.btnOkAlert).performClick();
        // The removed day loses its circle while the other stored day keeps its own.
        settle(() -> circle(editor, day(1)) == null && hasCircle(editor, day(2), R.drawable.calendar_theme_circle));
        String stored = stored();
        assertFalse(stored, stored.contains(ymd(day(1))));
        assertTrue(stored, stored.contains(row(day(2), "AM", "", "")));
    }
}
