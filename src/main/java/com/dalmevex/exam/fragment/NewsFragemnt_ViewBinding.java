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

import viewbinding.ViewFinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsFragemnt_ViewBinding implements Unbinder {
  private NewsFragemnt target;

  @UiThread
  public NewsFragemnt_ViewBinding(NewsFragemnt target, View source) {
    this.target = target;

    // The label string names the target field, so keep it in step if a field is renamed.
    target.new_banner = ViewFinder.findViewAsType(source, R.id.news_banner, "field 'new_banner'", Banner.class);
    target.newslist = ViewFinder.findViewAsType(source, R.id.list, "field 'newslist'", RecyclerView.class);
    target.title_list = ViewFinder.findViewAsType(source, R.id.noti_title_list, "field 'title_list'", RecyclerView.class);
    target.ptrframe_layout = ViewFinder.findViewAsType(source, R.id.noti_ptrframe_layout, "field 'ptrframe_layout'", PtrFrameLayout.class);
    target.noting = ViewFinder.findViewAsType(source, R.id.noting, "field 'noting'", LinearLayout.class);
    target.date = ViewFinder.findViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = ViewFinder.findViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }
}
