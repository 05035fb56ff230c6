/*
 * Connects SetupProfileActivity's fields to views in its layout, routes four click targets to its
 * onClick, and reverses all of this in unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor finds each id, casts it to the field's type
 * and assigns it to the activity. Views that also take clicks are kept in this object's own
 * fields, so unbind can remove their listeners after it has cleared the activity's references.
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
import com.ralmeno.pennsdentalrecruitment.views.common.RoundedImageView;

public class SetupProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private SetupProfileActivity target;

  /**
   * These four hold the clickable views so unbind can detach their listeners, even for backImage
   * and submitButton, which have no field on the activity.
   */
  private View imageProfileClick
          ;

  private View dobClick
          ;

  private View backClick
          ;

  private View submitClick;

  @UiThread
  public SetupProfileActivity_ViewBinding(SetupProfileActivity target) {
    // Searching from the decor view requires the content view to be set already, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupProfileActivity_ViewBinding(final SetupProfileActivity target, View source) {
    this.target = target;

    View view;
    // A required id missing from the layout makes the lookup throw, and the description string is
    // used only to name the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageProfile, "field 'profileImage' and method 'onClick'");
    target.profileImage = Utils.castView(view, R.id.imageProfile, "field 'profileImage'", RoundedImageView.class);
    imageProfileClick
            = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.textName, "field 'nameEdit'", EditText.class);
    target.lastNameEdit = Utils.findRequiredViewAsType(source, R.id.textLastName, "field 'lastNameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'emailEdit'", EditText.class);
    target.contactEdit = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'contactEdit'", EditText.class);
    target.payrollEdit = Utils.findRequiredViewAsType(source, R.id.textPayroll, "field 'payrollEdit'", EditText.class);
    target.regiEdit = Utils.findRequiredViewAsType(source, R.id.textRegiNumbr, "field 'regiEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textDobSetup, "field 'dobEdit' and method 'onClick'");
    target.dobEdit = Utils.castView(view, R.id.textDobSetup, "field 'dobEdit'", EditText.class);
    dobClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.postcodeEdit = Utils.findRequiredViewAsType(source, R.id.postCode, "field 'postcodeEdit'", EditText.class);
    // Only a listener is bound here; the activity keeps no reference to the back image or the
    // submit button.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClick'");
    submitClick = view;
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
    SetupProfileActivity target = this.target;
    // Without this check, a second call would fail on the click fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.profileImage = null;
    target.nameEdit = null;
    target.lastNameEdit = null;
    target.emailEdit = null;
    target.contactEdit = null;
    target.payrollEdit = null;
    target.regiEdit = null;
    target.dobEdit = null;
    target.postcodeEdit = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep.
    imageProfileClick.setOnClickListener(null);
    imageProfileClick
            = null;
    dobClick.setOnClickListener(null);
    dobClick
            = null;
    backClick.setOnClickListener(null);
    backClick
            = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
