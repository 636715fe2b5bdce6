/*
 * Shows the exams the user can enroll in for one major type and sends a tapped exam either to a
 * payment path or to a learning screen. onCreate binds the views and reads majorType from the
 * launching Intent. Every onResume then calls reloadExams, which fetches the list over HTTP with
 * the stored token. A successful response refills the shared exams list and builds a fresh adapter
 * whose click listener reads that same list by position, and isPaymentRequired picks which screen
 * a tap opens. The loading dialog is shown before each request and dismissed in both callbacks.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.error.ANError;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Exam;

import app.adapter.ExamAdapter;
import app.dialog.LoadingDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import okhttp3.Response;
import statusbar.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotExamListActivity extends PhotoActivity {

    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.noting)
    LinearLayout noting;
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Filter sent as the majorType query parameter, and 0 when the launching Intent has no such
     * extra; it also decides the type extra on the payment path.
     */
    private int majorType;
    /**
     * Shared by the response callback, which clears and refills it, and the item click listener,
     * which indexes into it; the field is never reassigned, so the listener reads the latest load.
     */
    private ArrayList<Exam> exams = new ArrayList<>();


    @OnClick(R.id.iv_back)
    void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_exam_list);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context  = this;
        majorType = getIntent().getIntExtra("majorType", 0);
        loadingDialog = new LoadingDialog(this);

    }

    /**
     * Runs on first show and on every return to this screen, so after coming back from a payment
     * or learning screen the list and each exam's apply state are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadExams();
    }

    /**
     * Both image callbacks pass straight to PhotoActivity with no handling of their own here.
     */
    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
    }

    @Override
    public void setImagePath(String text) {
        super.setImagePath(text);
    }

    /**
     * Does nothing for any request code, so results routed here are ignored.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 重新加载考试列表
     */
    private void reloadExams() {
        fetchExams();
    }

    /**
     * Loads the enrollable exams for majorType. On a request error the handler shows the error
     * detail. A body that fails to parse, a code other than 200, or a 200 with no data leaves the
     * current list and views as they were.
     */
    private void fetchExams() {
        loadingDialog.show();
            AndroidNetworking.get("https://api.exam-service.example/app/exam/exam/can-enroll-exams")
                    .addHeaders("token", SpUtils.getString2(context, "token"))
                    .addQueryParameter("majorType", majorType + "")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                @Override
                public void onError(ANError requestError) {
                    loadingDialog.dismiss();
                    ErrorHandler.handleNetworkError(context, requestError.getErrorDetail());
                }

                @Override
                public void onResponse(Response httpResponse, String responseBody) {
                    loadingDialog.dismiss();
                    Log.e("TAG", "onResponse: "+responseBody );

                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(responseBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                             // Clearing before addAll keeps repeated onResume loads from stacking
                             // duplicate rows.
                             exams.clear();
                            exams.addAll(GsonUtils.parseExamList(resultBean.getData().toString()));
                            // 更新UI
                            if (exams != null && !exams.isEmpty()) {
                                hotRecyclerView.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                                // A new layout manager and adapter are created on each successful
                                // load rather than updating the existing ones.
                                hotRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                                ExamAdapter examAdapter = new ExamAdapter(context, exams, majorType);
                                hotRecyclerView.setAdapter(examAdapter);
                                examAdapter.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // position indexes the same exams list that the adapter
                                        // was built with.
                                        Exam exam = exams.get(position);
                                        // 检查是否需要支付
                                        if (isPaymentRequired(exam)) {
                                            // 如果需要支付，启动 ExamSpeListActivity
                                            Intent intent = new Intent(context, ExamSpeListActivity.class);
                                            intent.putExtra("exam", exam);
                                            intent.putExtra("majorType", majorType); // 传递 majorType
                                            // Worked case: majorType 1 or 2 sends type 3, and any
                                            // other value, including the default 0, sends type 1.
                                            if (majorType == 1 || majorType == 2) {
                                                intent.putExtra("type", 3); // 设置 type 为 3
                                            } else {
                                                intent.putExtra("type", 1); // 默认 type 为 1
                                            }
                                            startActivity(intent);
                                        } else {
                                            // 如果不需要支付，启动 LearningActivity
                                            Intent intent = new Intent(context, LearningActivity.class);
                                            // Passes the exam's own major type, not this screen's
                                            // majorType, together with its erId.
                                            intent.putExtra("majorType", exam.getMajorType());
                                            intent.putExtra("erId", exam.getErId());
                                            startActivity(intent);
                                        }
                                    }
                                });

                            } else {
                                // An empty list after a successful load hides the list and shows
                                // the empty-state layout instead.
                                hotRecyclerView.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
    }

    /**
     * 检查是否需要支付
     *
     * @param exam 当前选择的考试
     * @return true 如果需要支付，false 如果不需要支付
     */
    private boolean isPaymentRequired(Exam exam) {
        // Only a missing apply record or payStatus 0 sends the tap to the payment screen; any
        // other payStatus, for example 1, returns false and opens LearningActivity.
        if (exam == null) {
            return false; // 如果 Exam 对象为 null，默认不需要支付
        }

        // 检查 apply 字段
        if (exam.getApply() == null) {
            return true; // 如果 apply 为 null，需要支付
        } else {
            // 检查 payStatus 字段
            return exam.getApply().getPayStatus() == 0; // 如果 payStatus 为 0，需要支付
        }
    }
}
