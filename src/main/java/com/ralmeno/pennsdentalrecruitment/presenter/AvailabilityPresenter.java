package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralmeno.pennsdentalrecruitment.data.constants.IntentKeysValues;
import com.ralmeno.pennsdentalrecruitment.views.activity.MyAvailabilityViewerActivity;

import java.util.HashMap;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.AvailabilityInterface;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

/**
 * Presenter for the availability viewer and editor.
 */
public class AvailabilityPresenter implements AvailabilityInterface, ResponseCallback {
    private final Activity context;
    private UpdateUiViews updateUiViews;

    public AvailabilityPresenter(Activity context) {
        this.context = context;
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
        updateUiViews.error(String.valueOf(throwable));
    }

    public void setErrorMessage(String message) {
        updateUiViews.error(message);
    }

    @Override
    public void getMyAvailability(String userId) {
        AppController.getInstance().getDataManager().getMyAvailability(userId, this, context);
    }

    @Override
    public void removeAvailability(String userId, String date) {
        AppController.getInstance().getDataManager().removeAvailability(userId, date, this, context);
    }

    /**
     * The payload goes out as the screen built it: user_id, type, start_hour, end_hour and dates.
     */
    @Override
    public void submitMyAvailability(HashMap<String, Object> payload) {
        AppController.getInstance().getDataManager().submitMyAvailability(payload, this, context);
    }

    /**
     * Opens the availability screen in editor mode.
     */
    @Override
    public void addAvailability() {
        context.startActivity(new Intent(context, MyAvailabilityViewerActivity.class).putExtra(IntentKeysValues.TYPE, IntentKeysValues.EDITOR));
    }
}
