/*
 * Lets a user submit changed work details: a major, a hospital, a position, a hospital level, an
 * office phone and a license image. At start it loads the major list from the server into parallel
 * name and object lists, which the picker reads later. The picker sets majorId and majorType, the
 * hospital comes back from ChoseHosActivity under request code 4002, and the license path arrives
 * through setImagePath after PhotoActivity's image flow. Submit checks that the five text fields
 * are not empty, posts them as JSON with the token, and on code 200 replaces
 * UserSession.currentUser and finishes.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import statusbar.StatusBarUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Major;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import data.UserSession;

import app.dialog.LoadingDialog;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bumptech.glide.Glide;

public class NurseChangeWorkActivity extends PhotoActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.ev_hospital)
    TextView ev_hospital;
    @BindView(R.id.ev_position)
    EditText ev_position;
    @BindView(R.id.ev_hospitalLevel)
    EditText ev_hospitalLevel;
    @BindView(R.id.ev_officePhone)
    EditText ev_officePhone;
    @BindView(R.id.iv_license)
    ImageView iv_license;
    @BindView(R.id.major_selector)
    TextView major_selector;
    /**
     * Set to this in onCreate before initData runs; toasts, the loading dialog and the network
     * callbacks all use it.
     */
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Set only in setImagePath; if no image was set it stays null, and JSONObject.put with a null
     * value leaves licenseUrl out of the body.
     */
    String licenseUrl;
    //专业选择器
    OptionsPickerView majorPicker;
    /**
     * Parallel to majorNames: picker index i shows majorNames.get(i) and resolves to
     * majors.get(i), so both lists must be rebuilt together in the same order.
     */
    private ArrayList<Major> majors = new ArrayList<>();
    private ArrayList<String> majorNames = new ArrayList<>();//专业名称
    //专业ID
    private int majorId;
    //专业类别
    private int majorType;

    @OnClick(R.id.iv_back)
    void onBack(View v) {
        finish();
    }

    /**
     * The current hospital text goes along as "hospital", and the reply is read in
     * onCustomActivityResult under the same code, 4002.
     */
    @OnClick(R.id.chooseHos)
    void onHospitalClick(View v) {
        Intent intent = new Intent(this, ChoseHosActivity.class);
        intent.putExtra("hospital", ev_hospital.getText().toString());
        startActivityForResult(intent, 4002);
    }

    /**
     * Opens PhotoActivity's picker dialog; the chosen files come back through onImagesSelected.
     */
    @OnClick(R.id.iv_license)
    void onLicClick(View v) {
        showBottomDialog();
    }

    @OnClick(R.id.major_selector)
    void onMajorSelectorClick(View v) {
        //没有专业信息则不弹出选择领域
        if (majors == null || majors.isEmpty()) return;
        // A new picker is built on every click. The select listener copies the id, the type and
        // the name of majors at options1, which lines up with majorNames because both lists share
        // one order.
        majorPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                majorId = majors.get(options1).getMajorId();
                majorType = majors.get(options1).getType();
                major_selector.setText(majors.get(options1).getName());
            }
        }).setBgColor(getResources().getColor(R.color.white)).setTitleText("请选择考试")
                .setLayoutRes(R.layout.item_picker_options_major, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons: tv_finish calls
                        // returnData, which fires the select listener with the current position,
                        // and then dismisses.
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                majorPicker.returnData();
                                majorPicker.dismiss();
                            }
                        });
                    }
                }).build();
        // The wheel shows majorNames and starts on the first entry each time it opens.
        majorPicker.setPicker(majorNames);
        majorPicker.setSelectOptions(0);
        majorPicker.show();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick(View v) {
        // The fields are checked in order: major, hospital, position, level, phone. The first
        // empty one shows a toast and stops the submit. major_selector only gets text from the
        // picker, so this check also ensures majorId and majorType were chosen.
        if (TextUtils.isEmpty(major_selector.getText().toString())) {
            ToastUtils.showShort(context, "请选择专业");
            return;
        }
        if (TextUtils.isEmpty(ev_hospital.getText().toString())) {
            ToastUtils.showShort(context, "请输入医院名称");
            return;
        }
        if (TextUtils.isEmpty(ev_position.getText().toString())) {
            ToastUtils.showShort(context, "请输入职称");
            return;
        }
        if (TextUtils.isEmpty(ev_hospitalLevel.getText().toString())) {
            ToastUtils.showShort(context, "请输入医院等级");
            return;
        }
        if (TextUtils.isEmpty(ev_officePhone.getText().toString())) {
            ToastUtils.showShort(context, "请填写办公室电话");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("majorType",majorType);
            body.put("majorId", majorId);
            body.put("hospital", ev_hospital.getText().toString());
            body.put("position", ev_position.getText().toString());
            body.put("hospitalLevel", ev_hospitalLevel.getText().toString());
            body.put("officePhone", ev_officePhone.getText().toString());
            body.put("licenseUrl", licenseUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //开启状态框
        loadingDialog.show();
        // The JSON body is sent as application/json with the stored token in the header.
        AndroidNetworking.post("https://api.exam.example/app/user/zhuanGang").addHeaders("token", SpUtils.getString2(context, "token")).addJSONObjectBody(body).setContentType("application/json").setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(context, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                Log.e("response  fffff", body);
                // The loading dialog is dismissed before parsing, so it closes even when the reply
                // cannot be parsed.
                loadingDialog.dismiss();
                ResultBean result = null;
                try {
                    // A parse failure leaves result null; the stack trace is printed and nothing
                    // further happens.
                    result = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    if (result.getCode() == 200) {
                        //获取用户信息
                        UserSession.currentUser = GsonUtils.parseUserBean(result.getData().toString());
                        finish();
                    } else {
                        //错误处理
                        ErrorHandler.handleApiError(context, result.getMessage(), result.getCode());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_change_work);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        // context must be set before initData, because the LoadingDialog and loadMajors both use
        // it.
        context = this;
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(context);
        loadMajors();
    }

    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any reply to request 4002 that carries data sets the
        // hospital from "hosName".
        if (requestCode == 4002 && data != null) {
            ev_hospital.setText(data.getStringExtra("hosName"));
        }
    }

    @Override
    public void onImagesSelected(List<File> images) {
        // The super call comes first, then the files go to uploadImages.
        super.onImagesSelected(images);
        uploadImages(images);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // The path is kept for submit and shown in the license image through Glide.
        licenseUrl = path;
        Glide.with(context).load(path).into(iv_license);
    }

    //************************************功能方法************************************\\
    private void loadMajors() {
        // Runs once from initData. A network error is only reported, which leaves majors empty so
        // the selector click returns early.
        AndroidNetworking.get("https://api.exam.example/app/major/majors").addHeaders("token", SpUtils.getString2(context, "token")).setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                ErrorHandler.handleNetworkError(context, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                ResultBean result = null;
                try {
                    result = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // On code 200 with data, the lists are cleared and majors is replaced by the
                    // parsed list, and names are then added in the same order. If parsing returns
                    // null, majors becomes null and onMajorSelectorClick returns without opening
                    // the picker.
                    if (result.getCode() == 200 && result.getData() != null) {
                        majors.clear();
                        majorNames.clear();
                        majors = GsonUtils.parseMajorList(result.getData().toString());
                        if (majors != null && !majors.isEmpty()) {
                            for (Major item : majors) {
                                majorNames.add(item.getName());
                            }
                        }
                    } else {
                        //错误处理
                        ErrorHandler.handleApiError(context, result.getMessage(), result.getCode());
                    }
                }
            }
        });
    }
}
