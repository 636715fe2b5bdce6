package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import binder.ClickListener;
import binder.ViewFinder;

/**
 * Binds the password screen's views into the activity's fields and sends every click to the
 * activity's single onClick.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View sureModifyView;
  private View backView;
  private View delete1View;
  private View delete2View;
  private View delete3View;
  private View hintPassword2View;
  private View hintPassword3View;
  private View seePassword2View;
  private View seePassword3View;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // The three inputs are bound as fields only and get no listener.
    target.old_password = ViewFinder.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password = ViewFinder.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.sure_password = ViewFinder.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
    View view;
    // Each clickable view is looked up once. The same instance is then cast into the field and
    // given the listener, so the two can never point at different views.
    view = ViewFinder.findRequiredView(source, R.id.sure_modify, "field 'sure_modify' and method 'onClick'");
    target.sure_modify = ViewFinder.castView(view, R.id.sure_modify, "field 'sure_modify'", TextView.class);
    // The binding keeps its own reference to each view it attached a listener to, separate from
    // the activity's field.
    sureModifyView = view;
    // All nine listeners call the same target.onClick with the clicked view, so that method has to
    // branch on the view id. A new clickable view needs both a block here and a case there.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = ViewFinder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onClick'");
    target.delete1 = ViewFinder.castView(view, R.id.delete1, "field 'delete1'", ImageView.class);
    delete1View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onClick'");
    target.delete2 = ViewFinder.castView(view, R.id.delete2, "field 'delete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'onClick'");
    target.delete3 = ViewFinder.castView(view, R.id.delete3, "field 'delete3'", ImageView.class);
    delete3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.hint_password2, "field 'hint_password2' and method 'onClick'");
    target.hint_password2 = ViewFinder.castView(view, R.id.hint_password2, "field 'hint_password2'", ImageView.class);
    hintPassword2View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.hint_password3, "field 'hint_password3' and method 'onClick'");
    target.hint_password3 = ViewFinder.castView(view, R.id.hint_password3, "field 'hint_password3'", ImageView.class);
    hintPassword3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.see_password2, "field 'see_password2' and method 'onClick'");
    // Cast to ImageView, so the layout's see_password2 must be an ImageView or a subclass of it.
    target.see_password2 = ViewFinder.castView(view, R.id.see_password2, "field 'see_password2'", ImageView.class);
    seePassword2View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.see_password3, "field 'see_password3' and method 'onClick'");
    target.see_password3 = ViewFinder.castView(view, R.id.see_password3, "field 'see_password3'", ImageView.class);
    seePassword3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
