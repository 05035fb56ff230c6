/*
 * Looks up the four TextViews of a notification row (message, time, date, title) and stores them
 * in RecyclerNotifyAdapter.ViewHolder. unbind sets each back to null.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class RecyclerNotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerNotifyAdapter.ViewHolder target;

  @UiThread
  public RecyclerNotifyAdapter$ViewHolder_ViewBinding(RecyclerNotifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view is not a TextView. The
    // quoted text names the field in the error.
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.txtnotification, "field 'messageTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.ttime, "field 'timeTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.tdate, "field 'dateTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerNotifyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTxt = null;
    target.timeTxt = null;
    target.dateTxt = null;
    target.titleTxt = null;
  }
}
