/*
 * Builds the parameters for each server call and hands them to the ServiceHandler given at
 * construction, together with the presenter as callback and the activity as context. Plain calls
 * fill a HashMap of string fields, and userParams and dateParams are shared by the calls that send
 * only a user id, or a user id and a date. Calls that carry pictures first turn each picture into
 * a multipart part through imagePart, which receiptPart also uses for each expense slot. The only
 * state kept is the ServiceHandler.
 */
package com.ralmeno.pennsdentalrecruitment.data;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileData;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesData;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ImagesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileData;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetData;
import com.ralmeno.pennsdentalrecruitment.data.retrofitRequest.ServiceHandler;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Turns each presenter's arguments into the request ServiceHandler sends, with the presenter as
 * the callback and the activity as the context for dialogs and messages.
 */
public class DataManager {

    private final ServiceHandler serviceHandler;

    public DataManager(ServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    /**
     * The payrollNo argument goes out under payroll_no, and the token and device type under
     * device_token and device_type.
     */
    public void loginUser(String email, String payrollNo, String token, String deviceType, ResponseCallback callback, Activity context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("payroll_no", payrollNo);
        params.put("device_type", deviceType);
        params.put("device_token", token);
        serviceHandler.loginUser(callback, params, context);
    }

    public void forgotPass(String email, ResponseCallback callback, Activity context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        serviceHandler.forgotPass(callback, params, context);
    }

    /**
     * photoSource is "Camera", "Gallery" or "" (no photo).
     */
    public void setSetupProfileData(SetupProfileData data, ResponseCallback callback, Activity context, String photoSource) {
        // The part is built before the request is handed over; with photoSource "" it is null and
        // only the profile fields are passed on.
        serviceHandler.setSetupProfileData(callback, data,
                imagePart("image", photoSource, data.imagePath, data.imageUri, context), context);
    }

    public void setEditProfileData(EditProfileData data, ResponseCallback callback, Activity context, String photoSource) {
        serviceHandler.setEditProfileData(callback, data,
                imagePart("image", photoSource, data.imagePath, data.imageUri, context), context);
    }

    public void showProfile(String userId, ResponseCallback callback, Activity context) {
        serviceHandler.showProfile(callback, userParams(userId), context);
    }

    public void showComplianceDocs(String userId, ResponseCallback callback, Activity context) {
        serviceHandler.showComplianceDocs(callback, userParams(userId), context);
    }

    public void showNotification(String userId, ResponseCallback callback, Activity context) {
        serviceHandler.showNotification(callback, userParams(userId), context);
    }

    public void showPractice(ResponseCallback callback, Activity context) {
        serviceHandler.showPractice(callback, context);
    }

    public void searchTimesheet(String userId, String date, ResponseCallback callback, Activity context) {
        serviceHandler.searchTimesheet(callback, dateParams(userId, date), context);
    }

    /**
     * Some keys differ from the model's field names: id goes out as user_id, isCompleted as
     * is_completed, managerName and managerEmail as manager_name and manager_email, and
     * bookingType as booking_type.
     */
    public void addWorksheet(WorksheetData data, ResponseCallback callback, Activity context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", data.id);
        params.put("practice", data.practice);
        params.put("date", data.date);
        params.put("am_start_time", data.am_start_time);
        params.put("am_end_time", data.am_end_time);
        params.put("lunch_time", data.lunch_time);
        params.put("am_total_time", data.am_total_time);
        params.put("is_completed", data.isCompleted);
        params.put("comments", data.comments);
        params.put("manager_name", data.managerName);
        params.put("manager_email", data.managerEmail);
        params.put("booking_type", data.bookingType);
        serviceHandler.addWorksheet(callback, params, context);
    }

    public void showWorksheet(String userId, ResponseCallback callback, Activity context) {
        serviceHandler.showWorksheet(callback, userParams(userId), context);
    }

    public void searchExpenses(String userId, String date, ResponseCallback callback, Activity context) {
        serviceHandler.searchExpenses(callback, dateParams(userId, date), context);
    }

    /**
     * Each picked receipt goes in the part of its slot; a slot with none is left out.
     */
    public void addExpenses(ExpensesData data, ResponseCallback callback, Activity context, ArrayList<ImagesBean> images) {
        // Each receiptPart call scans the whole images list for its slot name (park, fare, toll,
        // extra). For example, a list holding one "fare" bean and one "toll" bean gives fare_image
        // and toll_image parts, and null for parking_image and extras_image.
        serviceHandler.addExpenses(callback, data,
                receiptPart("parking_image", "park", images, context),
                receiptPart("fare_image", "fare", images, context),
                receiptPart("toll_image", "toll", images, context),
                receiptPart("extras_image", "extra", images, context),
                context);
    }

    public void getMyAvailability(String userId, ResponseCallback callback, Activity context) {
        serviceHandler.getMyAvailability(callback, userParams(userId), context);
    }

    /**
     * The payload is passed on unchanged; its values are Objects, so it can hold a list of dates,
     * unlike the string maps of the other calls.
     */
    public void submitMyAvailability(HashMap<String, Object> payload, ResponseCallback callback, Activity context) {
        serviceHandler.submitMyAvailability(callback, payload, context);
    }

    public void removeAvailability(String userId, String date, ResponseCallback callback, Activity context) {
        serviceHandler.removeAvailability(callback, dateParams(userId, date), context);
    }

    /**
     * A new map is made on each call, so dateParams can add to it without touching another
     * request's parameters.
     */
    private HashMap<String, String> userParams(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        return params;
    }

    /**
     * Example: userId "7" and date d give {user_id=7, date=d}.
     */
    private HashMap<String, String> dateParams(String userId, String date) {
        HashMap<String, String> params = userParams(userId);
        params.put("date", date);
        return params;
    }

    /**
     * Only the first bean whose isClickedValue matches the slot is used, so a later picture for
     * the same slot is ignored. An empty list or no match gives null. The bean's isSelectView is
     * passed as the source, so a receipt is sent only if that value is "Camera" or "Gallery".
     */
    private MultipartBody.Part receiptPart(String partName, String slot, ArrayList<ImagesBean> images, Context context) {
        for (ImagesBean bean : images) {
            if (slot.equals(bean.isClickedValue)) {
                return imagePart(partName, bean.isSelectView, bean.imagePath, bean.imageUri, context);
            }
        }
        return null;
    }

    /**
     * A camera photo is read from its file, a gallery pick through the ContentResolver. Any other
     * source, or a photo that can't be read, gives null, which Retrofit leaves out.
     */
    private MultipartBody.Part imagePart(String partName, String source, String imagePath, Uri imageUri, Context context) {
        // In the camera branch the File is only wrapped; OkHttp reads it when the request body is
        // written, so a missing file does not make this method return null.
        try {
            // The literal is compared first, so a null source falls through to null instead of
            // throwing.
            if ("Camera".equals(source)) {
                File file = new File(imagePath);
                return MultipartBody.Part.createFormData(partName, file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            } else if ("Gallery".equals(source)) {
                // When the ContentResolver reports no MIME type, image/jpeg is used. The file name
                // is partName plus ".jpg", for example parking_image.jpg, whatever the real type
                // is.
                String type = context.getContentResolver().getType(imageUri);
                // The whole picture is read into a byte array before the part is built, and
                // try-with-resources closes the stream both on success and on an IOException.
                try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                    byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
                    return MultipartBody.Part.createFormData(partName, partName + ".jpg",
                            RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), bytes));
                }
            }
        } catch (IOException e) {
            // The exception is only printed; control then reaches the final return null.
            e.printStackTrace();
        }
        return null;
    }
}
