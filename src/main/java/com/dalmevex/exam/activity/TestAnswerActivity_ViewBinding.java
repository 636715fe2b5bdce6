/*
 * Fills TestAnswerActivity's result labels, pass image, sure button and back row from its layout,
 * and sends taps on sure and back to the activity's single onClick. unbind nulls every bound field
 * on the activity and detaches both listeners. It may run only once, since a second call finds
 * target null and throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestAnswerActivity_ViewBinding implements Unbinder {
  private TestAnswerActivity target;

  private View sureView;

  private View backView;

  @UiThread
  public TestAnswerActivity_ViewBinding(final TestAnswerActivity target, View source) {
    this.target = target;

    View view;
    // These lookups also check the type: a view under one of these ids that is not a TextView, or
    // not an ImageView for pass_image, makes the lookup throw rather than bind.
    target.glode = Utils.findRequiredViewAsType(source, R.id.glode, "field 'glode'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
    target.pass_image = Utils.findRequiredViewAsType(source, R.id.pass_image, "field 'pass_image'", ImageView.class);
    target.title7 = Utils.findRequiredViewAsType(source, R.id.title7, "field 'title7'", TextView.class);
    target.title8 = Utils.findRequiredViewAsType(source, R.id.title8, "field 'title8'", TextView.class);
    target.title9 = Utils.findRequiredViewAsType(source, R.id.title9, "field 'title9'", TextView.class);
    target.title10 = Utils.findRequiredViewAsType(source, R.id.title10, "field 'title10'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // sure and back share onClick, so the activity must branch on the view id. Each view is also
    // kept here, as sureView or backView, for unbind.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check turns a repeat unbind into an IllegalStateException; otherwise the
    // already-nulled listener fields would raise a NullPointerException. The local copy lets the
    // activity's fields be cleared after this.target is nulled.
    TestAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glode = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.title5 = null;
    target.title6 = null;
    target.pass_image = null;
    target.title7 = null;
    target.title8 = null;
    target.title9 = null;
    target.title10 = null;
    target.tip = null;
    target.sure = null;
    target.back = null;

    // Each anonymous listener holds the activity through the captured target, so detaching them
    // releases it from the views.
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
