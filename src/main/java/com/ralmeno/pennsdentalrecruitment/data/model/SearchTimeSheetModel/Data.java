/*
 * Gson fills worksheet_status and a list of TimesheetData rows. The list starts null and stays
 * null when the JSON lacks worksheet_data.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

@SerializedName("worksheet_status")
@Expose
public Integer worksheetStatus;
@SerializedName("worksheet_data")
@Expose
public List<TimesheetData> worksheetData = null;

}
