/*
 * Reply to adding a worksheet, read by Gson: just a status code and a message.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorksheetBean {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
}
