/*
 * Gson maps each title and value pair from the JSON into two strings.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.areaManagerModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaManagerData {

@SerializedName("title")
@Expose
public String title;
@SerializedName("value")
@Expose
public String value;

}
