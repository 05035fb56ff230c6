/*
 * Binds DocumentViewer's WebView, ImageView and title TextView by id lookup in a root view and
 * wires the back image's click to onClick. unbind clears those fields and the listener. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Calling unbind a second time throws IllegalStateException.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class DocumentViewer_ViewBinding implements Unbinder {
  private DocumentViewer target;

  private View backImageView;

  @UiThread
  public DocumentViewer_ViewBinding(DocumentViewer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentViewer_ViewBinding(final DocumentViewer target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is of
    // another type, naming the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_documentview, "field 'webView'", WebView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.mActionBarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mActionBarTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backImageView = view;
    // The debouncing listener drops a second click that comes before the first is handled, so one
    // tap burst calls onClick once.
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
    DocumentViewer target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.imageView = null;
    target.mActionBarTxt = null;

    // Removing the listener breaks the view's link back to the Activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
