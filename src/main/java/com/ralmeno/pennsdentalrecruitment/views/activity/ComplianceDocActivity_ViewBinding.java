/*
 * Binds ComplianceDocActivity's title TextView and RecyclerView by id lookup in a root view and
 * wires the back image's click to onClick. unbind reverses this. The one-argument constructor
 * searches the window's decor view, so it has to run after setContentView.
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

public class ComplianceDocActivity_ViewBinding implements Unbinder {
  private ComplianceDocActivity target;

  private View backImageView;

  @UiThread
  public ComplianceDocActivity_ViewBinding(ComplianceDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplianceDocActivity_ViewBinding(final ComplianceDocActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException if the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    target.recyclerCompliance = Utils.findRequiredViewAsType(source, R.id.compliaceRecycler, "field 'recyclerCompliance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backImageView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so
    // finish is not triggered twice by one tap burst.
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
    ComplianceDocActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.recyclerCompliance = null;

    // Detaching the listener drops the view's reference to the Activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
