/*
 * Gson maps code_status, message, status and a data array into these fields. Each array element
 * becomes an Availability, and two Availability objects compare equal and hash alike only by their
 * date.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAvailabilityBean {

@SerializedName("code_status")
@Expose
public Integer codeStatus;
@SerializedName("message")
@Expose
public String message;
@SerializedName("status")
@Expose
public Integer status;
@SerializedName("data")
@Expose
public List<Availability> data = null;

}
