/*
 * Gson fills message, status and a list of AreaManagerData entries. The list stays null when the
 * JSON has no data array.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.areaManagerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaManagerBean {

@SerializedName("message")
@Expose
public String message;
@SerializedName("status")
@Expose
public Integer status;
@SerializedName("data")
@Expose
public List<AreaManagerData> data = null;

}
