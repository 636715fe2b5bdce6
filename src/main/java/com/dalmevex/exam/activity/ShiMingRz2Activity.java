/*
 * Handles the education step of a certification flow. The user picks one of five fixed education
 * levels and, when UserSession.requireGraduation is set, supplies a graduation certificate image
 * through the inherited photo handling. The Next button posts the level index and the image URL to
 * the server. On success it stores the returned user in UserSession.currentUser and opens
 * ShiMingRz3Activity. Fields are prefilled from the current user's eb record in initData.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.UserBean;

import app.dialog.LoadingDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import statusbar.StatusBarUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bumptech.glide.Glide;

public class ShiMingRz2Activity extends PhotoActivity {

    @BindView(R.id.lv_biye)
    LinearLayout lv_biye;
    @BindView(R.id.iv_biye)
    ImageView iv_biye;
    @BindView(R.id.tv_edu)
    TextView tv_edu;

    OptionsPickerView picker;
    Context context;

    /**
     * Picker and display list; the chosen index is what gets sent as edtBg, so "本科" is sent as 2.
     */
    String[] eduLevels = {"中专", "大专", "本科", "研究生", "博士"};
    /**
     * Comes from the prefilled record or from setImagePath, and is sent unchanged in the request
     * body.
     */
    String graduationUrl;
    /**
     * Index into eduLevels. It is filled by the picker or by the stored edtBg, which is read back
     * as an index.
     */
    int eduBg;

    UserBean user;


    @OnClick(R.id.lv_edu)
    void onEduClick(View v) {
        // A new picker is built on every tap; selecting updates both the label and the index sent
        // later.
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_edu.setText(eduLevels[options1]);
                eduBg = options1;
            }
        }).setBgColor(getResources().getColor(R.color.white)).setTitleText("选择学历")
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv = v.findViewById(R.id.tv_finish);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.returnData();
                                picker.dismiss();
                            }
                        });
                    }
                })
                .build();

        picker.setPicker(Arrays.asList(eduLevels));
        // The wheel opens at the first level regardless of any earlier choice.
        picker.setSelectOptions(0);    //设置默认选中项
        picker.show();
    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_back)
    void onBackClick(View view) {
        finish();
    }
    @OnClick(R.id.iv_biye)
    void onBiyeClick(View view) {
        showBottomDialog();
    }

    /**
     * Created in initData, so onNextClick relies on onCreate having run first.
     */
    LoadingDialog loadingDialog;
    @OnClick(R.id.tv_next)
    void onNextClick(View view) {
        // The level label must be set. The certificate URL is required only when requireGraduation
        // is on.
        if (TextUtils.isEmpty(tv_edu.getText().toString()) || (UserSession.requireGraduation && TextUtils.isEmpty(graduationUrl))) {
            ToastUtils.showShort(context, "请完善信息");
            return;
        }

        if (TextUtils.isEmpty(tv_edu.getText().toString())) {
            ToastUtils.showShort(context, "请选择学历");
            return;
        }
        if (UserSession.requireGraduation) {
            if (TextUtils.isEmpty(graduationUrl)) {
                ToastUtils.showShort(context, "请上传毕业证");
                return;
            }
        }

        // A null graduationUrl leaves that key out of the body, since JSONObject.put with a null
        // value removes the name.
        JSONObject json = new JSONObject();
        try {
            json.put("edtBg", eduBg);
            json.put("graduationUrl", graduationUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request and dismissed in both callbacks so the dialog does not stay up
        // after an error.
        loadingDialog.show();
        AndroidNetworking.post("https://exam-server.example/app/user/eb")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addJSONObjectBody(json)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        Log.e("response",body);
                        loadingDialog.dismiss();
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 处理返回的数据
                        if (resultBean != null) {
                            // On 200 the user parsed from the reply replaces the session user and
                            // the next step opens; this screen is not finished and stays on the
                            // back stack.
                            if (resultBean.getCode() == 200) {
                                UserSession.currentUser = GsonUtils.parseUserBean(resultBean.getData().toString());
                                Intent intent = new Intent(context, ShiMingRz3Activity.class);
                                startActivity(intent);
                            } else {
                                ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming_2);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        context = this;
        initData();
    }

    /**
     * Hides the certificate row when it is not required and prefills from the session user if it
     * has an eb record.
     */
    private void initData() {
        loadingDialog = new LoadingDialog(context);
        user = UserSession.currentUser;
        if (!UserSession.requireGraduation) {
            lv_biye.setVisibility(View.GONE);
        }
        // The stored certificate is loaded only when it is required; otherwise the row stays
        // hidden.
        if (user != null  && user.getEb() != null) {
            eduBg = user.getEb().getEdtBg();
            tv_edu.setText(eduLevels[eduBg]);
            if (!UserSession.requireGraduation) {
                lv_biye.setVisibility(View.GONE);
            }else {
                graduationUrl = user.getEb().getGraduationUrl();
                if (!TextUtils.isEmpty(graduationUrl)) {
                    Glide.with(context).load(graduationUrl).into(iv_biye);
                }
            }
        }

    }

    /**
     * Passes the compressed files to the inherited upload after the base class has handled them.
     */
    @Override
    public void onImagesSelected(List<File> compressedFile) {
        super.onImagesSelected(compressedFile);
        uploadImages(compressedFile);
    }

    /**
     * Keeps the path as graduationUrl for onNextClick and shows it in the certificate image view.
     */
    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        this.graduationUrl = path;
        Glide.with(context).load(path).into(iv_biye);
    }
}
