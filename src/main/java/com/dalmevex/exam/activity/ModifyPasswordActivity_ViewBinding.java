/*
 * Connects a ModifyPasswordActivity to its layout. The constructor looks up twelve views by id and
 * stores them in the activity's fields. Taps on nine of those views go to the activity's single
 * onClick(View), which has to tell them apart by id. Those nine views are also kept in this
 * object, so unbind() can detach their listeners later. Construction needs the activity's layout
 * already in place, and unbind() may run only once: it nulls the activity's fields and the
 * listeners, and a second call throws.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value here is what marks the bindings as cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * These views are kept only so unbind() can remove the click listeners set on them; the
   * activity's own fields are nulled separately.
   */
  private View sureModifyView;
  private View backView;
  private View delete1View;
  private View delete2View;
  private View delete3View;
  private View hintPassword2View;
  private View hintPassword3View;
  private View seePassword2View;
  private View seePassword3View;

  /**
   * Runs on the main thread, and `source` is the view tree searched for every id. An id that is
   * not found, or that belongs to a different widget type, makes the lookup throw
   * IllegalStateException, so a layout lacking any of the twelve views fails here.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // The three password inputs get no listener, so each one is found and cast in a single call.
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
    // One local is reused for each clickable view: find it, cast it into the activity field,
    // remember it for unbind(), then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sure_modify, "field 'sure_modify' and method 'onClick'");
    target.sure_modify = Utils.castView(view, R.id.sure_modify, "field 'sure_modify'", TextView.class);
    sureModifyView = view;
    // The debouncing listener drops a tap that arrives before the main thread has run the
    // re-enable step queued by the previous debounced tap. That flag is shared by every such
    // listener, so it applies across all nine views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same activity method, which must switch on v.getId() to
        // know which view was tapped.
        target.onClick(v);
      }
    });
    // This view is a LinearLayout, so the cast names that type; any other widget under this id
    // would make castView throw.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onClick'");
    target.delete1 = Utils.castView(view, R.id.delete1, "field 'delete1'", ImageView.class);
    delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onClick'");
    target.delete2 = Utils.castView(view, R.id.delete2, "field 'delete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'onClick'");
    target.delete3 = Utils.castView(view, R.id.delete3, "field 'delete3'", ImageView.class);
    delete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_password2, "field 'hint_password2' and method 'onClick'");
    target.hint_password2 = Utils.castView(view, R.id.hint_password2, "field 'hint_password2'", ImageView.class);
    hintPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_password3, "field 'hint_password3' and method 'onClick'");
    target.hint_password3 = Utils.castView(view, R.id.hint_password3, "field 'hint_password3'", ImageView.class);
    hintPassword3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same find, cast, store and listen steps repeat for each remaining clickable view.
    view = Utils.findRequiredView(source, R.id.see_password2, "field 'see_password2' and method 'onClick'");
    target.see_password2 = Utils.castView(view, R.id.see_password2, "field 'see_password2'", ImageView.class);
    seePassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_password3, "field 'see_password3' and method 'onClick'");
    target.see_password3 = Utils.castView(view, R.id.see_password3, "field 'see_password3'", ImageView.class);
    seePassword3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind() throws from this point on.
    this.target = null;

    target.old_password = null;
    target.new_password = null;
    target.sure_password = null;
    target.sure_modify = null;
    target.back = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.hint_password2 = null;
    target.hint_password3 = null;
    target.see_password2 = null;
    target.see_password3 = null;

    // Setting a null listener drops the anonymous listener, which holds the activity through its
    // captured target.
    sureModifyView.setOnClickListener(null);
    sureModifyView = null;
    backView.setOnClickListener(null);
    backView = null;
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
    delete3View.setOnClickListener(null);
    delete3View = null;
    hintPassword2View.setOnClickListener(null);
    hintPassword2View = null;
    hintPassword3View.setOnClickListener(null);
    hintPassword3View = null;
    seePassword2View.setOnClickListener(null);
    seePassword2View = null;
    seePassword3View.setOnClickListener(null);
    seePassword3View = null;
  }
}
