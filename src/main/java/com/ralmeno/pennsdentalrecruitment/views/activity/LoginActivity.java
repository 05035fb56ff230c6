/*
 * Login screen that takes an email and a payroll number and gets a Firebase instance token for the
 * device. It sends email, payroll number, token and "android" to LoginPresenter, which answers
 * through updateViews with a LoginBean or through error. On status 1 the user id, name and a login
 * flag are stored and MyProfileActivity replaces this screen. Otherwise the dialog is dismissed
 * and the server message goes through the presenter. Toolbar links open sign-up and the password
 * reset screen.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.LoginBean;
import com.ralmeno.pennsdentalrecruitment.presenter.LoginPresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class LoginActivity extends BaseActivity implements UpdateUiViews {

    /**
     * Starts as "" and is reset to "" after the lookup in onCreate if Firebase gave null. The
     * async listener may fill it later, so a login tapped before that sends "".
     */
    String token = "";
    /**
     * Sent unchanged as the device-type argument of every login request.
     */
    String type = "android";

    @BindView(R.id.txtEmailLogin)
    EditText emailEdit;
    @BindView(R.id.txtPayrollNum)
    EditText payrollEdit;
    @BindView(R.id.toolbar_title)
    TextView title;
    LoginPresenter presenter;
    String networkSSID = "example-network";
    String networkPass = "<WIFI_PASSWORD>";
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        title.setText("Login");

        try {
            // getToken returns the cached token or null. When that gives nothing, an async request
            // is registered with this activity as its scope, so the callback is tied to the
            // activity's lifecycle.
            token = FirebaseInstanceId.getInstance().getToken();
            Log.d("Firbase id login", "Refreshed token present: " + (token != null && !token.equals("")));
            if (token == null || token.equals("")) {
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        token = instanceIdResult.getToken();
                        token = FirebaseInstanceId.getInstance().getToken();
                        Log.e("Updated Token", "Token present: " + (token != null));
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while fetching the token is only logged; the screen still works and logs
            // in with whatever token holds.
            e.printStackTrace();
        }
        // Covers the case where getToken returned null without the async branch setting anything
        // yet.
        if (token == null)
            token = "";

        presenter = new LoginPresenter(this);

    }

    /**
     * Every id listed in the annotation is sent to this one method and told apart by view id.
     */
    @OnClick({R.id.backImage, R.id.button_login, R.id.forgotPayrolltxt, R.id.linkNewUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;

            case R.id.linkNewUser:
                // Started without finish, so back from sign-up or password reset returns to this
                // screen.
                startActivity(new Intent(this, SetupProfileActivity.class));
                break;

            case R.id.forgotPayrolltxt:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

            case R.id.button_login:
                getLogin();
                break;
        }
    }

    /**
     * Both fields are read on each tap, and the token is taken as it stands at that moment;
     * loginUser runs only when every check in checkValidation passes.
     */
    private void getLogin() {
        String email = emailEdit.getText().toString();
        String pass = payrollEdit.getText().toString();

        if (checkValidation()) {
            presenter.loginUser(email, pass, token, type);
        }
    }

    /**
     * Starts MoreWebLinkActivity with the "url" and "heading" extras, which are the keys that
     * activity reads in onCreate.
     */
    private void openWebView(String url, String heading) {
        Intent it = new Intent(this, MoreWebLinkActivity.class);
        it.putExtra("url", url);
        it.putExtra("heading", heading);
        startActivity(it);
    }


    /**
     * Checks run in order and stop at the first failure: empty email, then malformed email, then
     * empty payroll number. So an empty payroll field is reported only once the email is valid.
     */
    private Boolean checkValidation() {
        // email valid or not
        if (_utils.checkEmpty(emailEdit, "Email")) {
            return false;
        } else if (!common.isEmailValid(emailEdit.getText().toString())) {
            presenter.setErrorMessage("Please enter valid Email.");
            return false;
        } else if (_utils.checkEmpty(payrollEdit, "Payroll number")) {
            return false;
        }

        return true;
    }
    @Override
    public void error(String message) {
        common.showMsgOnUI(message, LoginActivity.this);
    }

    @Override
    public <T> void updateViews(T data) {
        // The cast is unchecked; the presenter must deliver a LoginBean here.
        LoginBean loginBean = (LoginBean) data;
        // On success, user_id, name and isLogin are stored. MainActivity reads isLogin in onCreate
        // and onRestart to choose its toolbar buttons. Finishing keeps login out of the back stack.
        if (loginBean.status == 1) {
             userId = loginBean.userId;
            sharedPrefsHelper.put("user_id", userId);
            sharedPrefsHelper.put("name", loginBean.nurseName);
            sharedPrefsHelper.put("isLogin", true);
            common.showMsgOnUI("Login successfully", LoginActivity.this);
            startActivity(new Intent(this, MyProfileActivity.class));
            finish();
        } else {
            // The dialog is closed before the error text is shown, so the message is not left
            // behind a spinner.
            common.dismissDialog();
            presenter.setErrorMessage(loginBean.message);
        }
    }

    @Override
    public <T> void onFalseViews(T data) {
    }

    @Override
    public void setActionBarData(String pageTitle) {

    }

    @Override
    public void setFooterName(String accept) {

    }
}
