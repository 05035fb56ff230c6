/*
 * Shows the profile passed in the "myProfileBean" intent extra as editable fields and lets the
 * user replace the picture from the camera or the gallery. Submitting checks the fields in a fixed
 * order, then packs them with the chosen image's URI, path and source ("Camera" or "Gallery") into
 * EditProfileData for the presenter. The presenter's answer comes back through updateViews. A
 * status of 1 opens MyProfileActivity, and -1 clears the login flag and restarts MainActivity in a
 * fresh task. The fields url, selectedImage, picturePath and isSelected are shared state:
 * onActivityResult writes them and setupProfile reads them.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.EditProfileData;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileBean;
import com.ralmeno.pennsdentalrecruitment.presenter.EditProfilePresenter;
import com.ralmeno.pennsdentalrecruitment.presenter.SetupProfilePresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.common.RoundedImageView;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

public class EditProfileActivity extends BaseActivity implements UpdateUiViews {

    EditProfilePresenter presenter;
    @BindView(R.id.toolbar_title)
    TextView titleTxt;
    @BindView(R.id.textNameEdit)
    EditText nameEdit;
    @BindView(R.id.textNameLastEdit)
    EditText lastNameEdit;
    @BindView(R.id.textContactEdit)
    EditText contactEdit;
    @BindView(R.id.postcodeEdit)
    EditText editPostcode;
    @BindView(R.id.textRegiNumbrEdit)
    EditText regiEdit;
    @BindView(R.id.textDobSetupEdit)
    EditText dobEdit;

    @BindView(R.id.imageProfileEdit)
    RoundedImageView profileImage;
    String url;
    MyProfileBean myProfileBean;
    Bitmap mImageBitmap;
    private Uri selectedImage;
    /**
     * Empty means no new picture was chosen; onActivityResult sets it to "Camera" or "Gallery",
     * and setupProfile passes it unchanged to the presenter.
     */
    private String isSelected = "";
    /**
     * Request code for the permission prompt, matched again in onRequestPermissionsResult.
     */
    private int PERMISSION_ALL = 1;
    /**
     * The order matters: onRequestPermissionsResult looks only at index 2, READ_EXTERNAL_STORAGE,
     * to decide whether to open the image dialog.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding must follow setContentView so the views exist; every view field is null until
        // this runs.
        ButterKnife.bind(this);
        titleTxt.setText("Edit Profile");
        // Long press is turned off so the date is entered only through the picker that a click
        // opens.
        dobEdit.setLongClickable(false);
        presenter = new EditProfilePresenter(this);
        // setEditProfile reads myProfileBean.data straight away, so the extra and its data must be
        // present.
        myProfileBean = getIntent().getParcelableExtra("myProfileBean");
        setEditProfile();

    }

    @OnClick({R.id.backImage, R.id.imageProfileEdit, R.id.submitButtonEdit, R.id.textDobSetupEdit})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backImage:
                startActivity(new Intent(EditProfileActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.imageProfileEdit:
                // With every permission already granted the image dialog opens at once; otherwise
                // the dialog waits for the grant result.
                if (hasPermissions(EditProfileActivity.this, PERMISSIONS)) {
                    presenter.showImageAlertDialog();
                } else {
                    requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL, EditProfileActivity.this);
                }
                break;
            case R.id.submitButtonEdit:
                if (checkValidation()) {
                    setupProfile();
                    // Clears the "value" preference right after handing the request to the
                    // presenter; updateViews clears it again on success.
                    sharedPrefsHelper.put("value", "");
                } else {
                    common.showMsgOnUI("error occured", EditProfileActivity.this);
                }

                break;

            case R.id.textDobSetupEdit:
                presenter.showDatePickerDialog(dobEdit);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check keeps index 2 in range; a denied or missing third permission leaves the
        // dialog closed.
        if (requestCode == PERMISSION_ALL && grantResults.length > 2
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            presenter.showImageAlertDialog();
        }
    }

    @Override
    public void setActionBarData(String title) {

    }

    @Override
    public void setFooterName(String value) {

    }

    public void setEditProfile() {
        String fname = myProfileBean.data.fname;
        String lname = myProfileBean.data.lname;
        String phone = myProfileBean.data.phone;
        String regi = myProfileBean.data.gdcRegistrationNumber;
        String dob = myProfileBean.data.dob;
        String postcode = myProfileBean.data.postalCode;
        // Kept in a field so setupProfile can send the existing picture address back with the
        // edit.
        url = myProfileBean.data.profilePic;

        nameEdit.setText(fname);
        lastNameEdit.setText(lname);
        contactEdit.setText(phone);
        regiEdit.setText(regi);
        editPostcode.setText(postcode);
        dobEdit.setText(dob);

        // With no stored picture the view keeps whatever image the layout supplies.
        if (url != null) {
            imageLoader.displayImage(url, profileImage, profilePic());
        }

    }

    @Override
    public void error(String value) {
        common.showMsgOnUI(value, EditProfileActivity.this);
    }

    @Override
    public <T> void updateViews(T responseBeans) {
        // Only EditProfileBean responses are handled, and only statuses 1 and -1; any other status
        // changes nothing.
        if (responseBeans instanceof EditProfileBean) {
            EditProfileBean bean = (EditProfileBean) responseBeans;
            if (bean.status == 1) {
                common.showMsgOnUI(bean.message, this);
                startActivity(new Intent(this, MyProfileActivity.class));
                sharedPrefsHelper.put("value", "");
                finish();
            } else if (bean.status == -1) {
                presenter.setErrorMessage(bean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent i = new Intent(this, MainActivity.class);
                // Together these flags clear the back stack, so MainActivity becomes the only
                // screen after the login flag is reset.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setupProfile() {
        String fName = nameEdit.getText().toString();
        String lName = lastNameEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        String reg = regiEdit.getText().toString();
        String dob = dobEdit.getText().toString();
        // Defaults to an empty id when nothing is stored.
        String userId = sharedPrefsHelper.get("user_id", "");
        String postcode = editPostcode.getText().toString();
        EditProfileData editProfileData = new EditProfileData();
        editProfileData.name = fName;
        editProfileData.lastName = lName;
        editProfileData.phone = contact;
        editProfileData.gdc_number = reg;
        editProfileData.post_code = postcode;
        editProfileData.dob = dob;

        // When no picture address was loaded, editProfileData.url keeps whatever default
        // EditProfileData gives it.
        if (url != null) {
            editProfileData.url = url;
        }

        // picturePath and selectedImage hold whatever onActivityResult last stored; with no new
        // pick they keep their earlier values.
        editProfileData.imagePath = picturePath;
        editProfileData.imageUri = selectedImage;

        editProfileData.userId = userId;
        presenter.setEditProfile(editProfileData, isSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks skip both branches and leave the earlier selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            // Camera capture
            if (requestCode == SetupProfilePresenter.PICK_FROM_CAMERA) {
                try {
                    // The presenter prepared this URI and file path before it opened the camera;
                    // the capture is read back from them.
                    selectedImage = presenter.fileUri;
                    picturePath = presenter.imageFilePath;
                    mImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    profileImage.setImageBitmap(mImageBitmap);
                    // If decoding throws, this line is skipped, so isSelected keeps its earlier
                    // value.
                    isSelected = "Camera";

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Gallery pick
            else if (requestCode == SetupProfilePresenter.SELECT_PICTURE) {

                try {
                    selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The path is updated only for a non-null URI; a null one reaches
                        // displayImage as the text "null".
                        picturePath = selectedImage.getPath();
                    }
                    imageLoader.displayImage(String.valueOf(selectedImage), profileImage, profilePic());
                    isSelected = "Gallery";

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }


    private Boolean checkValidation() {
        // Fields are checked top to bottom, and the first one checkEmpty reports stops the check
        // and returns false.
        if (_utils.checkEmpty(nameEdit, "First Name"))
            return false;

        else if (_utils.checkEmpty(lastNameEdit, "Last Name"))
            return false;

        else if (_utils.checkEmpty(editPostcode, "Postcode"))
            return false;

        else if (_utils.checkEmpty(contactEdit, "Contact"))
            return false;

        else if (_utils.checkEmpty(regiEdit, "Gdc Number"))
            return false;

        else if (_utils.checkEmpty(dobEdit, "DOB"))
            return false;

        return true;
    }

    /**
     * Failed responses need no extra handling here.
     */
    @Override
    public <T> void onFalseViews(T responseBeans) {
    }

}
