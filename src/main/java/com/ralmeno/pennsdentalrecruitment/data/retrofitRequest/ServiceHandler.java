/*
 * Wraps each server endpoint in a method that builds a Retrofit call from WebServices and passes
 * it to getResponse. getResponse checks connectivity, shows and dismisses a progress dialog
 * through Common, and routes the outcome to a ResponseCallback. The JSON endpoints take a
 * parameter map built by the caller. The three multipart methods turn model fields into form parts
 * and recreate the shared builder proxy first. Every public method returns at once; results arrive
 * only through the callback, and nothing arrives when the device is offline.
 */
package com.ralmeno.pennsdentalrecruitment.data.retrofitRequest;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.data.model.CommonSuccessBean;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileData;
import com.ralmeno.pennsdentalrecruitment.data.model.ForgetPasswordBean;
import com.ralmeno.pennsdentalrecruitment.data.model.LoginBean;
import com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel.SearchTimeSheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.MyAvailabilityBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.RemoveAvailabilitySuccessBean;
import com.ralmeno.pennsdentalrecruitment.data.model.complianceModel.ComplianceBean;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesData;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.notificationModel.NotificationBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileData;
import com.ralmeno.pennsdentalrecruitment.data.model.searchExpensesModel.SearchExpensesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel.WorksheetReportBean;
import com.ralmeno.pennsdentalrecruitment.views.common.Common;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceHandler {

    /**
     * Retrofit proxy shared by all calls. It is set in the constructor and replaced by each
     * multipart method, so later JSON calls use the most recently created proxy.
     */
    private WebServices builder;
    /**
     * UI helper used for the offline error, the progress dialog and the failure message.
     */
    private Common common;
    /**
     * Supplies the Retrofit instance from which every proxy is created.
     */
    private ApiClient apiClient;
    private SharedPrefsHelper mSharedPrefsHelper;

    /**
     * Creates the first proxy at once, so mApiClient must already be able to supply a Retrofit
     * instance when the handler is built.
     */
    public ServiceHandler(ApiClient mApiClient, Common mCommon, SharedPrefsHelper sharedPrefsHelper) {
        this.common = mCommon;
        this.apiClient = mApiClient;
        this.mSharedPrefsHelper = sharedPrefsHelper;
        builder = apiClient.getRetrofit().create(WebServices.class);
    }

    /**
     * Sends the registration form as multipart. The eight text fields become form parts in the
     * exact order WebServices.setUpProfile declares them, and filePart is passed through as the
     * image part. imagePath and imageUri are not read here, so the caller must already have turned
     * the image into filePart.
     */
    public void setSetupProfileData(ResponseCallback responseCallback, SetupProfileData setupProfileData, MultipartBody.Part filePart, Context context) {
        // Replaces the shared proxy with one from the current Retrofit instance; the JSON methods
        // then use this one too.
        builder = apiClient.getRetrofit().create(WebServices.class);
        Call<SetupProfileBean> call = builder.setUpProfile(createRequestBody(setupProfileData.name),
                createRequestBody(setupProfileData.lastName),
                createRequestBody(setupProfileData.email),
                createRequestBody(setupProfileData.post_code),
                createRequestBody(setupProfileData.payroll_no),
                createRequestBody(setupProfileData.gdc_number),
                createRequestBody(setupProfileData.phone),
                createRequestBody(setupProfileData.dob),
                filePart);
        getResponse(call, responseCallback, context);
    }

    private RequestBody createRequestBody(String s) {
        return RequestBody.create(MultipartBody.FORM, s);
    }

    /**
     * As in the other map-based methods below, params is sent unchanged as the request body. The
     * caller must supply the key names the endpoint expects, since this class does not check them.
     */
    public void forgotPass(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<ForgetPasswordBean> call = builder.forgotPass(params);
        getResponse(call, responseCallback, context);
    }

    public void loginUser(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<LoginBean> call = builder.loginUser(params);
        getResponse(call, responseCallback, context);
    }

    public void showComplianceDocs(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<ComplianceBean> call = builder.showComplianceDocs(params);
        getResponse(call, responseCallback, context);
    }

    public void showProfile(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<MyProfileBean> call = builder.showProfile(params);
        getResponse(call, responseCallback, context);
    }

    public void showNotification(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<NotificationBean> call = builder.showNotification(params);
        getResponse(call, responseCallback, context);
    }

    /**
     * The practice list endpoint takes no body, so only the callback and context are needed.
     */
    public void showPractice(ResponseCallback responseCallback, Context context) {
        Call<AllPracticeBean> call = builder.showPractice();
        getResponse(call, responseCallback, context);
    }

    /**
     * Uses the same multipart pattern as setSetupProfileData, but leaves out email and payroll
     * number and adds the user id, in the order of WebServices.setEditProfile.
     */
    public void setEditProfileData(ResponseCallback responseCallback, EditProfileData editProfileData, MultipartBody.Part filePart, Context context) {
        builder = apiClient.getRetrofit().create(WebServices.class);
        Call<EditProfileBean> call = builder.setEditProfile(createRequestBody(editProfileData.name),
                createRequestBody(editProfileData.lastName),
                createRequestBody(editProfileData.post_code),
                createRequestBody(editProfileData.gdc_number),
                createRequestBody(editProfileData.phone),
                createRequestBody(editProfileData.dob),
                createRequestBody(editProfileData.userId),
                filePart);
        getResponse(call, responseCallback, context);
    }

    public void searchExpenses(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<SearchExpensesBean> call = builder.searchExpenses(params);
        getResponse(call, responseCallback, context);
    }

    /**
     * Sends eight text fields and then four image parts, matching the order of
     * WebServices.addExpenses. Every text argument is a RequestBody, so swapping two still
     * compiles but posts each value under the wrong form name.
     */
    public void addExpenses(ResponseCallback responseCallback, ExpensesData expensesData, MultipartBody.Part parkingImage,
                            MultipartBody.Part fareImage, MultipartBody.Part tollImage, MultipartBody.Part extrasImage, Context context) {
        builder = apiClient.getRetrofit().create(WebServices.class);
        Call<ExpensesBean> call = builder.addExpenses(createRequestBody(expensesData.nurse_id),
                createRequestBody(expensesData.mileage),
                createRequestBody(expensesData.parking_fees),
                createRequestBody(expensesData.fare),
                createRequestBody(expensesData.tolls),
                createRequestBody(expensesData.extras),
                createRequestBody(expensesData.practice),
                createRequestBody(expensesData.date),
                parkingImage,
                fareImage,
                tollImage,
                extrasImage);
        getResponse(call, responseCallback, context);
    }

    public void showWorksheet(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<WorksheetReportBean> call = builder.showWorksheet(params);
        getResponse(call, responseCallback, context);
    }

    public void searchTimesheet(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<SearchTimeSheetBean> call = builder.searchTimesheet(params);
        getResponse(call, responseCallback, context);
    }

    public void addWorksheet(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<WorksheetBean> call = builder.addWorksheet(params);
        getResponse(call, responseCallback, context);
    }

    public void getMyAvailability(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<MyAvailabilityBean> call = builder.getMyAvailability(params);
        getResponse(call, responseCallback, context);
    }

    /**
     * Takes an Object map so the body can carry values that are not strings, unlike the other JSON
     * methods.
     */
    public void submitMyAvailability(ResponseCallback responseCallback, HashMap<String, Object> params, Context context) {
        Call<CommonSuccessBean> call = builder.submitMyAvailability(params);
        getResponse(call, responseCallback, context);
    }

    public void removeAvailability(ResponseCallback responseCallback, HashMap<String, String> params, Context context) {
        Call<RemoveAvailabilitySuccessBean> call = builder.removeAvailability(params);
        getResponse(call, responseCallback, context);
    }

    /**
     * Runs one call asynchronously. When offline, it shows Common's error and never enqueues, so
     * the callback is not invoked. When online, it shows a progress dialog only if a context is
     * given, then enqueues; if a callback is present, exactly one of success, onFalse or failure
     * follows.
     */
    private <T> void getResponse(Call<T> call, ResponseCallback responseCallback, Context context) {
        try {
            if (!Common.isNetworkConnected()) {
                common.showError(context);
            } else {
                // A null context skips the dialog, and each dismiss call below is guarded by the
                // same check.
                if (context != null)
                    common.showProgressDialog(context);
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {

                        if (context != null) {
                            common.dismissDialog();
                        }
                        if (responseCallback != null) {
                            // Retrofit leaves body() null for replies that are not 2xx or have no
                            // body, so HTTP errors reach onFalse with the raw Response for the
                            // caller to inspect.
                            if (response.body() != null) {
                                responseCallback.success(response.body());
                            } else {
                                responseCallback.onFalse(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                        // Network or parsing failure: the dialog is closed and a generic message
                        // is shown even when there is no callback, and then the Throwable is
                        // passed on.
                        if (context != null) {
                            common.dismissDialog();
                        }
                        common.showMsgOnUI("There is a server issue, please try again later.", context);
                        if (responseCallback != null) {
                            common.dismissDialog();
                            responseCallback.failure(t);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches anything thrown while checking connectivity, showing the dialog or
            // enqueuing. In that case the caller gets no callback.
            e.printStackTrace();
        }
    }
}
