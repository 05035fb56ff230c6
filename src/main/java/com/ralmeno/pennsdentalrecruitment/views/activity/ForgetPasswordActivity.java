/*
 * Screen that takes an email address and asks ForgotPasswordPresenter to send a password reset for
 * it. The send button checks the field here first, then calls presenter.forgotPass. The presenter
 * replies through updateViews with a ForgetPasswordBean, or through error with a message. A status
 * of 1 shows the server message and replaces this screen with LoginActivity. Any other status
 * hands the message back to the presenter's error path.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.ForgetPasswordBean;
import com.ralmeno.pennsdentalrecruitment.presenter.ForgotPasswordPresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

public class ForgetPasswordActivity extends BaseActivity implements UpdateUiViews {

    @BindView(R.id.forgotPassEdit)
    EditText editTextForgtPass;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    ForgotPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
       txtTitle.setText("Forgot Password");
        // Created after binding so presenter callbacks find the views already bound; the presenter
        // is given this activity, which implements UpdateUiViews, as the target of its replies.
        presenter = new ForgotPasswordPresenter(this);
    }

    @OnClick({R.id.backImage, R.id.btnSendForgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;

            case R.id.btnSendForgot:
                getPassword();
                break;
        }
    }

    /**
     * The text is read before validation but is sent only when checkValidation passes, so an empty
     * or malformed address never reaches the presenter.
     */
    private void getPassword() {
        String email = editTextForgtPass.getText().toString();
        if (checkValidation()) {
            presenter.forgotPass(email);
        }
    }

    @Override
    public void error(String message) {
        common.showMsgOnUI(message, ForgetPasswordActivity.this);
    }

    @Override
    public <T> void updateViews(T data) {
        // The cast is unchecked, so the presenter for this screen must pass a ForgetPasswordBean
        // here or a ClassCastException is thrown.
        ForgetPasswordBean forgetPasswordBean = (ForgetPasswordBean) data;
        if (forgetPasswordBean.status == 1) {
            common.showMsgOnUI(forgetPasswordBean.message, ForgetPasswordActivity.this);
            startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
            // Finishing after starting LoginActivity keeps the reset form out of the back stack.
            finish();
        } else {
            // A non-success status is not shown directly; the server message goes through the
            // presenter so it reaches the screen the same way validation errors do.
            presenter.setErrorMessage(forgetPasswordBean.message);
        }
    }

    @Override
    public <T> void onFalseViews(T data) {

    }

    /**
     * Stops at the first failing check. An empty field is reported by _utils.checkEmpty itself,
     * and a malformed address through the presenter, so each tap shows at most one message.
     */
    private Boolean checkValidation() {
        // email valid or not
        if (_utils.checkEmpty(editTextForgtPass, "Email")) {
            return false;
        } else if (!common.isEmailValid(editTextForgtPass.getText().toString())) {
            presenter.setErrorMessage("Please enter valid Email.");
            return false;
        }

        return true;
    }

    @Override
    public void setActionBarData(String pageTitle) {

    }

    @Override
    public void setFooterName(String accept) {

    }
}
