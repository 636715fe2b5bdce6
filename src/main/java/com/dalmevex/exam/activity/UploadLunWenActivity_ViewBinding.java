package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * ButterKnife.bind finds this class via the "_ViewBinding" name. copy_url calls onKaoHeBack, so
 * renaming that handler means changing the call here too.
 */
public class UploadLunWenActivity_ViewBinding implements Unbinder {
  private UploadLunWenActivity target;

  private View copyUrlView;

  private View backView;

  @UiThread
  public UploadLunWenActivity_ViewBinding(final UploadLunWenActivity target, View source) {
    this.target = target;

    View view;
    target.url_link = c_2.c(source, R.id.url_link, "field 'url_link'", TextView.class);
    view = c_2.b(source, R.id.copy_url, "field 'copy_url' and method 'onKaoHeBack'");
    target.copy_url = c_2.a(view, R.id.copy_url, "field 'copy_url'", RelativeLayout.class);
    copyUrlView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onKaoHeBack(v);
      }
    });
    // iv_back has no field on the activity; only its View is kept.
    view = c_2.b(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onBack(v);
      }
    });
  }
}
