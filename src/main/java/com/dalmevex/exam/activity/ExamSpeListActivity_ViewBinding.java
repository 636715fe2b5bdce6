/*
 * Connects ExamSpeListActivity's bound fields to the views under a given root and wires its two
 * click targets. The constructor looks up each id in source, where a missing view or wrong type
 * throws with the quoted description. It stores each view in the target's package-private field,
 * and for back and to_pay it installs a debouncing listener that forwards to target.onClick.
 * unbind can run once: it clears every field and detaches both listeners.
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

public class ExamSpeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the already-unbound check.
   */
  private ExamSpeListActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's own back field has been
   * cleared.
   */
  private View viewBack;

  private View viewToPay;

  /**
   * source must already hold the inflated layout. The activity calls ButterKnife.bind(this) right
   * after setContentView.
   */
  @UiThread
  public ExamSpeListActivity_ViewBinding(final ExamSpeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding, so a double tap on
    // to_pay does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pay = Utils.findRequiredViewAsType(source, R.id.view_pay, "field 'view_pay'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time2_desc = Utils.findRequiredViewAsType(source, R.id.time2_desc, "field 'time2_desc'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_pay, "field 'to_pay' and method 'onClick'");
    target.to_pay = Utils.castView(view, R.id.to_pay, "field 'to_pay'", LinearLayout.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price_title = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'price_title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.baomingfeiyong_ = Utils.findRequiredViewAsType(source, R.id.baomingfeiyong_, "field 'baomingfeiyong_'", TextView.class);
    target.baomingfeiyong = Utils.findRequiredViewAsType(source, R.id.baomingfeiyong, "field 'baomingfeiyong'", LinearLayout.class);
    target.baomingjiezhi_ = Utils.findRequiredViewAsType(source, R.id.baomingjiezhi_, "field 'baomingjiezhi_'", TextView.class);
    target.baomingjiezhi = Utils.findRequiredViewAsType(source, R.id.baomingjiezhi, "field 'baomingjiezhi'", LinearLayout.class);
    target.baomingstate_word = Utils.findRequiredViewAsType(source, R.id.baomingstate_word, "field 'baomingstate_word'", TextView.class);
    target.dismissreason_line = Utils.findRequiredViewAsType(source, R.id.dismissreason_line, "field 'dismissreason_line'", TextView.class);
    target.dismissreason_layout = Utils.findRequiredViewAsType(source, R.id.dismissreason_layout, "field 'dismissreason_layout'", LinearLayout.class);
    target.dismissreason_word = Utils.findRequiredViewAsType(source, R.id.dismissreason_word, "field 'dismissreason_word'", TextView.class);
    target.baomingxinxi_layout = Utils.findRequiredViewAsType(source, R.id.baomingxinxi_layout, "field 'baomingxinxi_layout'", LinearLayout.class);
  }

  /**
   * Clears this.target before the fields, so a second call hits the null check and throws instead
   * of repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamSpeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.view_pay = null;
    target.title = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.time1 = null;
    target.time2 = null;
    target.time2_desc = null;
    target.web_view = null;
    target.money = null;
    target.to_pay = null;
    target.price_title = null;
    target.price = null;
    target.baomingfeiyong_ = null;
    target.baomingfeiyong = null;
    target.baomingjiezhi_ = null;
    target.baomingjiezhi = null;
    target.baomingstate_word = null;
    target.dismissreason_line = null;
    target.dismissreason_layout = null;
    target.dismissreason_word = null;
    target.baomingxinxi_layout = null;

    // Removing the listeners drops the views' references to the anonymous forwarders, which hold
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
