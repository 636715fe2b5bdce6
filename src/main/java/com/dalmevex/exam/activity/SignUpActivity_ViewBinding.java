package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * ButterKnife.bind finds this class through the "_ViewBinding" name. Both views route to the
 * single onClick, which tells them apart by view id.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View backView;

  private View goStudyView;

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // back is bound before go_study, the reverse of the annotation order. This has no effect
    // because each view gets its own listener.
    View view;
    view = c_2.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = c_2.a(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.go_study, "field 'go_study' and method 'onClick'");
    target.go_study = c_2.a(view, R.id.go_study, "field 'go_study'", TextView.class);
    goStudyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }
}
