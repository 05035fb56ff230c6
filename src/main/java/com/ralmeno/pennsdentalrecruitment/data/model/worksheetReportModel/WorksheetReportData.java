/*
 * One worksheet report row as Gson reads it. Every field, including status, id and is_completed,
 * is a String, so any number or flag from the server must be parsed by the code that uses it.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorksheetReportData {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("booking_type")
    @Expose
    public String bookingType;
    @SerializedName("start_time")
    @Expose
    public String startTime;
    @SerializedName("end_time")
    @Expose
    public String endTime;
    @SerializedName("total_time")
    @Expose
    public String totalTime;
    @SerializedName("comments")
    @Expose
    public String comments;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("lunch_break")
    @Expose
    public String lunchBreak;
    @SerializedName("is_completed")
    @Expose
    public String isCompleted;
}
