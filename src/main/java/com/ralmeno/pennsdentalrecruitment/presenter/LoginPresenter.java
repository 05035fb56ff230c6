/*
 * Passes the login fields to the shared DataManager, with this presenter as callback. The second
 * argument, named pass here, is sent as the payroll number.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.LoginInterface;

/**
 * Presenter for login. The answer reaches the activity through UpdateUiViews.
 */
public class LoginPresenter extends BasePresenter implements LoginInterface {

    public LoginPresenter(Activity context) {
        super(context);
    }

    @Override
    public void loginUser(String email, String pass, String token, String deviceType) {
        AppController.getInstance().getDataManager().loginUser(email, pass, token, deviceType, this, context);
    }
}
