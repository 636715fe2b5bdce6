/*
 * Shows one practice check record, fetched by the exam id in the intent. When the "zhuanjia" extra
 * is 1, it lets the checker start or redo category checks and submit the overall result. onCreate
 * reads the extras, and each onResume runs refreshView and then loadCheckData, so the screen
 * reloads whenever the user returns to it. loadCheckData stores the parsed record in
 * practiceRecord and its list in categories, then fills the header, list, status colours and
 * submit button. The item click listener reads categories and practiceRecord, and the submit path
 * reads practiceRecord. Submitting goes through showSubmitConfirm and then submitCheck, which
 * posts the record's pcrId and closes the screen on success.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.CheckCategoryCheckRecord;
import com.dalmevex.exam.entity.PracticeCheckRecord;

import app.adapter.CheckAdapter;
import com.androidnetworking.common.Priority;
import app.dialog.IosAlertDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.androidnetworking.AndroidNetworking;
import statusbar.StatusBarUtils;
import data.UserSession;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import okhttp3.Response;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamHisActivity extends PhotoActivity {

    @BindView(R.id.exam_status)
    FrameLayout exam_status;
    @BindView(R.id.exam_score)
    TextView exam_score;
    @BindView(R.id.exam_user)
    TextView exam_user;
    @BindView(R.id.exam_name)
    TextView exam_name;
    @BindView(R.id.exam_tips)
    TextView exam_tips;
    @BindView(R.id.kaoShiRecyclerView)
    RecyclerView kaoShiRecyclerView;
    @BindView(R.id.kaoshi_status)
    ImageView kaoshi_status;
    @BindView(R.id.noting)
    LinearLayout noting;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Set to this activity in onCreate and used as the Context for toasts, error handling,
     * resources and the token lookup in the callbacks.
     */
    Context context;
    /**
     * Rebuilt on every load that returns a non-empty category list.
     */
    private CheckAdapter adapter;
    /**
     * Replaced by the record's own list on each load, and shared with the adapter. The click
     * listener looks up tapped positions in this same list.
     */
    private ArrayList<CheckCategoryCheckRecord> categories = new ArrayList<>();
    /**
     * Null until a load parses a record. showSubmitConfirm checks it before calling submitCheck.
     */
    private PracticeCheckRecord practiceRecord;
    private int expertMode; //是否是专家考核
    /**
     * Read from the "arId" extra (0 when absent) and sent as the arId query parameter.
     */
    private int examId;


    /**
     * Activity results are not handled here; returning screens are covered by the reload in
     * onResume.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        // Closes the screen with no save or confirmation.
        finish();
    }

    @OnClick(R.id.tv_submit)
    void ontv_submitClick(View view) {
        // Opens a confirmation dialog first; nothing is posted until the user confirms.
        showSubmitConfirm();
    }

    /**
     * 显示补考确认对话框
     * @param record 考核项目信息
     */
    private void showClearDialog(CheckCategoryCheckRecord record) {
        IosAlertDialog.IosAlertBuilder builder = new IosAlertDialog.IosAlertBuilder(this);
        builder.setMessage("补考会清空上次考试数据");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Confirming only opens the check screen with the record. Any clearing is left to
                // that screen, because nothing is sent from here.
                dialogInterface.dismiss();
                Intent intent = new Intent(ExamHisActivity.this, ZhuanjiaKaoHeActivity.class);
                intent.putExtra("record", record);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * 提交考核结果
     */
    private void submitCheck() {
        // The body carries only pcrId from the loaded record; the caller has already made sure
        // practiceRecord is not null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pcrId", practiceRecord.getPcrId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post("https://api.nursing.example/app/train/practice/check/submit")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addJSONObjectBody(jsonObject)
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
                            // Success needs both code 200 and a non-null data field. For example,
                            // code 200 with null data is sent to handleApiError. If the body could
                            // not be parsed at all, nothing is shown.
                            if (rb.getCode() == 200 && rb.getData() != null) {
                                ToastUtils.showShort(context, rb.getMessage());
                                // Leaves the screen after a successful submit instead of reloading
                                // it.
                                finish();
                            } else {
                                ErrorHandler.handleApiError(context, rb.getMessage(), rb.getCode());
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("onError: fff",error.getErrorBody() );
                        // Transport failures are routed to the shared network error handler with
                        // the error detail.
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }
                });
    }

    /**
     * 显示提交确认对话框
     */
    private void showSubmitConfirm() {
        IosAlertDialog.IosAlertBuilder builder = new IosAlertDialog.IosAlertBuilder(this);
        builder.setTitle("提示");
        builder.setMessage("提交后，系统将自动判定学员本次培训的所有考核项目是否达标，并以此作为发放证书依据。确认要提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The button stays inert until a record has loaded, because a pcrId is needed.
                if (practiceRecord != null) {
                    submitCheck();
                }
            }
        });
        builder.create().show();
    }

    private void loadCheckData() {
        // Mode 1 requests the "questions" endpoint and any other mode requests "checks". Both take
        // the same token header and arId query.
        AndroidNetworking.get("https://api.nursing.example" + (expertMode == 1 ? "/app/train/practice/check/questions" : "/app/train/practice/check/checks"))
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addQueryParameter("arId", examId + "")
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
                        // Responses are only acted on when parsed with code 200 and non-null data.
                        // Any other result keeps the previous screen, with no message shown.
                        if (rb != null && rb.getCode() == 200 && rb.getData() != null) {
                            // Null after a record that had no category list.
                            if (categories != null) {
                                categories.clear();
                            }
                            // The data field is turned back into a string and parsed into the
                            // record. If parsing yields null, the header and list keep their
                            // previous content.
                            practiceRecord = GsonUtils.parsePracticeCheckRecord(rb.getData().toString());
                            if (practiceRecord == null) {
                                return;
                            }
                            exam_user.setText(practiceRecord.getUser().getRealName());
                            //专业
                            if (practiceRecord.getMajor() != null) {
                                exam_name.setText(practiceRecord.getMajor().getName());
                                if (!TextUtils.isEmpty(practiceRecord.getMajor().getExamTips())) {
                                    exam_tips.setText(practiceRecord.getMajor().getExamTips());
                                    exam_tips.setVisibility(View.VISIBLE);
                                } else {
                                    exam_tips.setVisibility(View.GONE);
                                }
                            } else {
                                exam_name.setText("");
                                exam_tips.setVisibility(View.GONE);
                            }

                            //初始化数据
                            categories = practiceRecord.getCategorys();
                            if (categories != null && !categories.isEmpty()) {
                                kaoShiRecyclerView.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                                // A new layout manager and adapter are created on every load, so
                                // the list always reflects the latest record.
                                kaoShiRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                                adapter = new CheckAdapter(ExamHisActivity.this, categories, practiceRecord);
                                kaoShiRecyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new CheckAdapter.CheckItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Taps only act in mode 1 while the record is not
                                        // finished; otherwise the list is read-only.
                                        if (expertMode == 1 && !practiceRecord.getFinish()) {
                                            CheckCategoryCheckRecord item = categories.get(position);
                                            // A count above 0 means the category has been checked
                                            // before, so the user must confirm first. A count of 0
                                            // opens the check directly. Negative counts fall
                                            // through both branches and do nothing.
                                            if (item.getCheckCount() > 0) {
                                                //已考核过，先确认补考
                                                showClearDialog(item);
                                            } else if (item.getCheckCount() == 0) {
                                                //未考核过，直接进入考核
                                                Intent intent = new Intent(ExamHisActivity.this, ZhuanjiaKaoHeActivity.class);
                                                intent.putExtra("record", item);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });

                            } else {
                                kaoShiRecyclerView.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }


                            if (practiceRecord.getScore() != null) {
                                // The score is rounded half-up to two decimals and printed without
                                // exponent notation, e.g. 87.455 shows as "87.46" and 90.0 as
                                // "90.00".
                                exam_score.setText("" + BigDecimal.valueOf(practiceRecord.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                                //根据通过率进行判断
                                if (practiceRecord.getProportion() >= practiceRecord.getPassProportion()) {
                                    exam_status.setBackground(context.getResources().getDrawable(R.mipmap.exam_status_green));
                                    kaoshi_status.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaohe_status_green));
                                } else {
                                    exam_status.setBackground(context.getResources().getDrawable(R.mipmap.exam_status_red));
                                    kaoshi_status.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaohe_status_red));
                                }
                            } else {
                                //如果是考核类型的，就按照0分处理
                                if (expertMode == 1) {
                                    exam_score.setText("0");
                                    exam_status.setBackground(context.getResources().getDrawable(R.mipmap.exam_status_green));
                                    kaoshi_status.setImageDrawable(null);
                                }
                            }

                            //如果是出题考核人，而且没有提交过考核结果，则可以看到提交按钮
                            if (practiceRecord.getCheckerId() == UserSession.currentUser.getUserId() && expertMode == 1 && !practiceRecord.getFinish()) {
                                tv_submit.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }
                });

    }

    @Override
    public void onImagesSelected(List<File> images) {
        // Passes selected images straight to PhotoActivity; this screen adds no handling.
        super.onImagesSelected(images);
    }

    @Override
    public void setImagePath(String path) {
        // Passes the path straight to PhotoActivity.
        super.setImagePath(path);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_his);
        // Binding must happen after setContentView so that the annotated fields and click handlers
        // find their views.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;
        // Both extras default to 0, so a missing "zhuanjia" extra gives the non-expert mode.
        examId = getIntent().getIntExtra("arId", 0);
        expertMode = getIntent().getIntExtra("zhuanjia", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up results saved by ZhuanjiaKaoHeActivity after it
        // returns.
        refreshView();
    }

    private void refreshView() {
        // The title only changes for mode 1; other modes keep the layout's title.
        if (expertMode == 1) {
            title_name.setText("考核学员");
        }
        loadCheckData();
    }



    /**
     * Returns the mode read from the "zhuanjia" extra: 1 for expert checking, otherwise the
     * extra's value or 0.
     */
    public int getExpertMode() {
        return expertMode;
    }
}
