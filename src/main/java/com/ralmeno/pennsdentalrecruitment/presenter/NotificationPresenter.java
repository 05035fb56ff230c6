package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.NotificationInterface;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

/**
 * Presenter for the notification list.
 */
public class NotificationPresenter implements NotificationInterface, ResponseCallback {
    private final Activity context;
    private UpdateUiViews updateUiViews;

    public NotificationPresenter(Activity context) {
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
    public void showNotification(String userId) {
        AppController.getInstance().getDataManager().showNotification(userId, this, context);
    }
}
