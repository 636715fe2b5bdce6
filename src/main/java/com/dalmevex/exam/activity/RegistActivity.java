/*
 * Runs a registration screen that collects a phone number, an SMS code and a password, asks the
 * server to send the code and then posts the registration. Clicks from all bound views go to
 * onClick, which checks input and dispatches to sendSmsCode or submitRegistration. Both requests
 * use AndroidNetworking callbacks that parse a ResultBean and treat code 200 as success. The
 * verification label also holds state: it shows either a countdown or a prompt, and onClick only
 * requests a code while it shows a prompt. A successful registration stores the returned token,
 * resets AppCache and replaces this screen with MainActivity.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import data.AppCache;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends Activity implements View.OnClickListener {

    /**
     * Created at the end of onCreate, shown just before the register request and dismissed in both
     * of its callbacks, so submitRegistration must not run before onCreate has finished.
     */
    LoadingDialog progressDialog;
    //手机号
    @BindView(R.id.phone)
    EditText phone;
    //短信验证码
    @BindView(R.id.verification)
    TextView verification;
    @BindView(R.id.sms_code)
    EditText sms_code;

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_rule)
    LinearLayout password_rule;

    @BindView(R.id.had_code)  //返回上一级
    TextView had_code;

    /**
     * 用户协议与隐私政策
     */
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    //注册
    @BindView(R.id.login_in)
    TextView login_in;
    @BindView(R.id.weChat)
    ImageView weChat;
    @BindView(R.id.hint_password)
    ImageView hint_password;
    @BindView(R.id.see_password)
    ImageView see_password;
    @BindView(R.id.is_read_reg)
    CheckBox isread;

    /**
     * Posts {"phone": ...} with whatever the field holds, with no length check here. A 200 reply
     * starts the 60-second countdown, and a non-200 reply passes its message and code to
     * ErrorHandler. A body that cannot be parsed leaves no visible result.
     */
    private void sendSmsCode() {
        JSONObject json = new JSONObject();
        try {
            // The key is a non-null literal and the value is a String, so org.json has no reason
            // to throw here.
            json.put("phone", phone.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post("https://exam-server.example/common/sms")
                .addJSONObjectBody(json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(RegistActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        Log.e("reasuean", "SSSSS" + result);
                        ResultBean bean = null;
                        try {
                            // If parsing fails, bean stays null and the null check below turns the
                            // reply into a no-op.
                            bean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                startCountdown();
                            } else {
                                ErrorHandler.handleApiError(RegistActivity.this, bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * The label shows the remaining whole seconds; with 59,400 ms left it reads "59秒". It reads
     * "重新发送" when the timer finishes, which onClick accepts as a prompt to send again. While
     * counting, the text matches neither prompt, so repeated taps send nothing.
     */
    private void startCountdown() {
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                verification.setText((millisUntilFinished / 1000) + "秒");
            }

            public void onFinish() {
                verification.setText("重新发送");
            }
        }.start();
    }

    /**
     * Sends phone, checkCode and password as a JSON body. It is called only from onClick after
     * every field check has passed.
     */
    private void submitRegistration() {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone.getText().toString());
            json.put("checkCode", sms_code.getText().toString());
            json.put("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request goes out, and each callback dismisses it first,
        // whatever the outcome.
        progressDialog.show();
        AndroidNetworking.post("https://exam-server.example/app/user/register")
                .setContentType("application/json")
                .addJSONObjectBody(json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        ErrorHandler.handleNetworkError(RegistActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        progressDialog.dismiss();
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // The data payload is turned back into a string and parsed as a
                                // UserBean. The steps then run in order: store its token under
                                // "token", reset AppCache, start MainActivity, then finish so Back
                                // does not return to this form.
                                UserBean userBean = GsonUtils.parseUserBean(bean.getData().toString());
                                ToastUtils.showShort(RegistActivity.this, "注册成功");
                                SpUtils.putString(RegistActivity.this, "token", userBean.getToken());
                                AppCache.reset();
                                Intent main = new Intent(RegistActivity.this, MainActivity.class);
                                startActivity(main);
                                finish();
                            } else {

                                // Non-200 replies on this path only show the server message as a
                                // toast instead of going through ErrorHandler.
                                ToastUtils.showShort(RegistActivity.this, bean.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView because it looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.app_bar_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, clearing all system UI flags removes any light-status-bar flag, so the
            // status bar icons stay light on the blue bar.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // Underlines the agreement and privacy labels so they look like links.
        user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //密码输入规则
        password_rule.setVisibility(View.VISIBLE);
        // Sets the starting state: the rule panel is visible, both eye icons are hidden, and the
        // code label uses the hint color until the phone field changes.
        hint_password.setVisibility(View.GONE);
        see_password.setVisibility(View.GONE);
        verification.setTextColor(getResources().getColor(R.color.hint_word));
        //隐藏密码
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Once the phone field holds any text, the password rule panel hides; clearing the field
        // shows it again. Both branches switch the code label to the blue color.
        phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (phone.getText().toString().length() > 0) {
                    verification.setTextColor(getResources().getColor(R.color.app_bar_blue));
                    password_rule.setVisibility(View.GONE);
                } else {
                    verification.setTextColor(getResources().getColor(R.color.app_bar_blue));
                    password_rule.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The eye icons follow the password field. The first typed character shows hint_password
        // unless one icon is already visible, and emptying the field hides both. The text
        // transformation is left as it was.
        password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (password.getText().toString().length() > 0) {
                    if (hint_password.getVisibility() == View.GONE && see_password.getVisibility() == View.GONE) {
                        hint_password.setVisibility(View.VISIBLE);
                    }
                } else {
                    hint_password.setVisibility(View.GONE);
                    see_password.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        progressDialog = new LoadingDialog(this);
    }

    /**
     * ButterKnife's binding sends clicks from these eight views here through debouncing listeners.
     */
    @OnClick({R.id.verification, R.id.had_code, R.id.user_agreement, R.id.privacy,
            R.id.login_in, R.id.weChat, R.id.hint_password, R.id.see_password})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verification:
                // A code is sent only when the label reads one of the two prompts; during the
                // countdown it reads something like "42秒" and the tap is ignored.
                if ("重新发送".equals(verification.getText().toString()) || "获取验证码".equals(verification.getText().toString())) {
                    sendSmsCode();
                }
                break;
            case R.id.had_code:
                finish();
                break;
            case R.id.user_agreement: // 用户协议
                Intent user_protocol = new Intent(RegistActivity.this, WebActivity.class);
                // web_type 1 opens WebActivity for the user agreement and 2 for the privacy
                // policy.
                user_protocol.putExtra("web_type", 1);
                startActivity(user_protocol);
                break;
            case R.id.privacy: // 隐私政策
                Intent privacy_protocol = new Intent(RegistActivity.this, WebActivity.class);
                privacy_protocol.putExtra("web_type", 2);
                startActivity(privacy_protocol);
                break;
            case R.id.login_in: // 注册
                // Checks run in order and stop at the first failure, each with its own toast:
                // agreement box, empty phone, phone length exactly 11, empty code, empty password,
                // password shorter than 6. For example, "1234567890" (10 digits) fails the length
                // check, and a 5-character password fails the last check.
                if (!isread.isChecked()) {
                    Toast toast = Toast.makeText(this, "请阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG);
                    // The agreement reminder is a long toast passed to showRepeatedly with 1000.
                    ToastUtils.showRepeatedly(toast, 1000);
                    break;
                }
                if (phone.getText().toString() == null || phone.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "请输入登录手机号码");
                    break;
                }
                if (phone.getText().toString().length() != 11) {
                    ToastUtils.showShort(this, "手机号格式不符，请重新输入");
                    break;
                }
                if (sms_code.getText().toString() == null || sms_code.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "请输入短信验证码");
                    break;
                }
                if (password.getText().toString() == null || password.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "请输入登录密码");
                    break;
                }
                if (password.getText().toString().length() < 6) {
                    ToastUtils.showShort(this, "登录密码长度不正确");
                    break;
                }
                submitRegistration();
                break;
            case R.id.weChat:

                break;
            // Tapping hint_password shows the password as plain text and swaps to the see_password
            // icon; tapping see_password masks it again and swaps back. Only one of the two icons
            // is visible at a time.
            case R.id.hint_password:
                hint_password.setVisibility(View.GONE);
                see_password.setVisibility(View.VISIBLE);
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.see_password:
                hint_password.setVisibility(View.VISIBLE);
                see_password.setVisibility(View.GONE);
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }
}
