/*
 * Declares the server endpoints as Retrofit POST requests, with paths resolved against the base
 * URL of the Retrofit instance that ServiceHandler uses to create this proxy. Most endpoints take
 * a map that the instance's converter sends as the request body. Three are multipart forms, whose
 * @Part name strings become the form field names sent to the server. Each method returns a Call
 * typed to the reply bean that the converter builds from the response.
 */
package com.ralmeno.pennsdentalrecruitment.data.retrofitRequest;

import com.ralmeno.pennsdentalrecruitment.data.model.CommonSuccessBean;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.ForgetPasswordBean;
import com.ralmeno.pennsdentalrecruitment.data.model.LoginBean;
import com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel.SearchTimeSheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.MyAvailabilityBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.RemoveAvailabilitySuccessBean;
import com.ralmeno.pennsdentalrecruitment.data.model.complianceModel.ComplianceBean;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.notificationModel.NotificationBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.searchExpensesModel.SearchExpensesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel.WorksheetReportBean;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface WebServices {

    /**
     * The map is the whole request body, and its keys are the field names the server sees.
     */
    @POST("login")
    Call<LoginBean> loginUser(@Body HashMap<String, String> data);

    @Multipart
    @POST("register")
    Call<SetupProfileBean> setUpProfile(@Part("fname") RequestBody name,
                                        @Part("lname") RequestBody lastName,
                                        @Part("email") RequestBody email,
                                        @Part("postal_code") RequestBody post_code,
                                        @Part("payroll_no") RequestBody payroll_no,
                                        @Part("gdc_number") RequestBody gdc_number,
                                        @Part("phone") RequestBody phone,
                                        @Part("dob") RequestBody dob,
                                        @Part MultipartBody.Part image);

    @POST("forget")
    Call<ForgetPasswordBean> forgotPass(@Body HashMap<String, String> data);

    @POST("compliance_doc")
    Call<ComplianceBean> showComplianceDocs(@Body HashMap<String, String> data);

    @POST("my_profile")
    Call<MyProfileBean> showProfile(@Body HashMap<String, String> data);

    @POST("notifications")
    Call<NotificationBean> showNotification(@Body HashMap<String, String> data);

    /**
     * Takes no parameters, so the POST is sent with an empty body.
     */
    @POST("all_practice")
    Call<AllPracticeBean> showPractice();

    /**
     * Unlike register, this sends user_id and leaves out email and payroll number; the image again
     * carries its own part name.
     */
    @Multipart
    @POST("edit_profile")
    Call<EditProfileBean> setEditProfile(@Part("fname") RequestBody name,
                                         @Part("lname") RequestBody lastName,
                                         @Part("postal_code") RequestBody post_code,
                                         @Part("gdc_number") RequestBody gdc_number,
                                         @Part("phone") RequestBody phone,
                                         @Part("dob") RequestBody dob,
                                         @Part("user_id") RequestBody user_id,
                                         @Part MultipartBody.Part image);

    @POST("search_expenses")
    Call<SearchExpensesBean> searchExpenses(@Body HashMap<String, String> data);

    /**
     * Four separate file parts follow the eight text fields, each carrying its own form name, so
     * ServiceHandler must pass them in this parking, fare, toll, extras order.
     */
    @Multipart
    @POST("add_expenses")
    Call<ExpensesBean> addExpenses(@Part("nurse_id") RequestBody nurse_id,
                                   @Part("mileage") RequestBody mileage,
                                   @Part("parking_fees") RequestBody parking_fees,
                                   @Part("fare") RequestBody fare,
                                   @Part("tolls") RequestBody tolls,
                                   @Part("extras") RequestBody extras,
                                   @Part("practice") RequestBody practice,
                                   @Part("date") RequestBody date,
                                   @Part MultipartBody.Part parking_image,
                                   @Part MultipartBody.Part fare_image,
                                   @Part MultipartBody.Part toll_image,
                                   @Part MultipartBody.Part extras_image);

    @POST("worksheet_reports")
    Call<WorksheetReportBean> showWorksheet(@Body HashMap<String, String> data);

    @POST("search_timesheet")
    Call<SearchTimeSheetBean> searchTimesheet(@Body HashMap<String, String> data);

    @POST("worksheet")
    Call<WorksheetBean> addWorksheet(@Body HashMap<String, String> data);

    @POST("my_availability")
    Call<MyAvailabilityBean> getMyAvailability(@Body HashMap<String, String> data);

    /**
     * Object values let the body hold entries that are not strings, which the converter serializes
     * as they are.
     */
    @POST("my_availability_submit")
    Call<CommonSuccessBean> submitMyAvailability(@Body HashMap<String, Object> data);

    @POST("my_availability_remove")
    Call<RemoveAvailabilitySuccessBean> removeAvailability(@Body HashMap<String, String> data);
}
