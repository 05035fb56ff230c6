/*
 * Contract that takes a user id to show worksheet data.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface WorksheetReportInterface {
    void showWorkSheet(String userId);
}
