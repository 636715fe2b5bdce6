/*
 * Shows the signed-in user's profile, read from UserSession.currentUser, and lets the user change
 * their avatar. onCreate binds the views with ButterKnife, then fills in the picture, phone, real
 * name, hospital and id once from the session. Tapping the picture opens the parent's bottom
 * dialog. A path given to setImagePath is shown at once with Glide and posted by uploadAvatar. A
 * code-200 reply to that post replaces UserSession.currentUser. The back view finishes the
 * activity.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.AndroidNetworking;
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

import data.UserSession;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import com.bumptech.glide.Glide;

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

    /**
     * The starting UserBean is replaced in onCreate by the session value, which may be null.
     */
    private UserBean userInfo = new UserBean();

    @Override
    public void onImagesSelected(List<File> fileList) {
        // The parent handles the list first, then uploadImages gets the same list.
        super.onImagesSelected(fileList);
        uploadImages(fileList);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // Show the new picture right away, then send it to the server
        Glide.with(this).load(path).into(user_picture);
        uploadAvatar(path);
    }

    public void uploadAvatar(String avatarUrl) {
        // A null or empty path shows a short toast and returns before any request is built.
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
        AndroidNetworking.post("https://exam.example/app/user/touxiang")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addJSONObjectBody(jsonObject)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        // On a network failure the error detail goes to ErrorHandler and the
                        // session is left unchanged.
                        ErrorHandler.handleNetworkError(UserInformationActivity.this, requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String responseData) {
                        Log.e("fffff", responseData.toString());
                        ResultBean resultBean = null;
                        // If parsing throws, resultBean stays null and the reply is ignored.
                        try {
                            resultBean = GsonUtils.parseResultBean(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            // Only code 200 replaces UserSession.currentUser. The views on this
                            // screen are not refreshed here; onCreate reads the session only once.
                            if (resultBean.getCode() == 200) {
                                UserSession.currentUser = GsonUtils.parseUserBean(resultBean.getData().toString());
                            }
                        }
                    }
                });
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        userInfo = UserSession.currentUser;
        // With no session user, every field keeps its layout default.
        if (userInfo != null) {
            // Glide runs only for a non-null URL, so a missing avatar leaves the picture in the
            // layout as it is.
            if (userInfo.getAvatarUrl() != null) {
                Glide.with(this).load(userInfo.getAvatarUrl()).into(user_picture);
            }
            phone.setText(userInfo.getPhone());
            realname.setText(userInfo.getRealName());
            // The hospital is read from the nested getWe() object and is skipped when that object
            // is null.
            if (userInfo.getWe() != null) {
                hospital.setText(userInfo.getWe().getHospital());
            }
            // Appending "" turns the id into a String, so setText receives text.
            user_id.setText(userInfo.getUserId() + "");
        }

    }

    @OnClick(R.id.user_picture)
    void onUserAvatarClick(View v) {
        showBottomDialog();
    }
}
