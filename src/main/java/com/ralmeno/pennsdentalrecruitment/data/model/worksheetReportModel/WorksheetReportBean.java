/*
 * Reply to the worksheet report request: Gson fills a status code, a message and the list of
 * WorksheetReportData rows under data.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorksheetReportBean {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<WorksheetReportData> data = null;
}
