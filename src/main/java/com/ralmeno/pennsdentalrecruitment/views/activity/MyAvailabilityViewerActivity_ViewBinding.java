/*
 * Wires the availability viewer screen's views into its activity's fields and sends taps on the
 * submit, add/remove and back controls to the activity's single onClick, which tells them apart by
 * view id. The constructor looks up each view by id under source and fails at once if one is
 * missing. Views that carry a listener are also kept in this object's own fields, because unbind
 * later needs them to detach those listeners. unbind may be called only once for each binding.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class MyAvailabilityViewerActivity_ViewBinding implements Unbinder {
  private MyAvailabilityViewerActivity target;

  private View btnSubmitAvailabilityView;

  private View btnAddRemoveAvailabilityView;

  /**
   * The back control has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View backImageView;

  @UiThread
  public MyAvailabilityViewerActivity_ViewBinding(MyAvailabilityViewerActivity target) {
    // Searches the whole window, so the activity must already have set its content view, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAvailabilityViewerActivity_ViewBinding(final MyAvailabilityViewerActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string names the field and method in the error raised when this id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.btnSubmitAvailability, "field 'btnSubmitAvailability' and method 'onClick'");
    target.btnSubmitAvailability = Utils.castView(view, R.id.btnSubmitAvailability, "field 'btnSubmitAvailability'", Button.class);
    btnSubmitAvailabilityView = view;
    // ButterKnife's debouncing listener drops repeat taps that land before the first one is
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddRemoveAvailability, "field 'btnAddRemoveAvailability' and method 'onClick'");
    target.btnAddRemoveAvailability = Utils.castView(view, R.id.btnAddRemoveAvailability, "field 'btnAddRemoveAvailability'", Button.class);
    btnAddRemoveAvailabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtAvailabilityLblOne = Utils.findRequiredViewAsType(source, R.id.txtAvailabilityLblOne, "field 'txtAvailabilityLblOne'", TextView.class);
    target.txtAvailabilityLblTwo = Utils.findRequiredViewAsType(source, R.id.txtAvailabilityLblTwo, "field 'txtAvailabilityLblTwo'", TextView.class);
    target.availabilityViewerCalendar = Utils.findRequiredViewAsType(source, R.id.availabilityViewerCalendar, "field 'availabilityViewerCalendar'", MaterialCalendarView.class);
    // Bound for clicks only, so nothing is assigned to the activity here.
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
    MyAvailabilityViewerActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the view fields were already set
    // to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnSubmitAvailability = null;
    target.btnAddRemoveAvailability = null;
    target.txtAvailabilityLblOne = null;
    target.txtAvailabilityLblTwo = null;
    target.availabilityViewerCalendar = null;

    // The anonymous listeners capture the activity, so they are removed here so the views stop
    // holding a reference to it.
    btnSubmitAvailabilityView.setOnClickListener(null);
    btnSubmitAvailabilityView = null;
    btnAddRemoveAvailabilityView.setOnClickListener(null);
    btnAddRemoveAvailabilityView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
