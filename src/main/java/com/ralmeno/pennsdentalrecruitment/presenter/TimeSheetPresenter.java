/*
 * Handles the timesheet screen. It forwards practice-list, timesheet-search and
 * worksheet-submission requests to the data manager with itself as the callback, then relays
 * outcomes plus action bar, footer and error text to the hosting Activity. That Activity must
 * implement UpdateUiViews because of the constructor's cast. It also sets a checkbox image from an
 * int flag.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetData;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.TimeSheetInterface;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

public class TimeSheetPresenter implements TimeSheetInterface, ResponseCallback {
    private final Activity context;
    /**
     * The same object as context; the cast throws ClassCastException if the Activity lacks
     * UpdateUiViews.
     */
    private UpdateUiViews updateUiViews;

    public TimeSheetPresenter(Activity context) {
        this.context = context;
        updateUiViews = (UpdateUiViews) context;
    }

    @Override
    public <T> void success(T response) {
        // Results of all three data-manager requests arrive here, so the Activity's updateViews
        // receives every successful response type.
        updateUiViews.updateViews(response);
    }

    @Override
    public <T> void onFalse(T responseOnFalse) {
        updateUiViews.onFalseViews(responseOnFalse);
    }

    @Override
    public void failure(Throwable throwable) {
        // The throwable's toString (class name and message) becomes the error text.
        updateUiViews.error(String.valueOf(throwable));
    }

    public void setActionBar(String title) {
        updateUiViews.setActionBarData(title);
    }

    public void setFooterName(String value) {
        updateUiViews.setFooterName(value);
    }

    public void setErrorMessage(String message) {
        updateUiViews.error(message);
    }

    @Override
    public void checkBox(ImageView imageView, int checkValue) {
        // View.VISIBLE is 0, so a box that was unchecked shows the checked image, and 1 the
        // unchecked one.
        if (checkValue == View.VISIBLE) {
            imageView.setImageResource(R.drawable.checked);
        }else {
            imageView.setImageResource(R.drawable.unchecked);
        }
    }

    @Override
    public void showPractice() {
        // Only the callback and context are needed; the result comes back through success, onFalse
        // or failure.
        AppController.getInstance().getDataManager().showPractice(this, context);
    }

    @Override
    public void searchTimesheet(String userId, String date) {
        // The date is forwarded exactly as given, with no format check here.
        AppController.getInstance().getDataManager().searchTimesheet(userId,date,this, context);
    }

    @Override
    public void addWorksheet(WorksheetData worksheetData) {
        // The worksheet object goes unchanged to the data manager; its outcome uses the same
        // callbacks as the other requests.
        AppController.getInstance().getDataManager().addWorksheet(worksheetData, this, context);
    }


}
