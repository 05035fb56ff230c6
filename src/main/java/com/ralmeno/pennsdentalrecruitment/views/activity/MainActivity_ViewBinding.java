/*
 * Connects MainActivity's toolbar fields and its onClick handler to views in the activity's
 * layout. The title and back image are only looked up and stored. The login button, profile image
 * and logout button are stored in the activity and also get debouncing listeners that forward to
 * target.onClick. The three clickable views are kept here so unbind can detach their listeners
 * after clearing all five activity fields; a second unbind throws.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View loginButtonView;
    private View myProfileImageView;
    private View logoutBtnView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window decor view, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleText'", TextView.class);
        // This view is both a field and a click target, so it is found once and then cast with
        // castView, which throws naming the field if it is not a Button.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.loginButton, "field 'loginBtn'", Button.class);
        loginButtonView = view;
        // Debouncing drops rapid repeat taps, so a double tap opens LoginActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back image is stored only as a field, with no listener; MainActivity just hides it.
        target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myProfileImage, "field 'profileImage' and method 'onClick'");
        target.profileImage = Utils.castView(view, R.id.myProfileImage, "field 'profileImage'", ImageView.class);
        myProfileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onClick'");
        target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", ImageView.class);
        logoutBtnView = view;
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
        MainActivity target = this.target;
        // target becomes null on the first call, so calling unbind again throws instead of failing
        // on nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.loginBtn = null;
        target.backImage = null;
        target.profileImage = null;
        target.logoutBtn = null;

        // Listeners are detached before the view references are cleared, so the views stop
        // pointing at the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        myProfileImageView.setOnClickListener(null);
        myProfileImageView = null;
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
    }
}
