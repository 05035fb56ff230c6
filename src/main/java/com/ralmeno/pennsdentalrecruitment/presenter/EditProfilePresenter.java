package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileData;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.EditProfileInterface;

/**
 * Presenter for editing the profile. The date picker, the photo dialog and the answer relay are
 * SetupProfilePresenter's.
 */
public class EditProfilePresenter extends SetupProfilePresenter implements EditProfileInterface {
    private final Activity context;

    public EditProfilePresenter(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * photoSource is "Camera", "Gallery" or "" when the photo is unchanged.
     */
    @Override
    public void setEditProfile(EditProfileData editProfileData, String photoSource) {
        AppController.getInstance().getDataManager().setEditProfileData(editProfileData, this, context, photoSource);
    }
}
