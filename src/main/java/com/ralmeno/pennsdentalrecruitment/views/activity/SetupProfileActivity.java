/*
 * Collects a new user's profile details and an optional photo, validates them, and hands them to
 * SetupProfilePresenter. Clicks reach onClick, which either opens the photo source dialog (once
 * camera and storage permissions are held), opens the date picker, validates and submits, or
 * closes the screen. A picked photo arrives in onActivityResult, which stores its Uri, path and
 * source; setupProfile later copies these, together with the field text, into a SetupProfileData.
 * The presenter reports back through the UpdateUiViews methods, and updateViews moves on to the
 * login screen when the response status is 1.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileData;
import com.ralmeno.pennsdentalrecruitment.presenter.SetupProfilePresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.common.RoundedImageView;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

public class SetupProfileActivity extends BaseActivity implements UpdateUiViews {

    @BindView(R.id.imageProfile)
    RoundedImageView profileImage;

    @BindView(R.id.textName)
    EditText nameEdit;

    @BindView(R.id.textLastName)
    EditText lastNameEdit;

    @BindView(R.id.textEmail)
    EditText emailEdit;

    @BindView(R.id.textContact)
    EditText contactEdit;

    @BindView(R.id.textPayroll)
    EditText payrollEdit;

    @BindView(R.id.textRegiNumbr)
    EditText regiEdit;

    @BindView(R.id.textDobSetup)
    EditText dobEdit;

    @BindView(R.id.postCode)
    EditText postcodeEdit;

    @BindView(R.id.toolbar_title)
    TextView title;

    /**
     * Created in onCreate with this activity as its view. It also exposes fileUri and
     * imageFilePath, which the camera branch of onActivityResult reads after the capture returns.
     */
    private SetupProfilePresenter presenter;

    /**
     * Uri of the last successful pick, taken from the presenter for the camera or from the result
     * intent for the gallery. It stays null until a pick succeeds and is sent on as imageUri.
     */
    private Uri selectedImage;

    Bitmap mImageBitmap;

    // Source of the chosen picture: "Camera" or "Gallery"
    private String isSelected = "";

    /**
     * Request code that onRequestPermissionsResult matches to recognise the request made from
     * onClick.
     */
    private int PERMISSION_ALL = 1;
    /**
     * Checked together before the photo dialog opens; all three must be held for the dialog to
     * open directly.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_profile);
        ButterKnife.bind(this);

        // Turning off long click stops the text selection and paste menu from opening on the date
        // field.
        dobEdit.setLongClickable(false);
        title.setText("Set up Profile");

        // Must exist before any click or result callback, since those paths call into it.
        presenter = new SetupProfilePresenter(this);
    }

    @OnClick({R.id.imageProfile, R.id.textDobSetup, R.id.submitButton, R.id.backImage})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageProfile:
                // When any of the three permissions is missing they are requested instead, and
                // onRequestPermissionsResult opens the dialog once the answer comes back.
                if (hasPermissions(this, PERMISSIONS)) {
                    presenter.showImageAlertDialog();
                } else {
                    requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL, this);
                }
                break;
            case R.id.textDobSetup:
                presenter.showDatePickerDialog(dobEdit);
                break;
            case R.id.submitButton:
                // On a false result this generic message is shown in addition to whatever
                // checkValidation reported itself.
                if (checkValidation()) {
                    setupProfile();
                } else {
                    common.showMsgOnUI("some error occured", this);
                }
                break;
            case R.id.backImage:
                finish();
                break;
        }
    }

    @Override
    public void error(String errorMessage) {
        // Text containing "Exception" goes only to the log, so raw exception text is not shown on
        // screen; every other message is shown to the user.
        if (errorMessage.contains("Exception")) {
            Log.e("ERROR", errorMessage);
        } else
            common.showMsgOnUI(errorMessage, this);
    }

    @Override
    public <T> void updateViews(T response) {
        // Other response types are ignored. Status 1 starts LoginActivity and finishes this
        // screen, so Back does not return here; any other status passes the response message to
        // presenter.setErrorMessage.
        if (response instanceof SetupProfileBean) {
            SetupProfileBean registerResponse = (SetupProfileBean) response;
            if (registerResponse.status == 1) {
                common.showMsgOnUI("Setup profile was successful", this);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                presenter.setErrorMessage(registerResponse.message);
            }
        }
    }


    /**
     * Left empty, like setFooterName and setActionBarData: this screen takes no action on these
     * callbacks.
     */
    @Override
    public <T> void onFalseViews(T response) {

    }

    @Override
    public void setFooterName(String typeWhy) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setupProfile() {
        // Fields are read as raw text with no trimming here. checkValidation has already run its
        // empty checks before this method is called.
        String name = nameEdit.getText().toString();
        String lastName = lastNameEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        String payroll = payrollEdit.getText().toString();
        String regNumber = regiEdit.getText().toString();
        String dob = dobEdit.getText().toString();
        String postcode = postcodeEdit.getText().toString();

        SetupProfileData setupProfileData = new SetupProfileData();
        setupProfileData.name = name;
        setupProfileData.lastName = lastName;
        setupProfileData.email = email;
        setupProfileData.phone = contact;
        setupProfileData.payroll_no = payroll;
        setupProfileData.gdc_number = regNumber;
        setupProfileData.post_code = postcode;
        setupProfileData.dob = dob;
        // Both photo values hold whatever onActivityResult last stored. With no photo picked,
        // selectedImage is null and isSelected is still the empty string, which is how the
        // presenter is told that no source was chosen.
        setupProfileData.imagePath = picturePath;
        setupProfileData.imageUri = selectedImage;

        presenter.setSetupProfile(setupProfileData, isSelected);
    }

    @Override
    public void setActionBarData(String actionBarTitle) {

    }

    /**
     * PICK_FROM_CAMERA is handled as a camera capture and SELECT_PICTURE as a gallery pick. A
     * result other than RESULT_OK leaves the previous picture selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera writes to a file the presenter prepared, so the Uri and path come from
            // the presenter; data is not read in this branch.
            case SetupProfilePresenter.PICK_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    try {
                        selectedImage = presenter.fileUri;
                        picturePath = presenter.imageFilePath;
                        // The picture is shown through imageLoader from the Uri's string form,
                        // using the display options from profilePic().
                        imageLoader.displayImage(String.valueOf(selectedImage), profileImage, profilePic());
                        isSelected = "Camera";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case SetupProfilePresenter.SELECT_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // picturePath takes the Uri's path component. When getData returns null,
                        // selectedImage becomes null while picturePath keeps its earlier value.
                        selectedImage = data.getData();
                        if (selectedImage != null) {
                            picturePath = selectedImage.getPath();
                        }
                        imageLoader.displayImage(String.valueOf(selectedImage), profileImage, profilePic());
                        isSelected = "Gallery";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Checks stop at the first rule that fails, in this order: first name, last name, email
     * present, postcode, email format, contact, payroll, Gdc Number, DOB. For example, with every
     * field filled but an email that isEmailValid rejects, the fifth rule fails and the remaining
     * fields are never checked. Each failure dismisses any open dialog and returns false; only the
     * email-format case passes a message to the presenter here.
     */
    private Boolean checkValidation() {

        if (_utils.checkEmpty(nameEdit, "First Name")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(lastNameEdit, "Last Name")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(emailEdit, "Email")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(postcodeEdit, "Postcode")) {
            common.dismissDialog();
            return false;
        } else if (!common.isEmailValid(emailEdit.getText().toString())) {
            common.dismissDialog();
            presenter.setErrorMessage("Please enter valid Email.");
            return false;
        } else if (_utils.checkEmpty(contactEdit, "Contact")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(payrollEdit, "Payroll")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(regiEdit, "Gdc Number")) {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(dobEdit, "DOB")) {
            common.dismissDialog();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request made from onClick is handled. The dialog opens when the third result,
        // for READ_EXTERNAL_STORAGE, is granted; the camera and write results are not checked.
        if (requestCode == PERMISSION_ALL) {
            // Results are empty when the permission request was cancelled
            if (grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                presenter.showImageAlertDialog();
            }
        }
    }

}
