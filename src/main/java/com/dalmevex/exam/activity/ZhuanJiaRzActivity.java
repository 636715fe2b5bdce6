/*
 * Collects an expert certification form from five text fields and submits it as JSON with the
 * login token. Validation stops at the first empty field with a toast. On a 200 reply, the
 * returned user replaces UserSession.currentUser, and a success screen opens while this form
 * closes. The photo-selection callbacks inherited from PhotoActivity only delegate to the
 * superclass.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.List;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class ZhuanJiaRzActivity extends PhotoActivity {
    /**
     * Assigned in onCreate and used for toasts, the token lookup and error handling; click
     * handlers rely on it being set.
     */
    Context context;

    @BindView(R.id.zhuanjia_realname)
    EditText zhuanjia_realname;
    @BindView(R.id.zhuanjia_telephone)
    EditText zhuanjia_telephone;
    @BindView(R.id.zhuanjia_unit)
    EditText zhuanjia_unit;
    @BindView(R.id.zhuanjia_zhicheng)
    EditText zhuanjia_zhicheng;
    @BindView(R.id.zhuanjia_office)
    EditText zhuanjia_office;
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjia_rz);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;
        init();
    }

    private void init() {
    }

    /**
     * Only defers to PhotoActivity; no image path is used by this form.
     */
    @Override public void setImagePath(String path) {
        super.setImagePath(path);
    }

    /**
     * Passes the selected files to the superclass; none of them are sent with the submission.
     */
    @Override public void onImagesSelected(List<File> fileList) {
        super.onImagesSelected(fileList);
    }

    /**
     * Results arriving here are ignored.
     */
    @Override public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @OnClick(R.id.iv_back)
    void onBack(View v) {
        finish();
    }

    @OnClick(R.id.zhuajia_submit)
    void onSubmitClick(View v) {
        // The checks run in this order: name, phone, unit, office, professional title. Only
        // emptiness is tested, so a field of spaces passes. Example: a name is filled but the
        // phone is blank, so the phone toast shows and no request is sent.
        if (TextUtils.isEmpty(zhuanjia_realname.getText().toString())) {
            ToastUtils.showShort(context, "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(zhuanjia_telephone.getText().toString())) {
            ToastUtils.showShort(context, "请输入您的手机号码");
            return;
        }
        if (TextUtils.isEmpty(zhuanjia_unit.getText().toString())) {
            ToastUtils.showShort(context, "请输入您的所在单位");
            return;
        }
        if (TextUtils.isEmpty(zhuanjia_office.getText().toString())) {
            ToastUtils.showShort(context, "请输入您的所在科室");
            return;
        }
        if (TextUtils.isEmpty(zhuanjia_zhicheng.getText().toString())) {
            ToastUtils.showShort(context, "请输入您的职称");
            return;
        }
        // Keys sent: realName, phone, expertHospital, expertPosition (professional title) and
        // expertOffice.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("realName", zhuanjia_realname.getText().toString());
            jsonObject.put("phone", zhuanjia_telephone.getText().toString());
            jsonObject.put("expertHospital", zhuanjia_unit.getText().toString());
            jsonObject.put("expertPosition", zhuanjia_zhicheng.getText().toString());
            jsonObject.put("expertOffice", zhuanjia_office.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as JSON with an explicit JSON content type, and the saved token is sent
        // as the "token" header.
        AndroidNetworking
            .post("https://exam-api.example/app/user/zhuanjia")
            .addHeaders("token", SpUtils.getString2(context, "token"))
            .addJSONObjectBody(jsonObject)
            .setContentType("application/json")
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                @Override public void onError(ANError error) {
                    // Transport failures are passed to ErrorHandler, which is shown the error
                    // detail.
                    ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                }

                @Override
                public void onResponse(Response http, String resultStr) {
                    Log.e("response", resultStr.toString());
                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(resultStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A body that fails to parse leaves resultBean null, so nothing happens: no
                    // toast and no navigation.
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200) {
                            // The server's updated user replaces the global session user, so other
                            // screens read the new state.
                            UserSession.currentUser = GsonUtils.parseUserBean(resultBean.getData().toString());

                            // The value 2 is passed as the "type" extra to RZSuccessActivity.
                            Intent intent = new Intent(ZhuanJiaRzActivity.this, RZSuccessActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            // Finishing removes the form from the back stack, so Back from the
                            // success screen does not return here.
                            finish();
                        } else {
                            ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                }
            });
    }
}
