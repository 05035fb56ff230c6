/*
 * Gson maps each entry's file_name and url_name JSON keys into two strings.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.complianceModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplianceData {

@SerializedName("file_name")
@Expose
public String fileName;
@SerializedName("url_name")
@Expose
public String urlName;

}
