/*
 * Binds the main_button RadioGroup of a MainActivity layout to the activity field and throws if
 * the id is missing or is not a RadioGroup; unbind nulls that field and throws if it is called
 * again.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.main_button = Utils.findRequiredViewAsType(source, R.id.main_button, "field 'main_button'", RadioGroup.class);
    }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_button = null;
  }
}
