/*
 * First step of real-name verification. It collects the name, ID number and chosen exam major,
 * plus photos of the user, the ID card, and either a practice certificate or a past
 * course-completion certificate. fillUserInfo pre-fills from UserSession.currentUser, shows or
 * hides the certificate sections by UserSession.practiceMode and hidePastCompletion, and then
 * loads the major list for the picker. Image taps set photoType and open PhotoActivity's photo
 * dialog, and setImagePath stores the resulting path in the matching field. Next checks the input,
 * POSTs it as JSON, and on code 200 moves on to ShiMingRz2Activity.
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
import com.dalmevex.exam.entity.Major;
import com.dalmevex.exam.entity.UserBean;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import statusbar.StatusBarUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShiMingRzActivity extends PhotoActivity {

    @BindView(R.id.tv_realName)
    EditText tv_realName;
    @BindView(R.id.ev_identity)
    EditText ev_identity;
    @BindView(R.id.iv_zipai)
    ImageView iv_zipai;
    @BindView(R.id.iv_shenfenz)
    ImageView iv_shenfenz;
    @BindView(R.id.iv_zhiyezs)
    ImageView iv_zhiyezs;

    @BindView(R.id.iv_jieyezs)
    ImageView iv_jieyezs;
    @BindView(R.id.tv_certificateNumber)
    EditText tv_certificateNumber;

    @BindView(R.id.lv_zhiyezs)
    LinearLayout lv_zhiyezs;
    @BindView(R.id.lv_wangqi)
    LinearLayout lv_wangqi;

    Context context;

    String pictureUrl;
    String identityUrl;
    String vocatCertiUrl;
    /**
     * Unlike the other paths, this one starts as an empty string, and the body below also turns a
     * null into "".
     */
    String completeCourseUrl = "";

    LoadingDialog loadingDialog;
    @BindView(R.id.major_selector)
    TextView major_selector;

    UserBean user;

    /**
     * A new picker is built on each tap of the major selector.
     */
    OptionsPickerView majorPicker;
    /**
     * majors and majorNames run in parallel: index i in majorNames is the name of majors.get(i),
     * so a picker index maps straight back into majors.
     */
    private ArrayList<Major> majors = new ArrayList<>();
    private ArrayList<String> majorNames = new ArrayList<>();
    /**
     * Both stay 0 until the user confirms a major in the picker.
     */
    private int majorId;
    private int majorType;

    /**
     * Fetches the majors with no loading dialog. Network and API errors are reported, and the
     * current lists are left as they were.
     */
    private void loadMajors() {
        AndroidNetworking.get("https://api.training.example/app/major/majors")
                .addHeaders("token", SpUtils.getString2(context, "token")).setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(context, requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String s) {
                        ResultBean data = null;
                        try {
                            data = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            if (data.getCode() == 200 && data.getData() != null) {
                                // majorNames is cleared and rebuilt. majors is then replaced by
                                // the parsed list, which onMajorSelectorClick checks for null or
                                // empty before it opens the picker.
                                majors.clear();
                                majorNames.clear();
                                majors = GsonUtils.parseMajorList(data.getData().toString());
                                if (majors != null && !majors.isEmpty()) {
                                    for (Major major : majors) {
                                        majorNames.add(major.getName());
                                    }
                                }
                            } else {
                                ErrorHandler.handleApiError(context, data.getMessage(), data.getCode());
                            }
                        }

                    }
                });
    }

    private void fillUserInfo() {
        // The dialog is created here, so onNextClick depends on fillUserInfo having run in
        // onCreate.
        loadingDialog = new LoadingDialog(context);
        user = UserSession.currentUser;
        if (user != null) {
            tv_realName.setText(user.getRealName());
            ev_identity.setText(user.getIdentity());
            if (!TextUtils.isEmpty(user.getPictureUrl())) {
                pictureUrl = user.getPictureUrl();
                Glide.with(context).load(user.getPictureUrl()).into(iv_zipai);
            }
            if (!TextUtils.isEmpty(user.getIdentityUrl())) {
                identityUrl = user.getIdentityUrl();
                Glide.with(context).load(user.getIdentityUrl()).into(iv_shenfenz);
            }
            // In practice mode the past-completion section is hidden and the practice certificate
            // shown. Otherwise the certificate is hidden, and past completion is hidden too when
            // hidePastCompletion is set.
            if (UserSession.practiceMode) {
                // 不显示往期结业信息
                lv_wangqi.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(user.getVocatCertiUrl())) {
                    vocatCertiUrl = user.getVocatCertiUrl();
                    Glide.with(context).load(user.getVocatCertiUrl()).into(iv_zhiyezs);
                }
            } else {
                // 不显示执业证书
                lv_zhiyezs.setVisibility(View.GONE);
                if (UserSession.hidePastCompletion) {
                    // 不显示往期结业信息
                    lv_wangqi.setVisibility(View.GONE);
                }
                // In the non-practice branch the completion image and certificate number are
                // filled even when their section is hidden.
                if (!TextUtils.isEmpty(user.getCompleteCourseUrl())) {
                    completeCourseUrl = user.getCompleteCourseUrl();
                    Glide.with(context).load(user.getCompleteCourseUrl()).into(iv_jieyezs);
                }
                tv_certificateNumber.setText(user.getCertificateNumber());
            }

        }
        // The majors are requested even when no user is stored.
        loadMajors();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming_1);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;

        fillUserInfo();
    }

    @OnClick(R.id.major_selector)
    void onMajorSelectorClick(View v) {
        // Taps are ignored until loadMajors has produced at least one major.
        if (majors == null || majors.isEmpty()) return;
        majorPicker = new OptionsPickerBuilder(ShiMingRzActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes majorNames; because the lists are parallel, the same index
                // gives the major whose id and type are kept.
                majorId = majors.get(options1).getMajorId();
                majorType = majors.get(options1).getType();
                major_selector.setText(majors.get(options1).getName());
            }
        }).setBgColor(getResources().getColor(R.color.white)).setTitleText("请选择考试").setLayoutRes(R.layout.item_picker_options_major, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The custom finish button uses returnData to deliver the current
                        // selection to onOptionsSelect, then closes the picker.
                        majorPicker.returnData();
                        majorPicker.dismiss();
                    }
                });
            }
        }).build();
        majorPicker.setPicker(majorNames);
        // The picker opens on the first major, whatever was chosen before.
        majorPicker.setSelectOptions(0);
        majorPicker.show();
    }

    @OnClick(R.id.tv_next)
    void onNextClick(View v) {
        // The checks run in order. The first failing one shows its toast and returns before the
        // dialog is shown or a request is sent.
        if (TextUtils.isEmpty(tv_realName.getText().toString())) {
            ToastUtils.showShort(context, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(ev_identity.getText().toString())) {
            ToastUtils.showShort(context, "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(major_selector.getText().toString())) {
            ToastUtils.showShort(context, "请选择专业");
            return;
        }
        // Only the length is checked, after the empty check: 17 or 19 characters are rejected, and
        // 18 characters of any kind pass.
        if (ev_identity.getText().toString().length() != 18) {
            ToastUtils.showShort(context, "请输入正确格式的身份证号");
            return;
        }
        if (TextUtils.isEmpty(pictureUrl)) {
            ToastUtils.showShort(context, "请上传自拍照");
            return;
        }
        if (TextUtils.isEmpty(identityUrl)) {
            ToastUtils.showShort(context, "请上传身份证人像面");
            return;
        }
        if (UserSession.practiceMode && TextUtils.isEmpty(vocatCertiUrl)) {
            ToastUtils.showShort(context, "请上传护士职业证书");
            return;
        }
        // Past completion is required only when neither practiceMode nor hidePastCompletion is
        // set. In that case both the certificate image and the number must be present.
        if (!UserSession.practiceMode && !UserSession.hidePastCompletion && (TextUtils.isEmpty(completeCourseUrl) || TextUtils.isEmpty(tv_certificateNumber.getText()))) {
            ToastUtils.showShort(context, "请完善往期结业信息");
            return;
        }
        // The trimmed number must be exactly 8 characters. For example, " 1234567 " trims to 7
        // characters and is rejected.
        if (!UserSession.practiceMode && !UserSession.hidePastCompletion && (tv_certificateNumber.getText().toString().trim().length() != 8)) {
            ToastUtils.showShort(context, "证书编号格式不对");
            return;
        }
        // Both callbacks dismiss the dialog shown here.
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("majorType", majorType);
            jsonObject.put("majorId", majorId);
            jsonObject.put("realName", tv_realName.getText().toString());
            jsonObject.put("identity", ev_identity.getText().toString());
            jsonObject.put("identityUrl", identityUrl);
            jsonObject.put("pictureUrl", pictureUrl);
            // A null vocatCertiUrl (outside practice mode with no upload) removes the key, because
            // put with null drops the mapping.
            jsonObject.put("vocatCertiUrl", vocatCertiUrl);
            jsonObject.put("completeCourseUrl", completeCourseUrl == null ? "" : completeCourseUrl);
            jsonObject.put("certificateNumber", tv_certificateNumber.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post("https://api.training.example/app/user/info")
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
                ResultBean data = null;
                try {
                    data = GsonUtils.parseResultBean(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    if (data.getCode() == 200) {
                        // A reply without the saved user keeps the session's user.
                        if (data.getData() != null && data.getData().isJsonObject()) {
                            UserSession.currentUser = GsonUtils.parseUserBean(data.getData().toString());
                        }
                        // No task flags are set, so this screen stays on the back stack beneath
                        // the next step.
                        Intent intent = new Intent(context, ShiMingRz2Activity.class);
                        startActivity(intent);
                    } else {
                        ErrorHandler.handleApiError(context, data.getMessage(), data.getCode());
                    }
                }
            }
        });
    }

    int photoType; //  1 自拍照 + 2 身份证 + 3 职业证书 + 4 结业证书
    //  上传自拍照
    @OnClick(R.id.iv_zipai)
    void onZipaiClick(View v) {
        photoType = 1;
        showBottomDialog();
    }

    //  上传身份证照片
    @OnClick(R.id.iv_shenfenz)
    void onShenfenzClick(View v) {
        photoType = 2;
        showBottomDialog();
    }

    //  上传护士证书
    @OnClick(R.id.iv_zhiyezs)
    void onZhiyeClick(View v) {
        photoType = 3;
        showBottomDialog();
    }

    // 上传结业证书
    @OnClick(R.id.iv_jieyezs)
    void onJieyClick(View v) {
        photoType = 4;
        showBottomDialog();
    }

    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
        // The chosen files go to uploadImages after the base class has handled them.
        uploadImages(files);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // photoType comes from the last image tapped. For a value outside 1 to 4 the path is only
        // passed to the base class.
        if (photoType == 1) {
            pictureUrl = path;
            Glide.with(context).load(path).into(iv_zipai);
        } else if (photoType == 2) {
            identityUrl = path;
            Glide.with(context).load(path).into(iv_shenfenz);
        } else if (photoType == 3) {
            vocatCertiUrl = path;
            Glide.with(context).load(path).into(iv_zhiyezs);
        } else if (photoType == 4) {
            completeCourseUrl = path;
            Glide.with(context).load(path).into(iv_jieyezs);
        }
    }

    @OnClick(R.id.iv_back)
    void onBack(View v) {
        finish();
    }
}
