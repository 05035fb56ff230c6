/*
 * One notification as Gson reads it: a title, the message text, and the date and time as two
 * separate strings from the server.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;

}
