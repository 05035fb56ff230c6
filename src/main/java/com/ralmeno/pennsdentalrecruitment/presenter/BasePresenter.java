/*
 * Each subclass passes itself as the ResponseCallback, so success, onFalse and failure go on to
 * updateViews, onFalseViews and error.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

/**
 * Relays each answer of the data manager to the hosting activity, which must implement
 * UpdateUiViews.
 */
public abstract class BasePresenter implements ResponseCallback {
    protected final Activity context;
    private final UpdateUiViews updateUiViews;

    protected BasePresenter(Activity context) {
        this.context = context;
        // If the activity does not implement UpdateUiViews, this cast throws ClassCastException at
        // construction.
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
        // String.valueOf gives the throwable's toString, meaning the class name followed by the
        // message, such as "java.net.SocketTimeoutException: timeout".
        updateUiViews.error(String.valueOf(throwable));
    }

    public void setErrorMessage(String message) {
        updateUiViews.error(message);
    }
}
