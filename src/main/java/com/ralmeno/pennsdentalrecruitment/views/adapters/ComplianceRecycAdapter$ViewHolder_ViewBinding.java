/*
 * Assigns ComplianceRecycAdapter.ViewHolder's btnViewPdf from the row's viewPdfBtn view and sets
 * it back to null in unbind.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class ComplianceRecycAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplianceRecycAdapter.ViewHolder target;

  @UiThread
  public ComplianceRecycAdapter$ViewHolder_ViewBinding(ComplianceRecycAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no viewPdfBtn or that view is not a Button, naming btnViewPdf in the
    // message.
    target.btnViewPdf = Utils.findRequiredViewAsType(source, R.id.viewPdfBtn, "field 'btnViewPdf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplianceRecycAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnViewPdf = null;
  }
}
