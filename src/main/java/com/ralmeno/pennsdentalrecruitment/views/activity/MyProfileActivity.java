/*
 * Shows the signed-in user's profile and links to the compliance, expenses, timesheet,
 * notification, availability and edit screens. onCreate binds the views, creates a presenter with
 * this activity as its callback, and requests the profile for the user id stored in shared
 * preferences. The presenter answers through updateViews or error. On status 1, updateViews fills
 * in the fields and keeps the bean for the edit screen. On status -1, it clears the login flag and
 * restarts MainActivity in a fresh task. Opening Expenses needs the camera and storage
 * permissions; if they are missing, they are requested, and the screen opens from the permission
 * result instead.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel.MyProfileBean;
import com.ralmeno.pennsdentalrecruitment.presenter.MyProfilePresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.common.RoundedImageView;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

public class MyProfileActivity extends BaseActivity implements UpdateUiViews{

    @BindView(R.id.toolbar_title)
    TextView titleTxt;
    @BindView(R.id.nameText)
    TextView nameTxt;
    @BindView(R.id.dobText)
    TextView dobTxt;
    @BindView(R.id.gdcText)
    TextView gdcTxt;
    @BindView(R.id.contactText)
    TextView contactTxt;
    @BindView(R.id.emailText)
    TextView emailTxt;
    @BindView(R.id.profileImage)
    RoundedImageView profilePic;
    @BindView(R.id.postcodeTxt)
    TextView txtPostcode;
    @BindView(R.id.ediProfileBtn)
    ImageView imgEditProfile;

    MyProfilePresenter presenter;
    String userid;
    /**
     * Request code passed to requestPermissionsSafely and matched again in
     * onRequestPermissionsResult.
     */
    private int PERMISSION_ALL = 1;
    /**
     * Order matters: the result handler reads index 2, which is the read-storage entry.
     */
    private String[] PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Stays null until the presenter's first response reaches updateViews, and that value is what
     * the edit button passes on.
     */
    MyProfileBean myProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        titleTxt.setText("My Profile");

        presenter = new MyProfilePresenter(this);

        imgEditProfile.setVisibility(View.VISIBLE);

        showProFile();

    }

    @OnClick({R.id.backImage , R.id.complianceBtn, R.id.expensesBtn, R.id.btnMyAvailability, R.id.timeSheetBtn, R.id.messageBtn, R.id.ediProfileBtn})
    public void onClick(View view ){
        switch (view.getId()){
            case R.id.backImage:
                // Finishing after the start keeps this screen from staying beneath MainActivity.
                Intent intent = new Intent(MyProfileActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.complianceBtn:
                Intent intent1 = new Intent(MyProfileActivity.this,ComplianceDocActivity.class);
                startActivity(intent1);
                break;

            case R.id.expensesBtn:
                // When every permission is already granted, Expenses opens at once; otherwise the
                // user is asked, and onRequestPermissionsResult opens it.
                if(hasPermissions(this, PERMISSIONS)){
                    Intent intent2 = new Intent(MyProfileActivity.this,ExpensesActivity.class);
                    startActivity(intent2);
                }else{
                    requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL,MyProfileActivity.this);
                }
                break;

            case R.id.timeSheetBtn:
                // Reads whatever updateViews last displayed, so before the profile arrives this is
                // the layout's own text.
                String name = nameTxt.getText().toString();
                Intent intent3 = new Intent(MyProfileActivity.this,TimeSheetActivity.class);
                intent3.putExtra("name", name);
                startActivity(intent3);

                break;

            case R.id.messageBtn:
                Intent intent4 = new Intent(MyProfileActivity.this,NotificationActivity.class);
                startActivity(intent4);
                break;

            case R.id.btnMyAvailability:
                Intent availabilityIntent = new Intent(MyProfileActivity.this, MyAvailabilityViewerActivity.class);
                startActivity(availabilityIntent);
                break;

            case R.id.ediProfileBtn:
                // Last case, so the missing break changes nothing.
                Intent intent5 = new Intent(MyProfileActivity.this,EditProfileActivity.class);
                intent5.putExtra("myProfileBean", myProfileBean);
                startActivity(intent5);

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == PERMISSION_ALL) {
            // an interrupted permission request delivers an empty result array
            boolean ex = (grantResults.length > 2 && grantResults[2]== PackageManager.PERMISSION_GRANTED);
            if (ex) {
                Intent intent = new Intent(MyProfileActivity.this, ExpensesActivity.class);
                startActivity(intent);
            }
        }

    }



    private void showProFile(){
        // Falls back to an empty string when no id is stored, and that value is sent to the
        // presenter unchanged.
        userid = sharedPrefsHelper.get("user_id","");
        presenter.showProfile(userid);
    }

    @Override
    public void error(String msgString) {
        common.showMsgOnUI(msgString,MyProfileActivity.this);
    }

    /**
     * Required by UpdateUiViews; this screen has nothing to do here.
     */
    @Override
    public void setFooterName(String merchantFooterName) {

    }

    @Override
    public void setActionBarData(String accountName) {

    }

    @Override
    public <T> void updateViews(T response) {
        // The cast assumes the presenter delivers a MyProfileBean; any other type throws
        // ClassCastException here.
        myProfileBean = (MyProfileBean)response;
        // Status 1 fills the fields, -1 logs out, and any other value leaves the screen as it was.
        if(myProfileBean.status == 1){
            String name = myProfileBean.data.name;
            String dob = myProfileBean.data.dob;
            String gdcNum = myProfileBean.data.gdcRegistrationNumber;
            String contactNum = myProfileBean.data.phone;
            String email = myProfileBean.data.empEmail;
            String profileUrl = myProfileBean.data.profilePic;
            String postcode = myProfileBean.data.postalCode;

            nameTxt.setText(name);
            dobTxt.setText(dob);
            gdcTxt.setText(gdcNum);
            contactTxt.setText(contactNum);
            txtPostcode.setText(postcode);
            emailTxt.setText(email);

            // With a null URL the image view keeps whatever it already shows.
            if(profileUrl != null){
                imageLoader.displayImage(profileUrl, profilePic, profilePic());
            }

        }else if(myProfileBean.status == -1){
            // The message goes to the presenter before navigation, while this activity still
            // exists.
            presenter.setErrorMessage(myProfileBean.message);
            sharedPrefsHelper.put("isLogin", false);
            Intent intent = new Intent(this,MainActivity.class);
            // Together these flags empty the existing task, so MainActivity starts with no earlier
            // screen to go back to.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public <T> void onFalseViews(T response) {

    }

}
