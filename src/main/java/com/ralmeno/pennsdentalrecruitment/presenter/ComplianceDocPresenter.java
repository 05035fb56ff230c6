/*
 * Requests one user's compliance documents through the shared DataManager; the answer comes back
 * through BasePresenter's callbacks to the activity, which must implement UpdateUiViews.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ComplianceDocInterface;

/**
 * Presenter for the compliance document list.
 */
public class ComplianceDocPresenter extends BasePresenter implements ComplianceDocInterface {

    public ComplianceDocPresenter(Activity context) {
        super(context);
    }

    @Override
    public void showComplianceDocs(String userId) {
        AppController.getInstance().getDataManager().showComplianceDocs(userId, this, context);
    }
}
