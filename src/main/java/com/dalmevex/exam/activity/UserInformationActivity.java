package com.dalmevex.exam.activity;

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

import session.UserSession;

import i1.e_2;

import java.io.File;
import java.util.List;

import k1.a_2;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import util.SpUtils;
import util.ToastUtils;

import n1.l_2;

import okhttp3.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import x1.c_2;

public class UserInformationActivity extends PhotoActivity implements View.OnClickListener {

    @BindView(R.id.user_picture)
    ImageView user_picture;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.user_id)
    TextView user_id;

    private UserBean userInfo = new UserBean();

    /**
     * Picked files go to uploadImages; a single path arrives through setImagePath and goes to
     * uploadAvatar instead.
     */
    @Override
    public void onImagesSelected(List<File> fileList) {
        super.onImagesSelected(fileList);
        uploadImages(fileList);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // Show the new picture right away, then send it to the server
        c_2.t(this).s(path).k(user_picture);
        uploadAvatar(path);
    }

    public void uploadAvatar(String avatarUrl) {
        // An empty path returns here, before any JSON or request is built.
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showShort(getApplicationContext(), "请输入医院名称");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("avatarUrl", avatarUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POST the avatar URL as JSON, authenticated by the stored token header
        g1.a_2.f("https://exam.example/app/user/touxiang")
                .s("token", SpUtils.getString2(this, "token"))
                .t(jsonObject)
                .v("application/json")
                .w(e_2.MEDIUM)
                .u()
                .s(new l_2() {
                    @Override
                    public void a(a_2 requestError) {
                        ErrorHandler.handleNetworkError(UserInformationActivity.this, requestError.getErrorDetail());
                    }

                    @Override
                    public void b(c0_2 response, String responseData) {
                        Log.e("fffff", responseData.toString());
                        // A parse failure leaves resultBean null, so the session is left
                        // unchanged.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            // Only code 200 replaces UserSession.userInfo. The views on this
                            // screen are not refreshed here; onCreate reads the session only once.
                            if (resultBean.getCode() == 200) {
                                UserSession.userInfo = GsonUtils.parseUserBean(resultBean.getData().toString());
                            }
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View v) {
        // This method is also the View.OnClickListener, so the id check keeps clicks from other
        // views from closing the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_bar_blue));
        // The session value replaces the field's initial bean and may be null, so every view
        // update below sits inside the null check.
        userInfo = UserSession.userInfo;
        if (userInfo != null) {
            if (userInfo.getAvatarUrl() != null) {
                c_2.t(this).s(userInfo.getAvatarUrl()).k(user_picture);
            }
            phone.setText(userInfo.getPhone());
            realname.setText(userInfo.getRealName());
            if (userInfo.getWe() != null) {
                hospital.setText(userInfo.getWe().getHospital());
            }
            // The concatenation passes text, so the id is never taken as a string resource id.
            user_id.setText(userInfo.getUserId() + "");
        }

    }

    @OnClick(R.id.user_picture)
    void onUserAvatarClick(View v) {
        showBottomDialog();
    }
}
