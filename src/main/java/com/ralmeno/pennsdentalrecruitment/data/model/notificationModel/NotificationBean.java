/*
 * Gson reply for the notifications request: a status code, a message and the list of notification
 * entries under "data".
 */
package com.ralmeno.pennsdentalrecruitment.data.model.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<NotificationData> data = null;
}
