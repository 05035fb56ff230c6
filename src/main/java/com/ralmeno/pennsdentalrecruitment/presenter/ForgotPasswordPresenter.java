/*
 * Sends the email for the forgotten payroll number through the shared DataManager; BasePresenter
 * relays the answer to the activity.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ForgotPasswordInterface;

/**
 * Presenter for the forgotten payroll number request.
 */
public class ForgotPasswordPresenter extends BasePresenter implements ForgotPasswordInterface {

    public ForgotPasswordPresenter(Activity context) {
        super(context);
    }

    @Override
    public void forgotPass(String email) {
        AppController.getInstance().getDataManager().forgotPass(email, this, context);
    }
}
