/*
 * Binds the six view fields of UserInformationActivity from an inflated source view. It also wires
 * the avatar and back views to the activity's click handlers. The constructor must run after the
 * layout exists, or findRequiredView fails. unbind clears the fields and listeners and may run
 * only once.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInformationActivity_ViewBinding implements Unbinder {
  private UserInformationActivity target;

  private View userPictureView;

  private View backView;

  @UiThread
  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that is raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.user_picture, "field 'user_picture' and method 'onUserAvatarClick'");
    target.user_picture = Utils.castView(view, R.id.user_picture, "field 'user_picture'", ImageView.class);
    // The view is kept so unbind can detach its listener later.
    userPictureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onUserAvatarClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserAvatarClick(clicked);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later call is detected by the check above.
    this.target = null;

    target.user_picture = null;
    target.phone = null;
    target.realname = null;
    target.back = null;
    target.hospital = null;
    target.user_id = null;

    // Listeners are removed so the views no longer hold the activity.
    userPictureView.setOnClickListener(null);
    userPictureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
