/*
 * Lists the question banks for the majorType in the intent, in a two-column grid, with banks the
 * user has applied for placed first. Each onResume re-reads majorType and reloads the list.
 * Tapping an applied bank fetches its summary through loadLibSummary and shows it in an
 * AnswerTipDialog; starting from that dialog opens QuestionWebActivity. Tapping an unapplied bank
 * that has an exam offers a jump to ExamSpeListActivity for signing up; with no exam it shows a
 * toast.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ExamLib;
import com.dalmevex.exam.entity.ExamLibSta;
import com.dalmevex.exam.entity.ExamLibTotal;

import app.adapter.ExamLibAdapter;
import com.androidnetworking.common.Priority;
import app.dialog.AnswerTipDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import app.dialog.LoadingDialog;
import com.androidnetworking.AndroidNetworking;
import statusbar.StatusBarUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import okhttp3.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库专业列表
 */
public class ExamLibListActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.exam_lib_rv)
    RecyclerView examLibRV;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.noting)
    LinearLayout noting;
    private ExamLibAdapter adapter;

    /**
     * Only the back view is bound to this handler, so any call simply closes the screen.
     */
    @OnClick(R.id.back)
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_lib_list);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value is re-read from the same intent on every resume, defaulting to 0, and sent
        // with the list request.
        majorType = getIntent().getIntExtra("majorType", 0);
        loadLibList();
    }


    private int majorType;
    /**
     * 加载题库列表
     */
    private void loadLibList() {
        // The list is fetched again on every resume and the adapter is rebuilt from the response.
        AndroidNetworking.get("https://api.nursing.example/app/answer/total")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("majorType",majorType+"")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean rb = null;
                        try {
                            rb = GsonUtils.parseResultBean(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (rb != null) {
                            // Only code 200 is handled. Other codes and unparsable bodies leave
                            // the screen as it was, with no message.
                            if (rb.getCode() == 200) {
                                ExamLibTotal examLibTotal = GsonUtils.parseExamLibTotal(rb.getData().toString());
                                // An empty or missing bank list leaves the grid and the empty view
                                // untouched.
                                if (examLibTotal != null && examLibTotal.getExamLibs() != null && examLibTotal.getExamLibs().size() > 0) {
                                    noting.setVisibility(View.GONE);
                                    final List<ExamLib> libs = examLibTotal.getExamLibs();
                                    List<ExamLib> applyExamLib = new ArrayList<>();
                                    List<ExamLib> unApplyExamLib = new ArrayList<>();
                                    //把报名的题库排在上方
                                    for (ExamLib item : libs) {
                                        if (item.getApply() != null) {
                                            applyExamLib.add(item);
                                        } else {
                                            unApplyExamLib.add(item);
                                        }
                                    }
                                    // The same list is refilled in place, so the adapter and the
                                    // click listener share one ordering and a tapped position maps
                                    // to the right bank.
                                    libs.clear();
                                    libs.addAll(applyExamLib);
                                    libs.addAll(unApplyExamLib);
                                    // Two columns per row.
                                    examLibRV.setLayoutManager(new GridLayoutManager(ExamLibListActivity.this, 2));
                                    examLibRV.setHasFixedSize(true);
                                    examLibRV.setNestedScrollingEnabled(false);
                                    adapter = new ExamLibAdapter(ExamLibListActivity.this, libs);
                                    examLibRV.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new ExamLibAdapter.ExamLibItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Banks with an apply record count as signed up and go
                                            // straight to the summary request.
                                            if (libs.get(position).getApply() != null) {
                                                //如果报名了该专业就加载摘要
                                                loadLibSummary(libs.get(position).getElId());
                                            } else {
                                                if (libs.get(position).getExam() != null) {
                                                    //未报名但有培训时提示去报名
                                                    new AlertDialog.Builder(ExamLibListActivity.this)
                                                            .setTitle("提示")
                                                            .setMessage("请先报名该专业培训，方可查看课程")
                                                            .setPositiveButton("去报名", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.cancel();
                                                                    Intent intent = new Intent(ExamLibListActivity.this, ExamSpeListActivity.class);
                                                                    intent.putExtra("exam", libs.get(position).getExam());
                                                                    // Exams with majorType 1 open the sign-up list with
                                                                    // type 3; any other value gets type 1. The screen's
                                                                    // majorType is forwarded as well.
                                                                    if(libs.get(position).getExam().getMajorType()==1){
                                                                        intent.putExtra("type", 3);
                                                                    }else{
                                                                        intent.putExtra("type", 1);
                                                                    }
                                                                    intent.putExtra("majorType", majorType);
                                                                    startActivity(intent);
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.cancel();
                                                                }
                                                            })
                                                            .show();
                                                } else {
                                                    // Shown when the bank has neither an apply record
                                                    // nor an exam.
                                                    ToastUtils.showShort(ExamLibListActivity.this, "该专业暂无进行中的培训，请留意后续通知");
                                                }
                                            }
                                        }
                                    });

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(ExamLibListActivity.this, error.getErrorDetail());
                    }
                });
    }

    /**
     * 加载某个题库摘要
     *
     * @param libId 题库ID
     */
    private void loadLibSummary(final int libId) {
        // Built with non-cancellable options and dismissed in both the response and error
        // callbacks.
        final Dialog loadingDialog = LoadingDialog.create(ExamLibListActivity.this, "加载中", false, false, false).create();
        // The bank id goes in the URL path, not in a query parameter.
        AndroidNetworking.get("https://api.nursing.example/app/answer/exam-lib-total/" + libId)
                .addHeaders("token", SpUtils.getString2(ExamLibListActivity.this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        loadingDialog.dismiss();
                        Log.e("TAG", "onResponse: " + body);
                        ResultBean rb = null;
                        try {
                            rb = GsonUtils.parseResultBean(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (rb != null) {
                            if (rb.getCode() == 200) {
                                // The data field is parsed directly with a new Gson instance
                                // rather than a GsonUtils helper.
                                ExamLibSta examLibSta = new Gson().fromJson(rb.getData().toString(), ExamLibSta.class);
                                // The id is passed along because the dialog's start callback needs
                                // it to open the question screen.
                                showLibDialog(examLibSta, libId);
                            } else {
                                ErrorHandler.handleApiError(ExamLibListActivity.this, rb.getMessage(), rb.getCode());
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        ErrorHandler.handleNetworkError(ExamLibListActivity.this, error.getErrorDetail());
                    }
                });
    }

    /**
     * 显示题库摘要数据
     *
     * @param examLibSta 题库摘要数据
     */
    public void showLibDialog(final ExamLibSta examLibSta, final int libId) {
        AnswerTipDialog.AnswerTipBuilder builder = new AnswerTipDialog.AnswerTipBuilder(this);
        builder.bindExam(examLibSta);
        builder.setBeginCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int beginState, int choiceIndex) {
                // A state of 1 opens the question screen with the bank id as a string and the
                // chosen index as answerType. Any other state only shows a toast.
                if (beginState == 1) {
                    Intent intent = new Intent(ExamLibListActivity.this, QuestionWebActivity.class);
                    intent.putExtra("type", "tiku");
                    intent.putExtra("libId", libId + "");
                    intent.putExtra("title", examLibSta.getExamLibName());
                    intent.putExtra("answerType", choiceIndex);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(ExamLibListActivity.this, "该问题列表为空");
                }
            }
        });
        // Closing the dialog has no extra effect.
        builder.setCloseCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int beginState, int choiceIndex) {

            }
        });
        builder.create().show();
    }


}
