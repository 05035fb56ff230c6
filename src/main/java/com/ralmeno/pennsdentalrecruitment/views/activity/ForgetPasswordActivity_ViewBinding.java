/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to the views in its layout,
 * and undoes that on unbind. The constructor finds the title and email views and stores them in
 * the activity's fields. It then gives the send and back views debouncing click listeners that
 * forward to target.onClick. Those two views are kept so unbind can remove their listeners, and
 * unbind may run only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View btnSendForgotView;
    private View backImageView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches the activity's whole window decor view, so it must run after setContentView or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        target.editTextForgtPass = Utils.findRequiredViewAsType(source, R.id.forgotPassEdit, "field 'editTextForgtPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSendForgot, "method 'onClick'");
        btnSendForgotView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap on send does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
        backImageView = view;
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
        ForgetPasswordActivity target = this.target;
        // The first call sets target to null, so any second call fails here instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.editTextForgtPass = null;

        // Removing the listeners drops their references to the activity held by the views.
        btnSendForgotView.setOnClickListener(null);
        btnSendForgotView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
    }
}
