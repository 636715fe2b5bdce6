package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * ButterKnife.bind reaches this class by the "_ViewBinding" name and (target, View) constructor.
 * The types here must match the activity's fields: pass_image is an ImageView, sure a Button, back
 * a LinearLayout, the rest TextViews.
 */
public class TestAnswerActivity_ViewBinding implements Unbinder {
  private TestAnswerActivity target;

  private View sureView;

  private View backView;

  @UiThread
  public TestAnswerActivity_ViewBinding(final TestAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.glode = c_2.c(source, R.id.glode, "field 'glode'", TextView.class);
    target.title1 = c_2.c(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = c_2.c(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = c_2.c(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = c_2.c(source, R.id.title4, "field 'title4'", TextView.class);
    target.title5 = c_2.c(source, R.id.title5, "field 'title5'", TextView.class);
    target.title6 = c_2.c(source, R.id.title6, "field 'title6'", TextView.class);
    target.pass_image = c_2.c(source, R.id.pass_image, "field 'pass_image'", ImageView.class);
    target.title7 = c_2.c(source, R.id.title7, "field 'title7'", TextView.class);
    target.title8 = c_2.c(source, R.id.title8, "field 'title8'", TextView.class);
    target.title9 = c_2.c(source, R.id.title9, "field 'title9'", TextView.class);
    target.title10 = c_2.c(source, R.id.title10, "field 'title10'", TextView.class);
    target.tip = c_2.c(source, R.id.tip, "field 'tip'", TextView.class);
    // sure and back both call target.onClick, which branches on the view id. Each id bound here
    // therefore needs a matching check in onClick.
    view = c_2.b(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = c_2.a(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = c_2.a(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }
}
