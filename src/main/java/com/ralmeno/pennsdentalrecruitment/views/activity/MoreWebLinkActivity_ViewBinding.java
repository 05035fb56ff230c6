/*
 * Wires a MoreWebLinkActivity to its views in ButterKnife's pattern. The constructor looks up the
 * toolbar title and web view by id into the activity's fields, and routes clicks on the back image
 * to the activity's onClick. unbind later drops those references and the listener, so the binding
 * no longer holds the activity.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class MoreWebLinkActivity_ViewBinding implements Unbinder {
  private MoreWebLinkActivity target;

  private View backImageView;

  @UiThread
  public MoreWebLinkActivity_ViewBinding(MoreWebLinkActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWebLinkActivity_ViewBinding(final MoreWebLinkActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.htmlWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'htmlWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    // The back image is kept here only so unbind can detach its listener.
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
    MoreWebLinkActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.htmlWebView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
