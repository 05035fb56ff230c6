/*
 * Sends the availability screens' fetch, submit and remove requests through the application's
 * DataManager. The presenter passes itself as callback, so every answer reaches the hosting
 * activity through BasePresenter. addAvailability makes no request; it only starts the viewer
 * activity with TYPE set to EDITOR. The activity passed in must implement UpdateUiViews, because
 * BasePresenter casts it.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.data.constants.IntentKeysValues;
import com.ralmeno.pennsdentalrecruitment.views.activity.MyAvailabilityViewerActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.AvailabilityInterface;

import java.util.HashMap;

/**
 * Presenter for the availability viewer and editor.
 */
public class AvailabilityPresenter extends BasePresenter implements AvailabilityInterface {

    public AvailabilityPresenter(Activity context) {
        super(context);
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
        // The context is the hosting activity, so the editor opens on top of the current screen,
        // in the same task.
        context.startActivity(new Intent(context, MyAvailabilityViewerActivity.class).putExtra(IntentKeysValues.TYPE, IntentKeysValues.EDITOR));
    }
}
