package com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to search_timesheet: the entries already stored for one day.
 */
public class SearchTimeSheetBean {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;
}
