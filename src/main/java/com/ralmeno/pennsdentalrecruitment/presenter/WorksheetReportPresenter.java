/*
 * Requests a user's worksheet list from the data manager, passing itself as the callback. It
 * relays the result, action bar title, footer text and error messages to the hosting Activity,
 * which must implement UpdateUiViews because the constructor casts to it.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.WorksheetReportInterface;

public class WorksheetReportPresenter implements WorksheetReportInterface, ResponseCallback {
    private final Activity context;
    private UpdateUiViews updateUiViews;

    public WorksheetReportPresenter(Activity context) {
        this.context = context;
        // A ClassCastException here means the Activity does not implement UpdateUiViews.
        updateUiViews = (UpdateUiViews) context;
    }

    @Override
    public <T> void success(T response) {
        updateUiViews.updateViews(response);
    }

    @Override
    public <T> void onFalse(T responseOnFalse) {
        updateUiViews.onFalseViews(responseOnFalse);
    }

    @Override
    public void failure(Throwable throwable) {
        // The error text is the throwable's toString, its class name and message.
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
    public void showWorkSheet(String userId) {
        // userId is passed unchanged; the outcome returns through success, onFalse or failure.
        AppController.getInstance().getDataManager().showWorksheet(userId, this, context);
    }
}
