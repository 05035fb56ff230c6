/*
 * Gson reads message, nurse_name, status and user_id into these fields. The user id is held as a
 * String, and any key that is missing stays null.
 */
package com.ralmeno.pennsdentalrecruitment.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginBean {

@SerializedName("message")
@Expose
public String message;
@SerializedName("nurse_name")
@Expose
public String nurseName;
@SerializedName("status")
@Expose
public Integer status;
@SerializedName("user_id")
@Expose
public String userId;

}
