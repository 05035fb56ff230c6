/*
 * Gson fills these three public fields from the JSON keys named in each @SerializedName, and a
 * missing key leaves its field null.
 */
package com.ralmeno.pennsdentalrecruitment.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonSuccessBean {

@SerializedName("code_status")
@Expose
public Integer codeStatus;
@SerializedName("message")
@Expose
public String message;
@SerializedName("status")
@Expose
public Integer status;

}
