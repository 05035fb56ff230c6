/*
 * View contract that receives profile data with a photo source string, and opens date-picker and
 * image dialogs.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.widget.EditText;

import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileData;

public interface EditProfileInterface {

    void setEditProfile(EditProfileData editProfileData, String photoSource);

    void showDatePickerDialog(EditText editText);

    void showImageAlertDialog();
}
