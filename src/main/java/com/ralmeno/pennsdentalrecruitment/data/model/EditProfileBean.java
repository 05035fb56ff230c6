/*
 * Gson binds the JSON message and status keys to these fields, and absent keys stay null.
 */
package com.ralmeno.pennsdentalrecruitment.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileBean {

@SerializedName("message")
@Expose
public String message;
@SerializedName("status")
@Expose
public Integer status;

}
