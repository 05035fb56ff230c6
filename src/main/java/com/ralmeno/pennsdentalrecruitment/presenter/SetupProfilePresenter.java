/*
 * Sends profile setup data and expense entries with their images to the shared data manager,
 * passing itself as the callback, and relays every success, negative result or failure to the
 * hosting Activity. The constructor casts that Activity to UpdateUiViews, so it must implement
 * that interface. It also offers a choice between camera capture and a gallery pick, started for a
 * result with request code PICK_FROM_CAMERA or SELECT_PICTURE. For the camera it stores the output
 * file's content Uri and absolute path in public fields, which the Activity reads when the result
 * comes back. Date picking fills an EditText with dd-MM-yyyy text.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesData;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ImagesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileData;
import com.ralmeno.pennsdentalrecruitment.views.common.Common;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.AlertDialogListener;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.DatePickerListener;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.SetupProfileInterface;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SetupProfilePresenter implements SetupProfileInterface, ResponseCallback, DatePickerListener {
    /**
     * Used both as a Context and to start activities for a result, so picker and camera results
     * return to this Activity's onActivityResult.
     */
    private final Activity context;
    /**
     * Content Uri of the camera output file, set only when the file was created; it is not reset,
     * so it keeps an earlier capture's value if creation fails.
     */
    public Uri fileUri;
    /**
     * Absolute path written by createImageFile just before the Uri is built.
     */
    public String imageFilePath;
    /**
     * Request codes passed to startActivityForResult; the Activity compares them with the returned
     * requestCode to tell which source answered.
     */
    public static final int PICK_FROM_CAMERA = 1;
    public static final int SELECT_PICTURE = 2;
    /**
     * The same object as context, cast once; an Activity that does not implement UpdateUiViews
     * makes the constructor throw ClassCastException.
     */
    private UpdateUiViews updateUiViews;

    public SetupProfilePresenter(Activity context) {
        this.context = context;
        updateUiViews = (UpdateUiViews) context;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void setSetupProfile(SetupProfileData setupProfileData, String photoSource) {
        // photoSource is passed through unchanged, and the outcome comes back through success,
        // onFalse or failure below.
        AppController.getInstance().getDataManager().setSetupProfileData(setupProfileData, this, context, photoSource);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showExpenses(ExpensesData expensesData, ArrayList<ImagesBean> imagesBeans) {
        // Same flow as the profile call; the image list goes along with the expense data.
        AppController.getInstance().getDataManager().addExpenses(expensesData,this, context, imagesBeans);
    }

    @Override
    @SuppressLint("InflateParams")
    public void showImageAlertDialog() {
        // If the inflater service is unavailable, convertView stays null and is handed to the
        // dialog as null.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = null;
        if (inflater != null)
            convertView = inflater.inflate(R.layout.select_image_dialog, null);

        // The three empty strings and the custom view go to Common.showAlertDialog; the positive
        // button maps to the camera and the negative button to the gallery picker.
        new Common().showAlertDialog(context, "", "", "",
                new AlertDialogListener() {
                    @Override
                    public void positiveBtnPressed() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File photoFile = null;
                        try {
                            // An IOException is swallowed here, leaving photoFile null;
                            // imageFilePath then keeps its earlier value because createImageFile
                            // throws before assigning it.
                            photoFile = createImageFile();
                        } catch (IOException ignored) {
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The authority comes from a string resource and must match a
                            // FileProvider declared in the manifest, otherwise getUriForFile
                            // throws IllegalArgumentException.
                            fileUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        }
                        // With EXTRA_OUTPUT set, the camera writes the full image to fileUri
                        // instead of returning it in the result data.
                        context.startActivityForResult(intent, PICK_FROM_CAMERA);
                    }

                    @Override
                    public void negativeBtnPressed() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        context.startActivityForResult(intent, SELECT_PICTURE);
                    }
                }, convertView).show();

    }

    @Override
    public <T> void success(T response) {
        // T is unchecked, so the Activity's updateViews must cast the response to the type it
        // expects.
        updateUiViews.updateViews(response);
    }

    @Override
    public <T> void onFalse(T responseOnFalse) {
        updateUiViews.onFalseViews(responseOnFalse);
    }

    @Override
    public void failure(Throwable throwable) {
        // String.valueOf gives the throwable's toString, which is its class name plus message, or
        // "null" for a null argument.
        updateUiViews.error(String.valueOf(throwable));
    }

    public void setActionBar(String title) {
        updateUiViews.setActionBarData(title);
    }

    public void setErrorMessage(String message) {
        updateUiViews.error(message);
    }

    @Override
    public void showDatePickerDialog(EditText editText) {
        // Passing this as the listener routes the chosen date back to onDateSetListener with the
        // same EditText.
        new Common().datePickerDialog(context, this, editText).show();
    }

    @SuppressLint({"DefaultLocale","SetTextI18n"})
    @Override
    public void onDateSetListener(DatePicker view, int year, int monthOfYear, int dayOfMonth, EditText editText){

        // DatePicker months are zero-based, hence the +1; monthOfYear 2 and dayOfMonth 5 produce
        // "05-03-" followed by the year.
        String monthValue = String.format("%02d", (monthOfYear + 1));
        String dayValue = String.format("%02d", (dayOfMonth));
        editText.setText(dayValue + "-" + monthValue + "-" + (year));
    }

    /**
     * Creates a temporary image file and remembers its absolute path.
     *
     * @return File Object
     */
    private File createImageFile() throws IOException {
        // Second-level timestamp plus the random suffix that createTempFile adds keeps names
        // unique, giving names like IMG_yyyyMMdd_HHmmss_<random>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // App-specific external directory; if it is null, createTempFile falls back to the default
        // temporary directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    private static final int MEDIA_TYPE_IMAGE = 1;

}
