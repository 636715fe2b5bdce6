/*
 * Runs the first step of changing the account's phone number: the user types the current number,
 * asks for an SMS code, and submits both for checking. onClick is the only entry point for the
 * four tappable views. The code button calls requestSmsCode, and a successful reply there starts
 * startCountdown. The countdown's label text is also the state onClick reads to decide whether a
 * new request is allowed. The next button checks the inputs locally before verifyOldPhone posts
 * them with the stored token; a 200 reply opens NewPhoneActivity and closes this screen, while
 * other codes and network failures go to ErrorHandler.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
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

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class ModifyPhoneActivity extends Activity implements View.OnClickListener{

    /**
     * Fields stay package-private so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.delete)
    ImageView delete;

    @Override
    @OnClick({R.id.back, R.id.verification_code,R.id.next,R.id.delete})
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the four cases match the ids the binding class
        // attaches listeners to.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Clears only the phone input; the code input keeps its text.
                input_phone.setText("");
                break;
            case R.id.verification_code:
                // Only request a new code while no countdown is running
                String text = verification_code.getText().toString();
                // Matching is exact string equality, and the second literal is what onFinish
                // writes. During a countdown the label reads like "42秒", so a tap does nothing. If
                // either label text changes anywhere, these literals must change with it.
                if ("重新发送".equals(text) || "获取验证码".equals(text)) {
                    requestSmsCode();
                }
                break;
            case R.id.next:

                // Checks run in order and stop at the first failure: an empty phone, then a length
                // other than 11 characters, then an empty code. The server is called only when all
                // three pass. For example, a 10-character phone shows the format message even when
                // the code field is empty.
                if (input_phone.getText().toString()==null||input_phone.getText().toString().length()==0) {
                    ToastUtils.showShort(ModifyPhoneActivity.this, "请输入登录手机号码");
                }else{
                    if(input_phone.getText().toString().length()!=11){
                        ToastUtils.showShort(ModifyPhoneActivity.this, "手机号格式不符，请重新输入");
                    }else{
                        if (input_code.getText().toString()==null||input_code.getText().toString().length()==0) {
                            ToastUtils.showShort(ModifyPhoneActivity.this, "请输入短信验证码");
                        }else{
                            verifyOldPhone();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts the typed current number and code as JSON, with the saved token in a header. The
     * callback runs later, after onClick has returned.
     */
    private void verifyOldPhone(){
        JSONObject body=new JSONObject();
        try {
            body.put("oldPhone", input_phone.getText().toString());
            body.put("checkCode", input_code.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post("https://server.example/app/user/old-phone")
                .addHeaders("token", SpUtils.getString2(ModifyPhoneActivity.this, "token"))
                .addJSONObjectBody(body)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String data) {
                        // Stays null when the body cannot be parsed, and in that case nothing is
                        // shown to the user.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(resultBean != null){
                            // A 200 code is the only success case; the reply's data is not read on
                            // this path.
                            if(200 == resultBean.getCode()){
                                Log.e("resultBean",resultBean.toString());
                                Intent intent=new Intent(ModifyPhoneActivity.this,NewPhoneActivity.class);
                                startActivity(intent);
                                // Finishing here means pressing back on the next screen returns to
                                // whatever was below this one.
                                finish();
                            }else{
                                ErrorHandler.handleApiError(
                                        ModifyPhoneActivity.this,
                                        resultBean.getMessage(),
                                        resultBean.getCode()
                                );
                            }
                        }
                    }
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(
                                ModifyPhoneActivity.this,
                                requestError.getErrorDetail()
                        );
                    }

                });
    }

    /**
     * Sends the phone field as typed, without a token header. The countdown starts only on a 200
     * reply, so a failed request leaves the label idle and the user can tap again.
     */
    private void requestSmsCode(){
        JSONObject body=new JSONObject();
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
                        Log.e("reasuean", "SSSSS"+data);
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(resultBean != null){
                            if(200 == resultBean.getCode()){
                                startCountdown();
                            }else{
                                ErrorHandler.handleApiError(
                                        ModifyPhoneActivity.this,
                                        resultBean.getMessage(),
                                        resultBean.getCode()
                                );
                            }
                        }
                    }
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(
                                ModifyPhoneActivity.this,
                                requestError.getErrorDetail()
                        );
                    }

                });
    }
    /**
     * Each call builds a new 60-second timer that ticks once a second. onClick's label check is
     * what keeps a second timer from starting while one is running.
     */
    private void startCountdown() {
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Shows whole seconds remaining, truncated: 42500 ms left gives 42500 / 1000 = 42,
                // shown as "42秒".
                verification_code.setText(millisUntilFinished / 1000 + "秒");
            }
            @Override
            public void onFinish() {
                // Writing this exact text puts the label back into a state that onClick accepts.
                verification_code.setText("重新发送");
            }
        };

        countDownTimer.start();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in it and throws for any that is missing.
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
    }
}
