package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.widget.ImageView;

import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetData;

public interface TimeSheetInterface {

    /**
     * checkValue is the check flag before the tap: 0 shows the checked image, 1 the unchecked one.
     */
    void checkBox(ImageView imageView, int checkValue);

    void searchTimesheet(String userId, String date);

    void addWorksheet(WorksheetData worksheetData);

    void showPractice();
}
