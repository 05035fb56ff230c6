/*
 * Connects LoginActivity's three annotated fields and its onClick handler to views in the
 * activity's layout. The constructor fills the title, email and payroll fields by id. It then
 * attaches debouncing listeners to the back, login, sign-up and forgot-payroll views, each
 * forwarding the clicked view to target.onClick, which switches on its id. The four listened views
 * are kept in fields so unbind can detach them. Unbind clears the activity's fields and throws if
 * called twice.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View backImageView;
    private View buttonLoginView;
    private View linkNewUserView;
    private View forgotPayrolltxtView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the layout lacks the id or the
        // view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.txtEmailLogin, "field 'emailEdit'", EditText.class);
        target.payrollEdit = Utils.findRequiredViewAsType(source, R.id.txtPayrollNum, "field 'payrollEdit'", EditText.class);
        // These views are only click targets with no field in the activity, so findRequiredView is
        // used without a cast.
        view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
        backImageView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap sends at most
        // one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onClick'");
        buttonLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linkNewUser, "method 'onClick'");
        linkNewUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgotPayrolltxt, "method 'onClick'");
        forgotPayrolltxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled by the first call, which makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.emailEdit = null;
        target.payrollEdit = null;

        // Listeners are removed from each view before its reference is dropped, so the views no
        // longer hold the activity.
        backImageView.setOnClickListener(null);
        backImageView = null;
        buttonLoginView.setOnClickListener(null);
        buttonLoginView = null;
        linkNewUserView.setOnClickListener(null);
        linkNewUserView = null;
        forgotPayrolltxtView.setOnClickListener(null);
        forgotPayrolltxtView = null;
    }
}
