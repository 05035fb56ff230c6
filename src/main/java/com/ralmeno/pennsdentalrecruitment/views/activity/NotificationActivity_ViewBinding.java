/*
 * Binds NotificationActivity's title and list views and sends back-button taps to its onClick;
 * unbind clears those fields and the listener. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Calling unbind a second time throws.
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

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * The back button has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View backImageView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.notificationRecycle = Utils.findRequiredViewAsType(source, R.id.recyclerNotification, "field 'notificationRecycle'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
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
    NotificationActivity target = this.target;
    // The target is cleared first, so any later call takes this throwing branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRecycle = null;
    target.titleTxt = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
