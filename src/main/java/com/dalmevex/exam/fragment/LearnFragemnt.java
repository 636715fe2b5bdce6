/*
 * Drives a learning dashboard screen. When the view is created it binds its views and fetches the
 * current live broadcast; on every resume it reloads the answer totals and, while the session has
 * no exam, fetches the trainings to pick one. Each request is a GET carrying the stored token. Its
 * callback parses a result wrapper, acts on code 200 and mostly passes other codes to the API
 * error handler. Click handlers read the shared UserSession exam and the cached user and broadcast
 * fields, and several exam actions first pass the noExam guard. The tip text is fetched lazily and
 * kept in tipContent after the first success.
 */
package com.dalmevex.exam.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.BroadcastDetailActivity;
import com.dalmevex.exam.activity.ExamDetailActivity;
import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.activity.GroupChatActivity;
import com.dalmevex.exam.activity.ListActivity;
import com.dalmevex.exam.activity.ListFindViewActivity;
import com.dalmevex.exam.activity.ListUpdateActivity;
import com.dalmevex.exam.activity.QuestionWebActivity;
import com.dalmevex.exam.activity.ShiMingRzChoActivity;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BroadCast;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.ExamLibSta;
import com.dalmevex.exam.entity.ExamLibTotal;
import com.dalmevex.exam.entity.UserBean;

import app.adapter.ExamLibAdapter;
import app.dialog.AnswerTipDialog;
import app.dialog.IosAlertDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import data.UserSession;

import app.dialog.LoadingDialog;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import java.util.List;

import okhttp3.Response;

public class LearnFragemnt extends Fragment {
    View rootView;

    @BindView(R.id.lv_content)
    LinearLayout lv_content;
    @BindView(R.id.lv_weirz)
    LinearLayout lv_weirz;
    @BindView(R.id.rv_applying)
    RelativeLayout rv_applying;
    @BindView(R.id.lv_exam)
    RelativeLayout lv_exam;
    @BindView(R.id.rv_refuse)
    LinearLayout rv_refuse;
    @BindView(R.id.tv_exam_name)
    TextView tv_exam_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_torz)
    TextView tv_torz;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.rv_noexam)
    RelativeLayout rv_noexam;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.broadcast)
    LinearLayout broadcast;
    @BindView(R.id.broadcast_now)
    TextView broadcast_now;
    @BindView(R.id.lv_noapply)
    LinearLayout lv_noapply;
    @BindView(R.id.practice_test)
    LinearLayout practice_test;
    @BindView(R.id.lv_nostart)
    LinearLayout lv_nostart;
    @BindView(R.id.lv_start)
    LinearLayout lv_start;
    @BindView(R.id.lv_finish)
    LinearLayout lv_finish;
    @BindView(R.id.image_text)
    LinearLayout image_text;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_exam_time)
    TextView tv_exam_time;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_hours)
    TextView tv_hours;
    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;
    @BindView(R.id.tv_grasp)
    TextView tv_grasp;
    @BindView(R.id.tv_answerCount)
    TextView tv_answerCount;
    @BindView(R.id.tv_totalQuestionCount)
    TextView tv_totalQuestionCount;
    @BindView(R.id.tv_totalAnswerDuration)
    TextView tv_totalAnswerDuration;

    @BindView(R.id.recycle_qbs)
    RecyclerView recycle_qbs;
    @BindView(R.id.video)
    LinearLayout video;
    @BindView(R.id.broadcast_view)
    LinearLayout broadcast_view;
    @BindView(R.id.learn_tip)
    ImageView learn_tip;
    @BindView(R.id.tv_zhanbi)
    TextView tv_zhanbi;
    /**
     * Holds the tip text from the first successful loadTip. While it is null or empty, onTipClick
     * requests it again instead of showing it.
     */
    String tipContent;

    /**
     * A snapshot of UserSession.currentUser taken on each onResume. onQunlClick reads its chat
     * room, so a change to the session user shows up only after the next resume.
     */
    UserBean userBean;

    boolean tipEnabled = true;

    /**
     * Set by loadLive from the latest response; onAttClick reads its lcId to open the broadcast
     * detail screen.
     */
    private BroadCast currentBroadcast;

    /**
     * Fetches the tip text, stores it in tipContent and shows it in a dialog. A parse failure
     * leaves bean null, so the response is dropped. A non-200 code goes to the API error handler
     * and nothing is stored.
     */
    private void loadTip() {
        AndroidNetworking.get("https://exam-service.example/app/setting/duration-description")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        ErrorHandler.handleNetworkError(getContext(), anError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resp) {
                        Log.e("duration: fffff", resp);
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                Log.e("learntip", bean.toString());
                                // Storing the text here is what lets later taps on the tip icon
                                // skip the request.
                                tipContent = bean.getData().getAsString();
                                showTip(bean.getData().getAsString());
                            } else {
                                ErrorHandler.handleApiError(getContext(), bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * 获取后台直播
     */
    private void loadLive() {
        // Shows broadcast_view with the broadcast name when the reply's data parses to a
        // broadcast. It hides the view when the data is null or parses to null. A non-200 code
        // leaves the view as it was.
        AndroidNetworking.get("https://exam-service.example/app/course/live/new")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        ErrorHandler.handleNetworkError(getContext(), anError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resp) {
                        Log.e("onResponselive: fffff", resp);
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    // The data element is turned back into JSON text with toString
                                    // and parsed into a BroadCast. The result also backs
                                    // onAttClick.
                                    currentBroadcast = GsonUtils.parseBroadCast(bean.getData().toString());
                                    if (currentBroadcast != null) {
                                        broadcast_view.setVisibility(View.VISIBLE);
                                        broadcast_now.setText("正在直播：" + currentBroadcast.getName());
                                    } else {
                                        broadcast_view.setVisibility(View.GONE);
                                    }
                                } else {
                                    broadcast_view.setVisibility(View.GONE);
                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * With no exam in the session, takes the first of the user's trainings in server order, as
     * the learning hub does with its list.
     */
    private void loadTrains() {
        AndroidNetworking.get("https://exam-service.example/app/exam/exam/trains")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        ErrorHandler.handleNetworkError(getContext(), anError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resp) {
                        ResultBean bean = GsonUtils.parseResultBean(resp);
                        if (bean != null && bean.getCode() == 200) {
                            List<Exam> exams = GsonUtils.parseExamList(bean.getData().toString());
                            // The session exam is checked again when the reply arrives, so an exam
                            // set in the meantime is kept rather than overwritten. An empty list
                            // leaves the session without an exam, and noExam keeps blocking the
                            // exam actions.
                            if (!exams.isEmpty() && UserSession.instance.getCurrentExam() == null) {
                                UserSession.instance.setCurrentExam(exams.get(0));
                            }
                        } else if (bean != null) {
                            ErrorHandler.handleApiError(getContext(), bean.getMessage(), bean.getCode());
                        }
                    }
                });
    }

    /** True, with a toast, while the session holds no exam: the user has no training at all. */
    private boolean noExam() {
        if (UserSession.instance.getCurrentExam() == null) {
            ToastUtils.showShort(getContext(), "请先报考培训");
            return true;
        }
        return false;
    }

    /**
     * Shows a blocking loading dialog, fetches the statistics for one question bank and hands them
     * to showExamChoice. The dialog is dismissed in both the error and the response callback, so
     * it closes whether or not the request succeeds.
     */
    private void loadExamStats(final int examLibId) {
        final Dialog loadingDialog = LoadingDialog.create(getContext(), "加载中", false, false, false).show();
        AndroidNetworking.get("https://exam-service.example/app/answer/exam-lib-total/" + examLibId)
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        loadingDialog.dismiss();
                        ErrorHandler.handleNetworkError(getContext(), anError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resp) {
                        Log.e("onResponseexam: fffff", resp);
                        loadingDialog.dismiss();
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                Log.e("getdTotal", examLibId + "vvv" + bean.toString());
                                // Unlike the other loaders, this one parses the data with a plain
                                // Gson instance. examLibId is passed on because the dialog
                                // callback needs it to launch the question screen.
                                ExamLibSta sta = new Gson().fromJson(bean.getData().toString(), ExamLibSta.class);
                                showExamChoice(sta, examLibId);
                            } else {
                                ErrorHandler.handleApiError(getContext(), bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Fills the answer summary views and, when the reply lists question banks, puts a new layout
     * manager and adapter on recycle_qbs. It runs on every resume, so both are replaced each time.
     * Here a non-200 code is not passed to the error handler.
     */
    private void loadTotal() {
        AndroidNetworking.get("https://exam-service.example/app/answer/total")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        ErrorHandler.handleNetworkError(getContext(), anError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resp) {
                        Log.e("onResponsetotal: fffff", resp);
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                Log.e("getTotal", bean.toString());
                                ExamLibTotal total = GsonUtils.parseExamLibTotal(bean.getData().toString());
                                if (total != null) {
                                    /**
                                     * 正确率
                                     */
                                    tv_accuracy.setText(String.format("%.2f", total.getAccuracy()) + "%");
                                    // Both percentage views show the accuracy value with two
                                    // decimals; for example 87.5 is shown as 87.50%.
                                    tv_grasp.setText(String.format("%.2f", total.getAccuracy()) + "%");
                                    /**
                                     * 练习题量
                                     */
                                    tv_answerCount.setText(total.getAnswerCount() + "");
                                    tv_totalQuestionCount.setText("/" + total.getTotalQuestionCount());
                                    // The duration is split by 60 into a quotient and a remainder
                                    // with no zero padding: 125 gives 2 and 5 and is shown as 2:5.
                                    int min = total.getTotalAnswerDuration() / 60;
                                    int sec = total.getTotalAnswerDuration() % 60;
                                    tv_totalAnswerDuration.setText(min + ":" + sec);
                                    // With a null or empty list the adapter already on
                                    // recycle_qbs, if any, stays in place.
                                    if (total.getExamLibs() != null && total.getExamLibs().size() > 0) {
                                        recycle_qbs.setLayoutManager(new LinearLayoutManager(getContext()));
                                        final ExamLibAdapter adapter = new ExamLibAdapter(getContext(), total.getExamLibs());
                                        recycle_qbs.setAdapter(adapter);
                                        adapter.setOnItemClickListener(new ExamLibAdapter.ExamLibItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The click looks up the bank by position in the
                                                // list captured from this response. Only banks
                                                // marked browsable open the statistics dialog; the
                                                // others get a toast.
                                                if (total.getExamLibs().get(position).isCanBrowse()) {
                                                    loadExamStats(total.getExamLibs().get(position).getElId());
                                                } else {
                                                    Toast.makeText(getActivity(), "您未报名该专业", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks the attempt count before the pass state. With a count of 2 or more, the used-up
     * message shows even when the pass state equals 2. Otherwise the session exam goes to the exam
     * detail screen as the currentExam extra.
     */
    private void startExam() {
        if (UserSession.instance.getExamCount() >= 2) {
            new IosAlertDialog.IosAlertBuilder(getContext()).setMessage("考试机会已用完").setSingleButton(getResources().getString(R.string.ok)).create().show();
        } else if (UserSession.instance.getIsPass() == 2) {
            new IosAlertDialog.IosAlertBuilder(getContext()).setMessage("考试已通过").setSingleButton(getResources().getString(R.string.ok)).create().show();
        } else {
            Intent intent = new Intent(getContext(), ExamDetailActivity.class);
            intent.putExtra("currentExam", UserSession.instance.getCurrentExam());
            startActivity(intent);
        }
    }

    /**
     * 弹出提示
     */
    public void showTip(String tip) {
        // The tip is passed as HTML to a single-button alert, so markup in the server text is
        // rendered rather than shown literally.
        IosAlertDialog.IosAlertBuilder alertDialog = new IosAlertDialog.IosAlertBuilder(getContext());
        alertDialog.setTitle("提示");
        alertDialog.setHtmlMessage(tip).setSingleButton(getResources().getString(R.string.sure)).create().show();
    }


    /**
     * 弹出题库答题选择
     */
    public void showExamChoice(ExamLibSta sta, int examLibId) {
        // Opens the answer-choice dialog bound to the bank statistics. On begin, an isChoice of 1
        // launches the question web screen with the bank id as a string, the bank name and the
        // chosen answer type. Any other value only shows a toast.
        AnswerTipDialog.AnswerTipBuilder builder = new AnswerTipDialog.AnswerTipBuilder(getContext());
        builder.bindExam(sta);
        builder.setBeginCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int isChoice, int type) {
                if (isChoice == 1) {
                    Intent intent = new Intent(getContext(), QuestionWebActivity.class);
                    intent.putExtra("type", "tiku");
                    intent.putExtra("libId", "" + examLibId);
                    intent.putExtra("title", sta.getExamLibName());
                    intent.putExtra("answerType", type);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), "该问题列表为空");
                }
            }
        });
        // The close callback is empty, so closing the dialog starts nothing here.
        builder.setCloseCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int isChoice, int type) {

            }
        });
        builder.create().show();
    }

    @OnClick(R.id.tv_reshiming)
    void onReRzClick(View view) {
        Intent intent = new Intent(getContext(), ShiMingRzChoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_detail)
    void onDetailClick(View view) {
        if (noExam()) {
            return;
        }
        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
        // Type 2 tells this entry apart from the two apply buttons, which open the same list
        // screen with type 1.
        intent.putExtra("type", 2);
        intent.putExtra("exam", UserSession.instance.getCurrentExam());
        startActivity(intent);
    }

    @OnClick(R.id.tv_apply)
    void onApplysClick(View view) {
        if (noExam()) {
            return;
        }
        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("exam", UserSession.instance.getCurrentExam());
        startActivity(intent);
    }

    /**
     * Does the same as onApplysClick, but is bound to a different view id.
     */
    @OnClick(R.id.tv_noapply)
    void onApplyClick(View view) {
        if (noExam()) {
            return;
        }
        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("exam", UserSession.instance.getCurrentExam());
        startActivity(intent);
    }

    @OnClick(R.id.tv_torz)
    void onRzClick(View view) {
        Intent intent = new Intent(getContext(), ShiMingRzChoActivity.class);
        startActivity(intent);
    }

    /**
     * The tip is loaded lazily. Taps made before the first reply arrives each start their own
     * request, because tipContent is only set in the response.
     */
    @OnClick(R.id.learn_tip)
    void onTipClick(View view) {
        if (TextUtils.isEmpty(tipContent)) {
            loadTip();
        } else {
            showTip(tipContent);
        }
    }

    @OnClick(R.id.broadcast)
    void onBroadCastClick(View view) {
        ToastUtils.showShort(getContext(), "暂未开放");

    }

    /**
     * Requires a cached user with a chat room. Both come from the onResume snapshot, and the
     * room's hx id is sent as userId with chat type 3.
     */
    @OnClick(R.id.iv_qunl)
    void onQunlClick(View view) {
        if (userBean == null || userBean.getChatRoom() == null) {
            ToastUtils.showShort(getContext(), "请先参加培训，再进入群聊");
            return;
        }
        Intent intent = new Intent(getContext(), GroupChatActivity.class);
        intent.putExtra("chatType", 3);
        intent.putExtra("userId", userBean.getChatRoom().getHxId());
        intent.putExtra("chatRoom", userBean.getChatRoom());
        startActivity(intent);
    }

    @OnClick({R.id.tv_att})
    void onAttClick(View view) {
        // Passes the lcId of the broadcast last stored by loadLive.
        Intent intent = new Intent(getContext(), BroadcastDetailActivity.class);
        intent.putExtra("lcId", currentBroadcast.getLcId());
        startActivity(intent);
    }

    @OnClick({R.id.practice_test})
    void onPTClick(View view) {
        // The guard has to run first because the session exam is dereferenced below to read its
        // erId.
        if (noExam()) {
            return;
        }
        Intent intent = new Intent(getContext(), ListActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("erId", UserSession.instance.getCurrentExam().getErId());
        startActivity(intent);
    }

    @OnClick(R.id.video)
    void onVideoClick(View view) {
        Intent intent = new Intent(getContext(), ListFindViewActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.lv_exam_start)
    void onExamClick(View view) {
        // Running the guard here means startExam can assume an exam is in the session when it
        // builds the intent.
        if (noExam()) {
            return;
        }
        startExam();
    }

    @OnClick(R.id.image_text)
    void onITClick(View view) {
        Intent intent = new Intent(getContext(), ListUpdateActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_learn, container, false);
        // Binding has to happen before loadLive, because its callback writes to broadcast_view and
        // broadcast_now.
        ButterKnife.bind(this, rootView);
        // The live broadcast is fetched only when the view is created, not on each resume.
        loadLive();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed before the requests so that click handlers see the current session user.
        userBean = UserSession.currentUser;
        loadTotal();
        // Trainings are requested only while no exam is chosen. Once loadTrains stores one, later
        // resumes skip the call.
        if (UserSession.instance.getCurrentExam() == null) {
            loadTrains();
        }
    }
}
