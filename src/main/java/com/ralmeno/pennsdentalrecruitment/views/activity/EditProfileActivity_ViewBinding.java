/*
 * Binds EditProfileActivity to its layout. It finds each view by id under a root view, by default
 * the window's decor view, casts it and stores it in the activity's field. Four views get
 * debounced click listeners that all call the activity's single onClick. Those four views are also
 * kept here, so that unbind can detach their listeners and null the activity's fields.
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

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View profileImageView;

  private View dobView;

  private View backImageView;

  private View submitButtonView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    // One lookup serves both the field and the click listener; a missing id throws with a message
    // that names both uses.
    view = Utils.findRequiredView(source, R.id.imageProfileEdit, "field 'profileImage' and method 'onClick'");
    target.profileImage = Utils.castView(view, R.id.imageProfileEdit, "field 'profileImage'", RoundedImageView.class);
    profileImageView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.textNameEdit, "field 'nameEdit'", EditText.class);
    target.lastNameEdit = Utils.findRequiredViewAsType(source, R.id.textNameLastEdit, "field 'lastNameEdit'", EditText.class);
    target.contactEdit = Utils.findRequiredViewAsType(source, R.id.textContactEdit, "field 'contactEdit'", EditText.class);
    target.regiEdit = Utils.findRequiredViewAsType(source, R.id.textRegiNumbrEdit, "field 'regiEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textDobSetupEdit, "field 'dobEdit' and method 'onClick'");
    target.dobEdit = Utils.castView(view, R.id.textDobSetupEdit, "field 'dobEdit'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editPostcode = Utils.findRequiredViewAsType(source, R.id.postcodeEdit, "field 'editPostcode'", EditText.class);
    // The back image has no field in the activity; it is bound only so its click reaches onClick,
    // and the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButtonEdit, "method 'onClick'");
    submitButtonView = view;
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
    EditProfileActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.profileImage = null;
    target.nameEdit = null;
    target.lastNameEdit = null;
    target.contactEdit = null;
    target.regiEdit = null;
    target.dobEdit = null;
    target.editPostcode = null;

    // Detaching the listeners drops their references to the activity; each view reference is then
    // nulled as well.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
