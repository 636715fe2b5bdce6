/*
 * Collects the hospital work details for the user's real-name verification and sends them to the
 * server. On creation it pre-fills the fields and images from UserSession.currentUser, and it
 * hides the license section unless UserSession.practiceMode is set. Tapping an image records in
 * photoType which document is wanted and opens the photo dialog from PhotoActivity; the path that
 * later reaches setImagePath is stored in licenseUrl or applicationUrl and previewed. Submit
 * checks the inputs and PUTs them as JSON with the saved token. On code 200 it replaces the
 * session user and restarts MainActivity as a fresh task.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.LoadingDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.UserBean;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ShiMingRz3Activity extends PhotoActivity {

    /**
     * A TextView, not an EditText: its text comes from the saved profile or from the hospital
     * picker result in onCustomActivityResult.
     */
    @BindView(R.id.ev_hospital)
    TextView ev_hospital;
    @BindView(R.id.ev_position)
    EditText ev_position;
    @BindView(R.id.ev_officePhone)
    EditText ev_officePhone;

    @BindView(R.id.iv_license)
    ImageView iv_license;
    @BindView(R.id.iv_applicationUrl)
    ImageView iv_applicationUrl;
    @BindView(R.id.ev_hospitalLevel)
    EditText ev_hospitalLevel;
    /**
     * Set to this activity in onCreate before fillUserInfo runs, because the LoadingDialog, Glide
     * and the toasts all use it.
     */
    Context context;

    @BindView(R.id.lv_zhengshu)
    LinearLayout lv_zhengshu;
    @BindView(R.id.license_wrap)
    LinearLayout licenseWrap;

    LoadingDialog loadingDialog;

    UserBean user;

    /**
     * Null or empty means the document is not provided yet, which onSubmitClick rejects. Each is
     * filled from the saved profile or from setImagePath.
     */
    String licenseUrl;
    String applicationUrl;

    @BindView(R.id.chooseHos)
    LinearLayout chooseHos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming_3);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        // Must come before fillUserInfo, which builds the LoadingDialog and the Glide loads from
        // context.
        context = this;

        fillUserInfo();
    }

    private void fillUserInfo() {
        // The dialog is created here, so onSubmitClick depends on fillUserInfo having run in
        // onCreate.
        loadingDialog = new LoadingDialog(context);
        user = UserSession.currentUser;
        if (user != null) {
            if (user.getWe() != null) {
                ev_hospital.setText(user.getWe().getHospital());
                ev_position.setText(user.getWe().getPosition());
                ev_hospitalLevel.setText(user.getWe().getHospitalLevel());
                ev_officePhone.setText(user.getWe().getOfficePhone());
                if (UserSession.practiceMode) {
                    // The license path is read from the profile only in practice mode. Outside it
                    // licenseUrl stays null, and the license section is hidden below.
                    if (!TextUtils.isEmpty(licenseUrl = user.getWe().getLicenseUrl())) {
                        Glide.with(context).load(licenseUrl).into(iv_license);
                    }
                }
                if (!TextUtils.isEmpty(applicationUrl = user.getWe().getApplicationUrl())) {
                    Glide.with(context).load(applicationUrl).into(iv_applicationUrl);
                }
            }

        }
        // This runs even when no user is stored, so the license section never shows outside
        // practice mode.
        if (!UserSession.practiceMode) {
            licenseWrap.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    void onBack(View v) {
        finish();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick(View v) {
        // The checks run in order. The first empty field shows its toast and returns before any
        // request is sent.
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
        // The license is required only in practice mode, the only mode in which its section is
        // visible.
        if (UserSession.practiceMode && TextUtils.isEmpty(licenseUrl)) {
            ToastUtils.showShort(context, "请上传医疗机构执业许可证副本");
            return;
        }
        if (TextUtils.isEmpty(applicationUrl)) {
            ToastUtils.showShort(context, "请上传山东省护士岗位培训申请表");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hospital", ev_hospital.getText().toString());
            jsonObject.put("position", ev_position.getText().toString());
            jsonObject.put("hospitalLevel", ev_hospitalLevel.getText().toString());
            jsonObject.put("officePhone", ev_officePhone.getText().toString());
            // JSONObject.put with a null value removes the key, so a missing licenseUrl is left
            // out of the body.
            jsonObject.put("licenseUrl", licenseUrl);
            jsonObject.put("applicationUrl", applicationUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request starts, and both callbacks dismiss it.
        loadingDialog.show();
        AndroidNetworking.put("https://api.training.example/app/user/we")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addJSONObjectBody(jsonObject).setContentType("application/json").setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError requestError) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(context, requestError.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String s) {
                Log.e("response", s.toString());
                loadingDialog.dismiss();
                // If parsing throws, data stays null and the reply is ignored without any message;
                // the dialog is already closed.
                ResultBean data = null;
                try {
                    data = GsonUtils.parseResultBean(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    if (data.getCode() == 200) {
                        // The data returned on success becomes the session's user, which later
                        // screens read.
                        UserSession.currentUser = GsonUtils.parseUserBean(data.getData().toString());
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // MainActivity does not return to the verification screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    } else {
                        ErrorHandler.handleApiError(context, data.getMessage(), data.getCode());
                    }
                }
            }
        });
    }

    @OnClick(R.id.chooseHos)
    void onHospitalClick(View v) {

        // Sends the current hospital name to the picker. The chosen name comes back under request
        // code 4002 in onCustomActivityResult.
        Intent intent = new Intent(this, ChoseHosActivity.class);
        intent.putExtra("hospital", ev_hospital.getText().toString());
        startActivityForResult(intent, 4002);
    }

    int photoType; // 1 执业许可证 + 3 培训申请表

    @OnClick(R.id.iv_license)
    void onLicClick(View v) {
        photoType = 1;
        showBottomDialog();
    }

    @OnClick(R.id.iv_applicationUrl)
    void onPraClick(View v) {
        photoType = 3;
        showBottomDialog();
    }

    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
        // The chosen files go to uploadImages after the base class has handled them.
        uploadImages(files);
    }

    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 4002 is handled, and resultCode is not checked. A null intent leaves the
        // hospital name unchanged.
        if (requestCode == 4002) {
            if (data != null)
                ev_hospital.setText(data.getStringExtra("hosName"));
        }
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // photoType, set by the last image tapped, picks the field. For any other value the path
        // is only passed to the base class.
        if (photoType == 1) {
            licenseUrl = path;
            Glide.with(context).load(path).into(iv_license);
        } else if (photoType == 3) {
            applicationUrl = path;
            Glide.with(context).load(path).into(iv_applicationUrl);
        }
    }
}
