/*
 * Binds QuestionWebActivity's views. The constructor looks up web_view and nav_title and stores
 * them in the activity's fields, then wires the back view to onBackClick. unbind clears those
 * fields and the listener, and must run only once.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.exam.R;

public class QuestionWebActivity_ViewBinding implements Unbinder {
  private QuestionWebActivity target;

  private View backView;

  @UiThread
  public QuestionWebActivity_ViewBinding(final QuestionWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops a click that follows too quickly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    QuestionWebActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
