package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface WorksheetReportInterface {
    /**
     * type is a plain string; no fixed set of values is enforced here.
     */
    void showWorkSheet(String type);
}
