/*
 * Robolectric tests of the expenses screen: reaching it from the profile through a permission
 * request, picking a date that loads the day's worksheet and stored expenses, taking receipt
 * photos through the camera intent, the checks before a submit, and the stored result read back
 * through search_expenses. Each network call shows a progress dialog, and settle waits for the
 * latest one to close; open and pickDate call it so that the screen has its answer before the test
 * continues. click idles the main looper after every click so the next click is accepted. Stored
 * expenses are keyed by user and date, and a second submit for the same date merges into the
 * first.
 */
package com.ralmeno.pennsdentalrecruitment.views;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.StubBackedTest;
import com.ralmeno.pennsdentalrecruitment.views.activity.ExpensesActivity;
import com.ralmeno.pennsdentalrecruitment.views.activity.MyProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Job 13: expenses with receipt photos, and the checks before a submit.
 */
public class ExpensesTest extends StubBackedTest {

    /**
     * assertArrayEquals compares element by element, so this order must match the order in which
     * the profile screen requests the permissions.
     */
    private static final String[] PERMISSIONS = {CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    @Test
    public void expensesWithACameraReceiptAreStoredThenLockedAndMerged() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P100");
        logIn(userId);
        // A completed worksheet for 2024-05-06 is stored first because a date without a timesheet
        // locks every expense field.
        post("worksheet", json("{\"user_id\":\"" + userId + "\",\"practice\":\"1\",\"date\":\"2024-05-06\","
                + "\"am_start_time\":\"09:00\",\"am_end_time\":\"17:00\",\"lunch_time\":\"30\",\"am_total_time\":\"7:30\","
                + "\"is_completed\":\"1\",\"comments\":\"\",\"manager_name\":\"Sam\",\"manager_email\":\"sam@example.com\","
                + "\"booking_type\":\"1\"}"));

        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The profile name comes from the server, so waiting for it ensures the profile has loaded
        // before its buttons are used.
        await(() -> text(profile, R.id.nameText).equals("Ann Lee"));
        click(profile, R.id.expensesBtn);
        // Without the permissions, the first click requests them, and Robolectric records that
        // request as a started activity with this action; taking it here lets the next
        // getNextStartedActivity return the screen itself.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(profile).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Permissions are granted in the shadow application before the result is delivered, so the
        // second click below finds them held and starts the expenses screen without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        profile.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[3]); // 0: granted
        // Once the result reports the permissions as granted, the profile opens the expenses
        // screen on its own.
        assertEquals(ExpensesActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        click(profile, R.id.expensesBtn);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ExpensesActivity.class.getName(), intent.getComponent().getClassName());

        // The same intent opens the screen twice, once to store expenses and once to check the
        // stored state.
        ExpensesActivity expenses = open(intent);
        pickDate(expenses, 6);
        // A real PNG from the app's resources is used so the image loader can decode the receipt
        // when it is shown later; its bytes are also compared with the uploaded file.
        byte[] receipt = Files.readAllBytes(Paths.get("src/main/res/drawable/loading.png"));
        takeReceipt(expenses, R.id.parkingImg, receipt);
        ((EditText) expenses.findViewById(R.id.mileEdit)).setText("12");
        ((EditText) expenses.findViewById(R.id.parkingFeeEdit)).setText("4.50");
        click(expenses, R.id.practiceSpin);
        // The practice picker is a dialog holding a RecyclerView, which needs manual measure and
        // layout before child 0 exists; that first entry is practice id 1, Riverside Dental
        // Practice.
        RecyclerView practices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        practices.measure(0, 0);
        practices.layout(0, 0, 1000, 1000);
        practices.getChildAt(0).performClick();
        click(expenses, R.id.submitBtnExpnses);
        // A successful submit finishes the screen, shows the toast checked below, and starts the
        // profile screen.
        await(expenses::isFinishing);
        assertEquals("Expenses submitted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(MyProfileActivity.class.getName(), shadowOf(expenses).getNextStartedActivity().getComponent().getClassName());
        JsonObject stored = storedExpenses(userId);
        assertEquals("12", stored.get("mileage").getAsString());
        assertEquals("4.50", stored.get("parking_fees").getAsString());
        assertEquals("1", stored.get("practice_id").getAsString());
        // The stored receipt is a URL on the stub; fetching it must return exactly the bytes of
        // the photo that was taken.
        String receiptUrl = stored.get("parking_image").getAsString();
        assertArrayEquals(receipt, new OkHttpClient().newCall(new Request.Builder().url(receiptUrl).build())
                .execute().body().bytes());

        // Reopening the screen for the same date loads the stored amounts; fields that already
        // have a value are locked, while empty fields and their receipt slots stay editable.
        ExpensesActivity again = open(intent);
        pickDate(again, 6);
        assertEquals("12", text(again, R.id.mileEdit));
        assertEquals("4.50", text(again, R.id.parkingFeeEdit));
        assertEquals("Riverside Dental Practice", text(again, R.id.practiceSpin));
        for (int id : new int[] {R.id.mileEdit, R.id.parkingFeeEdit, R.id.practiceSpin, R.id.parkingImg}) {
            assertFalse(again.findViewById(id).isEnabled());
        }
        for (int id : new int[] {R.id.faresEdit, R.id.tollsEdit, R.id.extrasEdit, R.id.faresImg}) {
            assertTrue(again.findViewById(id).isEnabled());
        }
        ImageView shown = again.findViewById(R.id.parkingImg);
        // The receipt is shown through Universal Image Loader from its URL; the test waits until
        // the bitmap in the view is one that the loader's memory cache holds for that URL.
        await(() -> MemoryCacheUtils.findCachedBitmapsForImageUri(receiptUrl, ImageLoader.getInstance().getMemoryCache())
                .contains(((BitmapDrawable) shown.getDrawable()).getBitmap()));
        ((EditText) again.findViewById(R.id.faresEdit)).setText("3");
        click(again, R.id.submitBtnExpnses);
        await(again::isFinishing);
        // The second submit adds the fare while keeping the earlier mileage and the receipt URL,
        // so stored expenses for a date are merged rather than replaced.
        stored = storedExpenses(userId);
        assertEquals("3", stored.get("fare").getAsString());
        assertEquals("12", stored.get("mileage").getAsString());
        assertEquals(receiptUrl, stored.get("parking_image").getAsString());
    }

    @Test
    public void anotherDateDropsTheAmountsAndTheReceiptOfTheDateBefore() throws Exception {
        String userId = registerAndGetUserId("ann@example.com", "P100");
        logIn(userId);
        for (String date : new String[] {"2024-05-06", "2024-05-07"}) {
            post("worksheet", json("{\"user_id\":\"" + userId + "\",\"practice\":\"1\",\"date\":\"" + date + "\","
                    + "\"am_start_time\":\"09:00\",\"am_end_time\":\"17:00\",\"am_total_time\":\"08:00\"}"));
        }
        // Expenses are stored for 2024-05-06 only; 2024-05-07 has a worksheet but no expenses.
        post("add_expenses", json("{\"nurse_id\":\"" + userId + "\",\"date\":\"2024-05-06\",\"mileage\":\"12\"}"));
        // open(null) builds the screen without a starting intent.
        ExpensesActivity expenses = open(null);
        pickDate(expenses, 6);
        assertEquals("12", text(expenses, R.id.mileEdit));
        // A single byte is not a decodable image, which is acceptable here because this receipt is
        // expected to be dropped when the date changes.
        takeReceipt(expenses, R.id.faresImg, new byte[] {1});

        // Switching to 2024-05-07 must clear the mileage loaded for the 6th and the fares receipt
        // taken on that date.
        pickDate(expenses, 7);
        assertEquals("", text(expenses, R.id.mileEdit));
        ((EditText) expenses.findViewById(R.id.tollsEdit)).setText("2");
        click(expenses, R.id.submitBtnExpnses);
        await(expenses::isFinishing);
        JsonObject stored = storedExpenses(userId, "2024-05-07");
        assertEquals("2", stored.get("tolls").getAsString());
        // Fields never filled are stored as empty strings, and the receipt from the earlier date
        // leaves fare_image empty.
        assertEquals("", stored.get("mileage").getAsString());
        assertEquals("", stored.get("fare_image").getAsString());
    }

    @Test
    public void aDayWithoutTimesheetIsLockedAndEmptySubmitsAreRefused() throws Exception {
        logIn(registerAndGetUserId("ann@example.com", "P100"));
        ExpensesActivity expenses = open(null);
        click(expenses, R.id.submitBtnExpnses);
        // When nothing has been entered, the first check on submit is for the date.
        assertEquals("Please enter Date.", ShadowToast.getTextOfLatestToast());

        pickDate(expenses, 7);
        // Picking a date that has no worksheet shows this toast and locks every amount field,
        // receipt slot and the practice picker; only the date field stays enabled.
        assertEquals("You must submit timesheet before you submit expenses.", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.mileEdit, R.id.parkingFeeEdit, R.id.faresEdit, R.id.tollsEdit, R.id.extrasEdit,
                R.id.parkingImg, R.id.faresImg, R.id.tollsImg, R.id.extrasImg, R.id.practiceSpin}) {
            assertFalse(expenses.findViewById(id).isEnabled());
        }
        assertTrue(expenses.findViewById(R.id.dateedit).isEnabled());
        click(expenses, R.id.submitBtnExpnses);
        // With everything locked, a submit only reports that nothing changed.
        assertEquals("No changes have been made.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAReceiptTheLastSlotsAmountAndThePracticeAreRequired() throws Exception {
        logIn(registerAndGetUserId("ann@example.com", "P100"));
        ExpensesActivity expenses = open(null);
        // The date is never picked in this test, yet the amount and practice messages appear, so
        // once a receipt exists those checks are reached ahead of the date one.
        int[] slots = {R.id.parkingImg, R.id.faresImg, R.id.tollsImg, R.id.extrasImg};
        String[] messages = {"Please enter parking fee.", "Please enter fares.", "Please enter tolls.", "Please enter Extras."};
        // After each new receipt, the toast names the amount of the slot whose receipt was taken
        // last; for example, with parking and fares receipts it asks for fares.
        for (int i = 0; i < slots.length; i++) {
            takeReceipt(expenses, slots[i], new byte[] {1});
            click(expenses, R.id.submitBtnExpnses);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) expenses.findViewById(R.id.extrasEdit)).setText("2");
        click(expenses, R.id.submitBtnExpnses);
        // Once the last slot's amount is filled, the practice becomes the missing field.
        assertEquals("Please enter Practice.", ShadowToast.getTextOfLatestToast());
    }

    private static RequestBody json(String body) {
        // Uses okhttp3's RequestBody.create(MediaType, String) form to send the body as JSON.
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    private JsonObject storedExpenses(String userId) throws Exception {
        return storedExpenses(userId, "2024-05-06");
    }

    private JsonObject storedExpenses(String userId, String date) throws Exception {
        String answer = post("search_expenses", json("{\"user_id\":\"" + userId + "\",\"date\":\"" + date + "\"}"));
        // The expense record is the "data" object of the search_expenses answer.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then idles so ButterKnife's debouncing lets the next click through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the call behind the progress dialog shown last has been answered. */
    private static void settle() {
        // The dialog is captured when settle is called, so it must run right after the step that
        // shows the progress dialog; if no new dialog appeared, an earlier dialog that is already
        // closed returns at once, and with no dialog at all the wait fails on null.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    private static ExpensesActivity open(Intent intent) {
        ExpensesActivity expenses = Robolectric.buildActivity(ExpensesActivity.class, intent).setup().get();
        settle();
        return expenses;
    }

    private static void pickDate(ExpensesActivity expenses, int dayOfMay2024) {
        click(expenses, R.id.dateedit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May; the day is the only part that varies between
        // calls.
        picker.updateDate(2024, 4, dayOfMay2024);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date listener, which starts the lookup for that day; settle then waits
        // for its answer.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** Camera from the slot's dialog; the photo is written where the app asked the camera to. */
    private static void takeReceipt(ExpensesActivity expenses, int slot, byte[] photo) throws Exception {
        click(expenses, slot);
        // btn_yes in the slot's dialog chooses the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(expenses).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen must ask for the capture with request code 1; receiveResult below replies to
        // that same request.
        assertEquals(1, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The content URI's last segment names a file that the app already created in its external
        // Downloads directory, so the photo is written straight into that file.
        File file = new File(expenses.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), output.getLastPathSegment());
        assertTrue(file.isFile());
        Files.write(file.toPath(), photo);
        // The result carries no data intent because the screen reads the photo from the file it
        // gave the camera.
        shadowOf(expenses).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }
}
