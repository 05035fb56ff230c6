/*
 * Requests one user's notifications through the shared DataManager; BasePresenter relays the
 * answer to the activity.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.NotificationInterface;

/**
 * Presenter for the notification list.
 */
public class NotificationPresenter extends BasePresenter implements NotificationInterface {

    public NotificationPresenter(Activity context) {
        super(context);
    }

    @Override
    public void showNotification(String userId) {
        AppController.getInstance().getDataManager().showNotification(userId, this, context);
    }
}
