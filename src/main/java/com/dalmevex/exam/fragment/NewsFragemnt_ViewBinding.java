/*
 * Fills the fragment's view fields from its inflated layout and clears them again on unbind.
 */
package com.dalmevex.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsFragemnt_ViewBinding implements Unbinder {
  private NewsFragemnt target;

  /**
   * Looks up each required view by id and casts it to the field's type; a missing view or a wrong
   * type makes the lookup throw with the field named in the message.
   */
  @UiThread
  public NewsFragemnt_ViewBinding(NewsFragemnt target, View source) {
    this.target = target;

    target.new_banner = Utils.findRequiredViewAsType(source, R.id.news_banner, "field 'new_banner'", Banner.class);
    target.newslist = Utils.findRequiredViewAsType(source, R.id.list, "field 'newslist'", RecyclerView.class);
    target.title_list = Utils.findRequiredViewAsType(source, R.id.noti_title_list, "field 'title_list'", RecyclerView.class);
    target.ptrframe_layout = Utils.findRequiredViewAsType(source, R.id.noti_ptrframe_layout, "field 'ptrframe_layout'", PtrFrameLayout.class);
    target.noting = Utils.findRequiredViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NewsFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, a late reply finds a null refresh frame, which loadNews checks
    // before using it.
    target.new_banner = null;
    target.newslist = null;
    target.title_list = null;
    target.ptrframe_layout = null;
    target.noting = null;
    target.date = null;
    target.image = null;
  }
}
