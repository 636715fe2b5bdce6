/*
 * Connects LearnFragemnt's annotated fields and click methods to the views of its inflated layout.
 * The constructor looks up each required id, casts the view to the field's type, and wraps each
 * click method in a debouncing listener that calls back into the fragment. Every view with a click
 * method is also kept in a field here, so unbind can detach its listener after clearing the
 * fragment's view fields. ButterKnife.bind creates an instance, which allows exactly one unbind; a
 * second call throws.
 */
package com.dalmevex.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmevex.exam.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the fragment's owner can release view references. The target field also
 * marks whether the binding is still active.
 */
public class LearnFragemnt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to reject a second call.
   */
  private LearnFragemnt target;

  /**
   * This and the other View fields below are kept only so unbind can remove the click listener
   * from the same view object.
   */
  private View torzView;

  private View practiceTestView;

  private View imageTextView;

  private View applyView;

  private View videoView;

  private View learnTipView;

  private View broadcastView;

  private View detailView;

  private View examStartView;

  private View attView;

  private View qunlView;

  private View noApplyView;

  private View reshimingView;

  @UiThread
  public LearnFragemnt_ViewBinding(final LearnFragemnt target, View source) {
    this.target = target;

    // A reused holder for each view that gets a click listener, whether or not it also gets a
    // field.
    View view;
    // The quoted text names the field or method tied to this id when passed to Utils.
    target.lv_weirz = Utils.findRequiredViewAsType(source, R.id.lv_weirz, "field 'lv_weirz'", LinearLayout.class);
    target.rv_applying = Utils.findRequiredViewAsType(source, R.id.rv_applying, "field 'rv_applying'", RelativeLayout.class);
    target.lv_exam = Utils.findRequiredViewAsType(source, R.id.lv_exam, "field 'lv_exam'", RelativeLayout.class);
    target.rv_refuse = Utils.findRequiredViewAsType(source, R.id.rv_refuse, "field 'rv_refuse'", LinearLayout.class);
    target.tv_exam_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view with both a field and a click method is looked up once as a plain View and then cast
    // for the field, so the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_torz, "field 'tv_torz' and method 'onRzClick'");
    target.tv_torz = Utils.castView(view, R.id.tv_torz, "field 'tv_torz'", TextView.class);
    torzView = view;
    // The debouncing listener filters a click that arrives right after another one, so a quick
    // double tap does not run onRzClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRzClick(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.rv_noexam = Utils.findRequiredViewAsType(source, R.id.rv_noexam, "field 'rv_noexam'", RelativeLayout.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    target.lv_noapply = Utils.findRequiredViewAsType(source, R.id.lv_noapply, "field 'lv_noapply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.practice_test, "field 'practice_test' and method 'onPTClick'");
    target.practice_test = Utils.castView(view, R.id.practice_test, "field 'practice_test'", LinearLayout.class);
    practiceTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPTClick(p0);
      }
    });
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", LinearLayout.class);
    target.lv_nostart = Utils.findRequiredViewAsType(source, R.id.lv_nostart, "field 'lv_nostart'", LinearLayout.class);
    target.lv_start = Utils.findRequiredViewAsType(source, R.id.lv_start, "field 'lv_start'", LinearLayout.class);
    target.lv_finish = Utils.findRequiredViewAsType(source, R.id.lv_finish, "field 'lv_finish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_text, "field 'image_text' and method 'onITClick'");
    target.image_text = Utils.castView(view, R.id.image_text, "field 'image_text'", LinearLayout.class);
    imageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onITClick(p0);
      }
    });
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onApplysClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplysClick(p0);
      }
    });
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_grasp = Utils.findRequiredViewAsType(source, R.id.tv_grasp, "field 'tv_grasp'", TextView.class);
    target.tv_answerCount = Utils.findRequiredViewAsType(source, R.id.tv_answerCount, "field 'tv_answerCount'", TextView.class);
    target.tv_totalQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_totalQuestionCount, "field 'tv_totalQuestionCount'", TextView.class);
    target.broadcast_now = Utils.findRequiredViewAsType(source, R.id.broadcast_now, "field 'broadcast_now'", TextView.class);
    target.tv_totalAnswerDuration = Utils.findRequiredViewAsType(source, R.id.tv_totalAnswerDuration, "field 'tv_totalAnswerDuration'", TextView.class);
    target.recycle_qbs = Utils.findRequiredViewAsType(source, R.id.recycle_qbs, "field 'recycle_qbs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onVideoClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick(p0);
      }
    });
    target.broadcast_view = Utils.findRequiredViewAsType(source, R.id.broadcast_view, "field 'broadcast_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.learn_tip, "field 'learn_tip' and method 'onTipClick'");
    target.learn_tip = Utils.castView(view, R.id.learn_tip, "field 'learn_tip'", ImageView.class);
    learnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast, "field 'broadcast' and method 'onBroadCastClick'");
    target.broadcast = Utils.castView(view, R.id.broadcast, "field 'broadcast'", LinearLayout.class);
    broadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadCastClick(p0);
      }
    });
    target.tv_zhanbi = Utils.findRequiredViewAsType(source, R.id.tv_zhanbi, "field 'tv_zhanbi'", TextView.class);
    // tv_detail has a click method but no field, so the message names only the method and the view
    // is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onDetailClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    // lv_exam_start, tv_att, iv_qunl, tv_noapply and tv_reshiming follow the same method-only
    // pattern: no fragment field is assigned, and only the listener is stored.
    view = Utils.findRequiredView(source, R.id.lv_exam_start, "method 'onExamClick'");
    examStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExamClick(p0);
      }
    });
    // The listener forwards to onAttClick, which reads the fragment's currentBroadcast at click
    // time, not at bind time.
    view = Utils.findRequiredView(source, R.id.tv_att, "method 'onAttClick'");
    attView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qunl, "method 'onQunlClick'");
    qunlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQunlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noapply, "method 'onApplyClick'");
    noApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reshiming, "method 'onReRzClick'");
    reshimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReRzClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearnFragemnt target = this.target;
    // A second unbind throws rather than repeating the work on views it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the check above catches any later call.
    this.target = null;

    // Every @BindView field is set to null here. Views that only had a click method have no
    // fragment field to clear.
    target.lv_weirz = null;
    target.rv_applying = null;
    target.lv_exam = null;
    target.rv_refuse = null;
    target.tv_exam_name = null;
    target.tv_title = null;
    target.tv_torz = null;
    target.tv_reason = null;
    target.rv_noexam = null;
    target.tv_major = null;
    target.lv_noapply = null;
    target.practice_test = null;
    target.lv_content = null;
    target.lv_nostart = null;
    target.lv_start = null;
    target.lv_finish = null;
    target.image_text = null;
    target.tv_days = null;
    target.tv_exam_time = null;
    target.tv_apply = null;
    target.tv_hours = null;
    target.tv_accuracy = null;
    target.tv_grasp = null;
    target.tv_answerCount = null;
    target.tv_totalQuestionCount = null;
    target.broadcast_now = null;
    target.tv_totalAnswerDuration = null;
    target.recycle_qbs = null;
    target.video = null;
    target.broadcast_view = null;
    target.learn_tip = null;
    target.broadcast = null;
    target.tv_zhanbi = null;

    // Each anonymous listener holds the fragment through the captured target, so removing it stops
    // the views from keeping the fragment reachable.
    torzView.setOnClickListener(null);
    torzView = null;
    practiceTestView.setOnClickListener(null);
    practiceTestView = null;
    imageTextView.setOnClickListener(null);
    imageTextView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    learnTipView.setOnClickListener(null);
    learnTipView = null;
    broadcastView.setOnClickListener(null);
    broadcastView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    examStartView.setOnClickListener(null);
    examStartView = null;
    attView.setOnClickListener(null);
    attView = null;
    qunlView.setOnClickListener(null);
    qunlView = null;
    noApplyView.setOnClickListener(null);
    noApplyView = null;
    reshimingView.setOnClickListener(null);
    reshimingView = null;
  }

}
