/*
 * Runs the second step of the phone change: the user enters the new number, requests an SMS code
 * for it, and confirms. onClick routes the four tappable views. The code button goes through
 * requestSmsCode and startCountdown, and the button label doubles as the idle-or-counting state
 * that onClick checks. The confirm button calls submitNewPhone, which posts the number and code
 * with the saved token. On a 200 reply it shows a toast, copies the returned phone into the shared
 * UserSession user and closes the screen; other codes and network failures go to ErrorHandler.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.UserBean;

import data.UserSession;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class NewPhoneActivity extends Activity implements View.OnClickListener {

    /**
     * Package-private so NewPhoneActivity_ViewBinding can fill each one during ButterKnife.bind.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.input_new_code)
    EditText input_new_code;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.delete)
    ImageView delete;

    @Override
    @OnClick({R.id.back, R.id.verification_code, R.id.sure, R.id.delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                input_phone.setText("");
                break;
            case R.id.verification_code:
                // Only request a new code while no countdown is running
                String text = verification_code.getText().toString();
                // Exact-text match against the two idle labels. While the countdown runs the label
                // shows a seconds value, so the tap is ignored and no second request goes out.
                if ("重新发送".equals(text) || "获取验证码".equals(text)) {
                    requestSmsCode();
                }
                break;
            case R.id.sure:
                // No emptiness or length check runs before this call; the fields are sent as
                // typed.
                submitNewPhone();
                break;

        }
    }

    /**
     * Builds the JSON body from the new number and the code, posts it with the token header, and
     * handles the reply in the callback.
     */
    private void submitNewPhone() {
        JSONObject body = new JSONObject();
        try {
            body.put("newPhone", input_phone.getText().toString());
            body.put("checkCode", input_new_code.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        android.util.Log.e("resultBean", "ddd" + input_phone.getText().toString());

        AndroidNetworking.post("https://server.example/app/user/new-phone")
                .addHeaders("token", SpUtils.getString2(NewPhoneActivity.this, "token"))
                .addJSONObjectBody(body)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String data) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A body that fails to parse leaves resultBean null, and the callback ends
                        // without showing anything.
                        if (resultBean != null) {
                            if (200 == resultBean.getCode()) {
                                ToastUtils.showShort(NewPhoneActivity.this,"修改手机号成功");
                                // The reply's data is turned back into a string and parsed again
                                // as a UserBean. Its phone, not the typed one, is the value stored
                                // next.
                                UserBean userBean = GsonUtils.parseUserBean(resultBean.getData().toString());
                                // Copies the server's phone into UserSession.currentUser, so other
                                // screens reading the session see the new number without a
                                // refetch.
                                UserSession.currentUser.setPhone(userBean.getPhone());
                                // Closing returns to whatever screen is below. ModifyPhoneActivity
                                // finished itself before opening this one, so this does not return
                                // to it.
                                finish();
                            } else {
                                ErrorHandler.handleApiError(
                                        NewPhoneActivity.this,
                                        resultBean.getMessage(),
                                        resultBean.getCode()
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(
                                NewPhoneActivity.this,
                                requestError.getErrorDetail()
                        );
                    }

                });
    }

    /**
     * Same request as the first step, but with the new number. It is posted without a token, and
     * the countdown starts only on a 200 reply.
     */
    private void requestSmsCode() {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", input_phone.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post("https://server.example/common/sms")
                .addJSONObjectBody(body)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String data) {
                        Log.e("reasuean", "SSSSS" + data);
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            if (200 == resultBean.getCode()) {
                                startCountdown();
                            } else {
                                ErrorHandler.handleApiError(
                                        NewPhoneActivity.this,
                                        resultBean.getMessage(),
                                        resultBean.getCode()
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(
                                NewPhoneActivity.this,
                                requestError.getErrorDetail()
                        );
                    }

                });
    }

    /**
     * Each call creates a fresh 60000 ms timer with 1000 ms ticks, one per successful SMS reply.
     */
    private void startCountdown() {
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates: 7800 ms left becomes 7, shown as "7秒".
                verification_code.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores a text that onClick accepts, so the button works again.
                verification_code.setText("重新发送");
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout first and binds second, because the binding searches this content view
        // for each id.
        setContentView(R.layout.activity_new_phone);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
    }
}
