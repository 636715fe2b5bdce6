package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import g0.b_2;
import g0.c_2;

/**
 * Wires this expert form onto the target activity: five EditText fields plus the submit and back
 * clicks. The activity must keep these field names, view types and method signatures.
 */
public class ZhuanJiaRzActivity_ViewBinding implements Unbinder {
  private ZhuanJiaRzActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public ZhuanJiaRzActivity_ViewBinding(final ZhuanJiaRzActivity target, View source) {
    this.target = target;

    View view;
    target.zhuanjia_realname = c_2.c(source, R.id.zhuanjia_realname, "field 'zhuanjia_realname'", EditText.class);
    target.zhuanjia_telephone = c_2.c(source, R.id.zhuanjia_telephone, "field 'zhuanjia_telephone'", EditText.class);
    target.zhuanjia_unit = c_2.c(source, R.id.zhuanjia_unit, "field 'zhuanjia_unit'", EditText.class);
    target.zhuanjia_office = c_2.c(source, R.id.zhuanjia_office, "field 'zhuanjia_office'", EditText.class);
    target.zhuanjia_zhicheng = c_2.c(source, R.id.zhuanjia_zhicheng, "field 'zhuanjia_zhicheng'", EditText.class);
    view = c_2.b(source, R.id.zhuajia_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    // Each listener only forwards the clicked view to the activity method named in its description
    // string.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onSubmitClick(v);
      }
    });
    view = c_2.b(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onBack(v);
      }
    });
  }
}
