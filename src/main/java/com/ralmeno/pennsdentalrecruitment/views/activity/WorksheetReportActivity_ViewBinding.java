/*
 * Assigns WorksheetReportActivity's title and list fields from views in the layout and routes
 * back-button taps to the activity's onClick. unbind reverses this. The one-argument constructor
 * searches the activity's window decor view, and the two-argument form searches any given root.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class WorksheetReportActivity_ViewBinding implements Unbinder {
  private WorksheetReportActivity target;

  private View backImageView;

  @UiThread
  public WorksheetReportActivity_ViewBinding(WorksheetReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksheetReportActivity_ViewBinding(final WorksheetReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.reportRecycler, "field 'recyclerReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call onClick
    // twice.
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
    WorksheetReportActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.recyclerReport = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbind.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
