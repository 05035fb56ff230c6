/*
 * Registration reply read by Gson, carrying only a status code and a message, with no user data.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.registerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetupProfileBean {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
}
