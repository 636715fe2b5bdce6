/*
 * Connects WebViewActivity's web view, title and back button to the inflated layout, and sends
 * back-button taps to onBackClick. unbind clears every field and the listener, and throws if it is
 * called twice.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private WebViewActivity target;

  /**
   * Held so unbind can later remove the click listener from this exact view.
   */
  private View goBackView;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_message, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onBackClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", LinearLayout.class);
    goBackView = view;
    // Debounced, so repeated quick taps on the back button call onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The title view is bound after the listener; the order has no effect because each field is
    // independent.
    target.web_title = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'web_title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.go_back = null;
    target.web_title = null;

    // Removing the listener keeps the view from holding a reference to the unbound activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
