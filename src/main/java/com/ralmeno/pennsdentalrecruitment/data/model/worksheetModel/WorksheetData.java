/*
 * Form values for one worksheet entry, split into morning and afternoon times plus practice,
 * manager, booking and comment details. It has no Gson annotations, so a serializer would use
 * these names as written.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel;

public class WorksheetData {
    public String date;
    public String am_type;
    public String am_start_time;
    public String am_end_time;
    public String am_total_time;

    public String practice;
    public String areaManager;
    public String managerName;
    public String managerEmail;

    public String pm_type;
    public String pm_start_time;
    public String pm_end_time;
    public String pm_total_time;
    public String bookingType;
    public String lunch_time;
    public String comments;
    public String id;
    public String isCompleted;
}
