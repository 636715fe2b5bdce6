/*
 * Runs the practice-skills screen: it loads the practice exams and the current user each time the
 * screen resumes, then shows the selected exam's QR code and routes taps to the manual page, the
 * exam history, expert certification or the scanner. loadExams fills the parallel lists exams and
 * examNames and picks selectedExam. The picker and the click handlers then read that shared state.
 * loadUserInfo stores the user in UserSession.currentUser, which onZhuanJiaClick later reads. An
 * erId passed in the starting Intent preselects the matching exam and locks the picker.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.UserBean;
import com.zxing.android.CaptureActivity;

import app.dialog.IosAlertDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.QrCodeUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import statusbar.StatusBarUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ShiJianJiNengActivity extends AppCompatActivity {
    @BindView(R.id.select_exam)
    RelativeLayout select_exam;
    OptionsPickerView picker;
    Context context;
    @BindView(R.id.exam_name)
    TextView exam_name;
    @BindView(R.id.qrcode_exam)
    ImageView qrcode_exam;
    @BindView(R.id.shijianshouce)
    LinearLayout shijianshouce;
    @BindView(R.id.zhuanjia)
    LinearLayout zhuanjia;
    @BindView(R.id.zhuanjian_icon)
    ImageView zhuanjian_icon;
    @BindView(R.id.zhuanjian_text1)
    TextView zhuanjian_text1;
    @BindView(R.id.zhuanjian_text2)
    TextView zhuanjian_text2;
    @BindView(R.id.kaohejilu)
    LinearLayout kaohejilu;
    @BindView(R.id.exam_icon)
    ImageView exam_icon;
    /**
     * Kept parallel to examNames: index i of examNames is the name of exams.get(i), so a picker
     * index can be used directly on this list.
     */
    List<Exam> exams = new ArrayList<>();
    ArrayList<String> examNames = new ArrayList<>();
    Exam selectedExam = null;
    /**
     * Read once from the Intent extra "erId", defaulting to 0. A value above 0 disables the exam
     * picker, and loadExams selects the exam whose erId equals it.
     */
    private int erId;
    /**
     * Starts as the Intent's erId and is replaced by the erId of whatever exam is chosen in the
     * picker.
     */
    private int selectedErId;

    /**
     * 加载考试
     */
    private void loadExams() {
        // GET with the stored token header. On success both lists are rebuilt, and the first exam
        // becomes the default selection. Any exam whose erId equals the field erId then overrides
        // it, and if several match, the last one wins. For example, with erId 0 and exams whose
        // erIds are 5 and 9, the first exam stays selected.
        AndroidNetworking.get("https://exam-server.example/app/exam/exam/can-practice-exams")
                .addHeaders("token", SpUtils.getString2(context,"token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        Log.e("onResponse: fff",body );
                        ResultBean resultBean = null;

                        // A body that fails to parse leaves resultBean null, so the response is
                        // dropped with no message to the user.
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 处理返回的数据
                        if (resultBean != null) {
                            // A 200 reply with null data fails this test and goes to the API error
                            // branch just like a non-200 code.
                            if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                                // Clearing matters because refresh runs on every resume; without
                                // it the names would pile up across visits.
                                exams.clear();
                                examNames.clear();
                                exams = GsonUtils.parseExamList(resultBean.getData().toString());
                                // When the list is null or empty, only the icon is hidden;
                                // selectedExam and the QR image from an earlier load stay as they
                                // were.
                                if (exams != null && !exams.isEmpty()) {
                                    exam_icon.setVisibility(View.VISIBLE);
                                    selectedExam = exams.get(0);
                                    exam_name.setText(selectedExam.getName());
                                    // Names are added in list order, which keeps examNames
                                    // index-aligned with exams for the picker.
                                    for (Exam item :exams) {
                                        examNames.add(item.getName());
                                        if (erId == item.getErId()) {
                                            selectedExam = item;
                                            exam_name.setText(item.getName());
                                        }
                                    }
                                    // The QR content is the application's arId followed by
                                    // ",ehkp", so arId 42 encodes "42,ehkp". It is drawn 800×800,
                                    // green on white; an exam without an application shows none.
                                    qrcode_exam.setImageBitmap(selectedExam.getApply() == null ? null : QrCodeUtils.createQrCode(selectedExam.getApply().getArId()+",ehkp", 800, 800, "UTF-8","H", "1", getResources().getColor(R.color.green), Color.WHITE));
                                }else {
                                    exam_icon.setVisibility(View.GONE);
                                }
                            } else {
                                ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Fires both requests back to back without waiting, so their responses can arrive in either
     * order.
     */
    private void refresh() {
        loadUserInfo();
        loadExams();
    }



    /**
     * Called by loadUserInfo when the expert status is 3. Because that load repeats on each
     * resume, the dialog comes back every time the screen is shown while the status stays 3.
     */
    private void showReapplyDialog() {
        IosAlertDialog.IosAlertBuilder builder = new IosAlertDialog.IosAlertBuilder(this);
        builder.setTitle("提示");
        builder.setMessage("您的专家认证审核未通过,是否重新填写认证");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ShiJianJiNengActivity.this, ZhuanJiaRzActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shijianjineng);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        context = this;
        // 0 when the caller passes no erId, which leaves the picker usable and no exam forced.
        erId = getIntent().getIntExtra("erId", 0);
        selectedErId = erId;
    }

    @OnClick(R.id.back)
    public void onGoBackClick(View view) {
        finish();
    }

    @OnClick(R.id.select_exam)
    void onKaiShiSelector(View v) {
        // Does nothing when the caller fixed the exam, or before loadExams has filled any names.
        if (erId > 0) return;
        if (examNames == null || examNames.isEmpty()) return;
        // options1 indexes examNames and exams alike, so the label, erId, selectedExam and QR code
        // all come from the same exam.
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                exam_name.setText(examNames.get(options1));
                exam_name.setTag(options1);
                selectedErId = exams.get(options1).getErId();
                selectedExam = exams.get(options1);
                qrcode_exam.setImageBitmap(selectedExam.getApply() == null ? null : QrCodeUtils.createQrCode(selectedExam.getApply().getArId()+",ehkp", 800, 800, "UTF-8","H", "1", getResources().getColor(R.color.green), Color.WHITE));
            }
        }).setBgColor(getResources().getColor(R.color.white)).setTitleText("请选择考试")
                .setLayoutRes(R.layout.item_picker_options_kaoshi, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv = v.findViewById(R.id.tv_finish);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the wheel's current
                                // position; dismiss then closes the picker.
                                picker.returnData();
                                picker.dismiss();
                            }
                        });
                    }
                })
                .build();

        picker.setPicker(examNames);
        // The wheel opens at index 0 even if another exam is selected; with the third exam chosen,
        // reopening shows the first.
        picker.setSelectOptions(0);    //设置默认选中项
        picker.show();
    }

    /**
     * Requires a selected exam that has an application; its majorId is passed to the web page with
     * web_type 7.
     */
    @OnClick(R.id.shijianshouce)
    public void onShiiansShouCeClick(View view) {
        if (selectedExam == null || selectedExam.getApply() == null) {
            ToastUtils.showShort(context, "暂无考试");
            return;
        }
        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("web_type",7);
        intent.putExtra("majorId", selectedExam.getMajorId());
        startActivity(intent);
    }

    @OnClick(R.id.zhuanjia)
    public void onZhuanJiaClick(View view) {
        // Experts open the scanner. Other users open certification unless their status is 1, in
        // which case the tap does nothing; so does it while the user is not loaded.
        if (UserSession.currentUser != null && UserSession.currentUser.isExpert()) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivity(intent);
        }else {
            if (UserSession.currentUser != null && UserSession.currentUser.getExpertStatus() != 1) {
                Intent intent = new Intent(this, ZhuanJiaRzActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * onResume follows onCreate, so the first data load happens here as well as on every return to
     * the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Opens the web page with web_type 10 regardless of user or exam state.
     */
    @OnClick(R.id.zhuanjian_flow)
    public void onZhuanjian_flowCeClick(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_type",10);
        startActivity(intent);
    }

    /**
     * History is looked up by the application's arId, so an exam without an application shows a
     * toast instead.
     */
    @OnClick(R.id.kaohejilu)
    public void onKaoHeJiLuClick(View view) {
        if (selectedExam == null || selectedExam.getApply() == null) {
            ToastUtils.showShort(context, "暂无考试！");
            return;
        }
        Intent intent = new Intent(this, ExamHisActivity.class);
        intent.putExtra("arId", selectedExam.getApply().getArId());
        intent.putExtra("examName", selectedExam.getName());
        startActivity(intent);
    }

    /****************************************获取用户信息start********************************************/
    public void loadUserInfo() {
        // GET with the token header. A parsed user replaces UserSession.currentUser and drives the
        // expert card: the icon is chosen by isExpert, status 3 shows the reapply dialog, and
        // status 1 shows the under-review texts.
        AndroidNetworking.get("https://exam-server.example/app/user")
                .addHeaders("token", SpUtils.getString2(context,"token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 处理返回的数据
                        if (resultBean != null) {
                            // A 200 reply with null or unparseable data changes nothing, so
                            // UserSession.currentUser keeps its earlier value.
                            if (resultBean.getCode() == 200) {
                                if (resultBean.getData() != null) {
                                    UserBean user1 = GsonUtils.parseUserBean(resultBean.getData().toString());
                                    if (user1 != null) {
                                        UserSession.currentUser = user1;
                                        if (UserSession.currentUser.isExpert()) {
                                            zhuanjian_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhuanjia_realed));
                                            zhuanjian_text1.setText("考核学员");
                                            zhuanjian_text2.setText("点击进行考核学员");
                                        }else {
                                            zhuanjian_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhuanjia_not_real));
                                        }
                                        // This runs after the expert branch, so an expert whose
                                        // status is 1 ends with the under-review texts rather than
                                        // the expert ones.
                                        if (user1.getExpertStatus() == 3) {
                                            showReapplyDialog();
                                        }else if (UserSession.currentUser.getExpertStatus() == 1) {
                                            zhuanjian_text1.setText("审核中");
                                            zhuanjian_text2.setText("专家认证审核中");
                                        }
                                    }
                                }
                            }else {
                                ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }
    /****************************************获取用户信息end********************************************/
}
