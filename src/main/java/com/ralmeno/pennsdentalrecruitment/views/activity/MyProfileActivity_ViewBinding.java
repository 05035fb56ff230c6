/*
 * Wires the profile screen's views into MyProfileActivity's fields and sends taps on seven
 * controls to its onClick, which switches on the view id. Each control that gets a listener is
 * also held in a private field so unbind can detach it. The ids given listeners here match the
 * ones listed in the activity's @OnClick annotation, so adding an id there needs its own lookup,
 * field and listener here. The constructor throws as soon as a required view is missing, and
 * unbind throws if it is called a second time.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.common.RoundedImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  /**
   * This view is reachable through the activity as imgEditProfile too, but keeping it here lets
   * unbind clear it after the activity field is nulled.
   */
  private View ediProfileBtnView;

  private View timeSheetBtnView;

  private View backImageView;

  private View complianceBtnView;

  private View messageBtnView;

  private View expensesBtnView;

  private View btnMyAvailabilityView;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // The string labels the field in the exception raised if the id is absent or the view is not a
    // TextView.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameTxt'", TextView.class);
    target.dobTxt = Utils.findRequiredViewAsType(source, R.id.dobText, "field 'dobTxt'", TextView.class);
    target.gdcTxt = Utils.findRequiredViewAsType(source, R.id.gdcText, "field 'gdcTxt'", TextView.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.contactText, "field 'contactTxt'", TextView.class);
    target.txtPostcode = Utils.findRequiredViewAsType(source, R.id.postcodeTxt, "field 'txtPostcode'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailTxt'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profilePic'", RoundedImageView.class);
    // The edit button is both assigned to a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.ediProfileBtn, "field 'imgEditProfile' and method 'onClick'");
    target.imgEditProfile = Utils.castView(view, R.id.ediProfileBtn, "field 'imgEditProfile'", ImageView.class);
    ediProfileBtnView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The timesheet and later buttons have no activity field; the reference kept here is the only
    // one.
    view = Utils.findRequiredView(source, R.id.timeSheetBtn, "method 'onClick'");
    timeSheetBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.complianceBtn, "method 'onClick'");
    complianceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'onClick'");
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.expensesBtn, "method 'onClick'");
    expensesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyAvailability, "method 'onClick'");
    btnMyAvailabilityView = view;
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
    MyProfileActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the listener fields after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.nameTxt = null;
    target.dobTxt = null;
    target.gdcTxt = null;
    target.contactTxt = null;
    target.txtPostcode = null;
    target.emailTxt = null;
    target.profilePic = null;
    target.imgEditProfile = null;

    // Listeners capture the activity, so they are detached before the references are dropped.
    ediProfileBtnView.setOnClickListener(null);
    ediProfileBtnView = null;
    timeSheetBtnView.setOnClickListener(null);
    timeSheetBtnView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    complianceBtnView.setOnClickListener(null);
    complianceBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    expensesBtnView.setOnClickListener(null);
    expensesBtnView = null;
    btnMyAvailabilityView.setOnClickListener(null);
    btnMyAvailabilityView = null;
  }
}
