package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.widget.ImageView;

import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetData;

public interface TimeSheetInterface {

    /**
     * position is the row index that the given ImageView belongs to.
     */
    void checkBox(ImageView imageView, int position);

    void searchTimesheet(String token, String search);

    void addWorksheet(WorksheetData worksheetData);

    void showPractice();
}
