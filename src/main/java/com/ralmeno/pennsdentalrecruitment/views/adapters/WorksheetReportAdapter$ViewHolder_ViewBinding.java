/*
 * Fills the eight TextView fields of WorksheetReportAdapter.ViewHolder from one report row: date,
 * start, end, total and lunch times, comment, practice and booking type. unbind sets all eight
 * back to null and refuses to run a second time.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class WorksheetReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorksheetReportAdapter.ViewHolder target;

  @UiThread
  public WorksheetReportAdapter$ViewHolder_ViewBinding(WorksheetReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row or is not a TextView, and the quoted
    // text names the field in the error. The first lookup that fails stops the rest.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'txtDate'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.startTimeTxt, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.endTimeTxt, "field 'txtEndTime'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.totalTimeTxt, "field 'txtTotalTime'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'txtComment'", TextView.class);
    target.txtPractice = Utils.findRequiredViewAsType(source, R.id.practiceTxt, "field 'txtPractice'", TextView.class);
    target.txtLunchTime = Utils.findRequiredViewAsType(source, R.id.lunchTimeTxt, "field 'txtLunchTime'", TextView.class);
    target.txtBooking = Utils.findRequiredViewAsType(source, R.id.txtBookingType, "field 'txtBooking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksheetReportAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtTotalTime = null;
    target.txtComment = null;
    target.txtPractice = null;
    target.txtLunchTime = null;
    target.txtBooking = null;
  }
}
