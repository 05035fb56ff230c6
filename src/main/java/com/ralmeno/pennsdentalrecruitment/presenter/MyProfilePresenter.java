package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.MyProfileInterface;

/**
 * Presenter for the profile screen; the user id is the one stored at login.
 */
public class MyProfilePresenter extends BasePresenter implements MyProfileInterface {

    public MyProfilePresenter(Activity context) {
        super(context);
    }

    @Override
    public void showProfile(String userId) {
        AppController.getInstance().getDataManager().showProfile(userId, this, context);
    }
}
