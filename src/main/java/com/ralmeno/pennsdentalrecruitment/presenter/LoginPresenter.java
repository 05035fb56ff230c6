package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.LoginInterface;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ResponseCallback;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

/**
 * Presenter for login. The answer reaches the activity through UpdateUiViews.
 */
public class LoginPresenter implements LoginInterface, ResponseCallback {
    private final Activity context;
    private UpdateUiViews updateUiViews;

    public LoginPresenter(Activity context) {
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
    public void loginUser(String email, String pass, String token, String deviceType) {
        AppController.getInstance().getDataManager().loginUser(email, pass, token, deviceType, this, context);
    }
}
