/*
 * Connects a LearningActivity to its inflated layout: the constructor looks up each required view
 * under source, casts it to the declared widget type and stores it in the activity's field, and
 * for clickable views installs a debouncing listener that forwards the click to the matching
 * activity method. The clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. unbind is meant to run once, after the constructor; it nulls every
 * activity field and listener it set and refuses a second call.
 */
package com.dalmevex.exam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.exam.R;

public class LearningActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LearningActivity target;

  /**
   * Each View field below holds a view that got a click listener here, kept only so unbind can
   * remove that listener and drop the reference.
   */
  private View examDetailView;

  private View backView;

  private View jiaoxuedagangView;

  private View kejianView;

  private View shipinkechengView;

  private View zhibokechengView;

  private View jiaocaiView;

  private View lianxitikuView;

  private View monishitiView;

  private View lianxitiku2View;

  private View monishiti2View;

  private View kejian2View;

  private View kaoshiView;

  private View button3View;

  private View kaoshi2View;

  private View button2View;

  private View buttonView;

  private View learnTipView;

  private View qunliaoView;

  /**
   * Must run on the UI thread; any listed id absent from source makes the lookup throw, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field cast and a listener, or a listener
    // alone.
    View view;
    // The description string names the field and method, and appears in the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_exam_detail, "field 'examDetailTV' and method 'showExamDetail'");
    // castView checks the found view against TextView and throws with the field name if the layout
    // uses another widget type.
    target.examDetailTV = Utils.castView(view, R.id.tv_exam_detail, "field 'examDetailTV'", TextView.class);
    examDetailView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap normally
    // reaches showExamDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExamDetail(v);
      }
    });
    // Views with no click handler are fetched and cast in one call, and are not kept here because
    // unbind has no listener to remove from them.
    target.examStatusTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_status, "field 'examStatusTV'", TextView.class);
    target.examDateTV = Utils.findRequiredViewAsType(source, R.id.tv_exam_date, "field 'examDateTV'", TextView.class);
    target.majorName = Utils.findRequiredViewAsType(source, R.id.majorName, "field 'majorName'", TextView.class);
    target.examBtn = Utils.findRequiredViewAsType(source, R.id.btn_exam, "field 'examBtn'", Button.class);
    target.surveyLayout = Utils.findRequiredViewAsType(source, R.id.survey_layout, "field 'surveyLayout'", LinearLayout.class);
    target.llpxSurvey = Utils.findRequiredViewAsType(source, R.id.llpx_survey, "field 'llpxSurvey'", RelativeLayout.class);
    target.jdjxSurvey = Utils.findRequiredViewAsType(source, R.id.jdjx_survey, "field 'jdjxSurvey'", RelativeLayout.class);
    target.learnVideoHours = Utils.findRequiredViewAsType(source, R.id.tv_learn_hours, "field 'learnVideoHours'", TextView.class);
    // learn_tip is both stored as learnVideoMark and wired to onTipClick.
    view = Utils.findRequiredView(source, R.id.learn_tip, "field 'learnVideoMark' and method 'onTipClick'");
    target.learnVideoMark = Utils.castView(view, R.id.learn_tip, "field 'learnVideoMark'", ImageView.class);
    learnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipClick(v);
      }
    });
    target.recycleExamLib = Utils.findRequiredViewAsType(source, R.id.recycle_qbs, "field 'recycleExamLib'", LinearLayout.class);
    target.shitijiLayout = Utils.findRequiredViewAsType(source, R.id.shitiji_layout, "field 'shitijiLayout'", LinearLayout.class);
    target.iv_qunl = Utils.findRequiredViewAsType(source, R.id.iv_qunl, "field 'iv_qunl'", ImageView.class);
    target.upload_lunwen = Utils.findRequiredViewAsType(source, R.id.upload_lunwen, "field 'upload_lunwen'", RelativeLayout.class);
    target.jiezhi_time = Utils.findRequiredViewAsType(source, R.id.jiezhi_time, "field 'jiezhi_time'", TextView.class);
    target.lunwen_desc = Utils.findRequiredViewAsType(source, R.id.lunwen_desc, "field 'lunwen_desc'", TextView.class);
    // button3 likewise fills a field and forwards clicks to onbutton3Click; button3View and
    // target.button3 end up as the same view.
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onbutton3Click'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbutton3Click(v);
      }
    });
    target.hang1 = Utils.findRequiredViewAsType(source, R.id.hang1, "field 'hang1'", LinearLayout.class);
    target.hang2 = Utils.findRequiredViewAsType(source, R.id.hang2, "field 'hang2'", LinearLayout.class);
    target.hang3 = Utils.findRequiredViewAsType(source, R.id.hang3, "field 'hang3'", LinearLayout.class);
    target.xueshi = Utils.findRequiredViewAsType(source, R.id.xueshi, "field 'xueshi'", RelativeLayout.class);
    // From here on the views get only a listener and no activity field, so the view reference is
    // kept solely in this object's field.
    view = Utils.findRequiredView(source, R.id.button, "method 'onWenJuan1Click'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWenJuan1Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onWenJuan2Click'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWenJuan2Click(v);
      }
    });
    // The back view forwards to onGoBackClick; among the pairs that follow, the ids ending in 2 go
    // to the handler of the same family whose name ends in 2.
    view = Utils.findRequiredView(source, R.id.back, "method 'onGoBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qunliao, "method 'onQunLiaoClick'");
    qunliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQunLiaoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoxuedagang, "method 'onJXDGClick'");
    jiaoxuedagangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJXDGClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaocai, "method 'onJCClick'");
    jiaocaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJCClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejian, "method 'onKJClick'");
    kejianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKJClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejian2, "method 'onKJClick2'");
    kejian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKJClick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipinkecheng, "method 'onVideoClick'");
    shipinkechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibokecheng, "method 'onBroadCastClick'");
    zhibokechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBroadCastClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxitiku, "method 'onShitijiClick'");
    lianxitikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShitijiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxitiku2, "method 'onShitijiClick2'");
    lianxitiku2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShitijiClick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monishiti, "method 'onMockTestClick'");
    monishitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMockTestClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monishiti2, "method 'onMockTestClick2'");
    monishiti2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMockTestClick2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoshi, "method 'onKaoshiClick'");
    kaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoshiClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoshi2, "method 'onKaoshiClick2'");
    kaoshi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKaoshiClick2(v);
      }
    });
  }

  /**
   * Drops every reference this binding created between the activity, its views and this object; it
   * touches only fields the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearningActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    // Each view field the constructor assigned on the activity is reset, including those that also
    // carry a listener.
    target.examDetailTV = null;
    target.examStatusTV = null;
    target.examDateTV = null;
    target.majorName = null;
    target.examBtn = null;
    target.surveyLayout = null;
    target.llpxSurvey = null;
    target.jdjxSurvey = null;
    target.learnVideoHours = null;
    target.learnVideoMark = null;
    target.recycleExamLib = null;
    target.shitijiLayout = null;
    target.iv_qunl = null;
    target.upload_lunwen = null;
    target.jiezhi_time = null;
    target.lunwen_desc = null;
    target.button3 = null;
    target.hang1 = null;
    target.hang2 = null;
    target.hang3 = null;
    target.xueshi = null;

    // Listeners are removed from the kept views before their references are dropped, so the views
    // no longer point back to the activity through the forwarding listeners.
    examDetailView.setOnClickListener(null);
    examDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    jiaoxuedagangView.setOnClickListener(null);
    jiaoxuedagangView = null;
    kejianView.setOnClickListener(null);
    kejianView = null;
    shipinkechengView.setOnClickListener(null);
    shipinkechengView = null;
    zhibokechengView.setOnClickListener(null);
    zhibokechengView = null;
    jiaocaiView.setOnClickListener(null);
    jiaocaiView = null;
    lianxitikuView.setOnClickListener(null);
    lianxitikuView = null;
    monishitiView.setOnClickListener(null);
    monishitiView = null;
    lianxitiku2View.setOnClickListener(null);
    lianxitiku2View = null;
    monishiti2View.setOnClickListener(null);
    monishiti2View = null;
    kejian2View.setOnClickListener(null);
    kejian2View = null;
    kaoshiView.setOnClickListener(null);
    kaoshiView = null;
    button3View.setOnClickListener(null);
    button3View = null;
    kaoshi2View.setOnClickListener(null);
    kaoshi2View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    // learnTipView is the same view as learnVideoMark; the activity field was cleared above and
    // this clears the listener and the binding's own reference.
    learnTipView.setOnClickListener(null);
    learnTipView = null;
    qunliaoView.setOnClickListener(null);
    qunliaoView = null;
  }
}
