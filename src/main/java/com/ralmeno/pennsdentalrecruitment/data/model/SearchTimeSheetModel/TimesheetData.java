/*
 * Gson maps one timesheet row's JSON keys onto String fields. Start, end, lunch break and total
 * time stay as raw strings, so no parsing or validation happens here, and a missing key leaves its
 * field null.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetData {

@SerializedName("end_time")
@Expose
public String endTime;
@SerializedName("lunch_break")
@Expose
public String lunchBreak;
@SerializedName("practice_id")
@Expose
public String practiceId;
@SerializedName("practice_title")
@Expose
public String practiceTitle;
@SerializedName("start_time")
@Expose
public String startTime;
@SerializedName("total_time")
@Expose
public String totalTime;

}
