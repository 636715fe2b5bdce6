/*
 * Lets a user reset a forgotten password by phone. The screen collects a phone number, an SMS code
 * and a new password typed twice, and posts them to the server. ButterKnife binds the views in
 * onCreate, and every bound tap goes through onClick. The verification button calls sendSmsCode,
 * and only a code-200 reply starts a 60-second countdown; while it runs, the changing label keeps
 * new requests from being sent. The submit button checks the fields in a fixed order before
 * resetPassword sends them. Text watchers swap the rule panels and decide when the show/hide eye
 * icons appear.
 */
package com.dalmevex.exam.activity;

import okhttp3.Response;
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

import app.dialog.LoadingDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate. onClick, the watchers and the
 * network callbacks all read them directly, so nothing may touch them before that call.
 */
public class ForgetPasswordActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verification)
    TextView verification;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.new_password)
    EditText new_password;
    /**
     * Each password field has a pair of eye icons, hint_* and see_*. At most one of a pair is
     * visible. A visible hint icon means the text is masked, a visible see icon means it is shown,
     * and both are gone while the field is empty.
     */
    @BindView(R.id.hint_new_password)
    ImageView hint_new_password;
    @BindView(R.id.see_new_password)
    ImageView see_new_password;
    @BindView(R.id.new_passwords)
    EditText new_passwords;
    @BindView(R.id.hint_new_passwords)
    ImageView hint_new_passwords;
    @BindView(R.id.see_new_passwords)
    ImageView see_new_passwords;
    /**
     * These two panels swap. password_rule shows while the phone field is empty, and login_rule
     * shows once it has text.
     */
    @BindView(R.id.password_rule)
    LinearLayout password_rule;
    @BindView(R.id.login_rule)
    LinearLayout login_rule;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.immediate_modify)
    TextView immediate_modify;

    /**
     * One handler serves every listed id and dispatches on the view id. An id that matches no case
     * falls out of the switch and does nothing.
     */
    @OnClick({R.id.back, R.id.hint_new_password,
            R.id.hint_new_passwords, R.id.see_new_password, R.id.see_new_passwords, R.id.verification, R.id.user_agreement
            , R.id.privacy, R.id.immediate_modify})
    @Override
    public void onClick(View v) {
        // Declared once and shared by the two cases that open WebActivity.
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Reveals the first password. HideReturnsTransformationMethod shows the characters as
            // typed, and the icon swaps to its see state so that the next tap masks the text
            // again.
            case R.id.hint_new_password:
                hint_new_password.setVisibility(View.GONE);
                see_new_password.setVisibility(View.VISIBLE);
                new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            // Same reveal as above, applied to the repeat field and its own icon pair.
            case R.id.hint_new_passwords:
                hint_new_passwords.setVisibility(View.GONE);
                see_new_passwords.setVisibility(View.VISIBLE);
                new_passwords.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            // Masks the first password again and puts back the hint icon. This is the exact
            // inverse of the reveal case.
            case R.id.see_new_password:
                hint_new_password.setVisibility(View.VISIBLE);
                see_new_password.setVisibility(View.GONE);
                new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.see_new_passwords:
                hint_new_passwords.setVisibility(View.VISIBLE);
                see_new_passwords.setVisibility(View.GONE);
                new_passwords.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.verification:
                // Only request a new code while no countdown is running
                if ("重新发送".equals(verification.getText().toString())||
                        "获取验证码".equals(verification.getText().toString())
                ) {
                    // The label check works because startCountdown overwrites the label every tick
                    // with a seconds count, for example 45,300 ms left gives "45秒". Neither idle
                    // label then matches until onFinish writes the resend label. The label changes
                    // only after the server answers with code 200.
                    sendSmsCode();

                }
                break;
            case R.id.user_agreement:
                intent = new Intent(ForgetPasswordActivity.this, WebActivity.class);
                // The agreement link sends web_type 1 and the privacy link sends web_type 2. Both
                // open the same WebActivity.
                intent.putExtra("web_type", 1);
                startActivity(intent);
                break;
            case R.id.privacy:
                intent = new Intent(ForgetPasswordActivity.this, WebActivity.class);
                intent.putExtra("web_type", 2);
                startActivity(intent);
                break;
            // The checks run in a fixed order and stop at the first failure with a toast: phone,
            // code, new password present, its length, repeat present, then equality. For example,
            // a 5-character password fails the length check before the repeat field is even looked
            // at. resetPassword runs only when every check passes.
            case R.id.immediate_modify:
                if (phone.getText().toString() == null || phone.getText().toString().length() == 0) {
                    ToastUtils.showShort(ForgetPasswordActivity.this, "请输入登录手机号码");
                    return;
                } else if(sms_code.getText().toString() == null || sms_code.getText().toString().length() == 0){
                    ToastUtils.showShort(ForgetPasswordActivity.this, "请输入短信验证码");
                    return;
                } else if (new_password.getText().toString() == null || new_password.getText().toString().length() == 0) {
                    ToastUtils.showShort(ForgetPasswordActivity.this, "请输入新密码");
                    return;
                } else if (new_password.getText().toString().length() < 6|| new_password.getText().toString().length() > 20) {
                    ToastUtils.showShort(ForgetPasswordActivity.this, "新密码长度不符合规范");
                    return;
                }else if (new_passwords.getText().toString() == null || new_passwords.getText().toString().length() == 0) {
                    ToastUtils.showShort(ForgetPasswordActivity.this, "请重复输入新密码");
                    return;
                } else if (!new_password.getText().toString().equals(new_passwords.getText().toString())) {
                    ToastUtils.showShort(ForgetPasswordActivity.this, "两次密码输入不一致，请重新输入");
                    return;
                } else {
                    resetPassword();
                    return;
                }
        }
    }

    /**
     * Posts {"phone": ...} as a JSON body to the SMS endpoint. The phone text is sent as entered,
     * without the checks that guard the submit button.
     */
    private void sendSmsCode() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("phone", phone.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post("https://exam.example/common/sms").addJSONObjectBody(jObject)
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                // A transport failure is handed to ErrorHandler with its detail. No countdown
                // starts, so the button keeps its idle label and can be tapped again.
                ErrorHandler.handleNetworkError(ForgetPasswordActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String data) {
                Log.e("reasuean", "SSSSS" + data);

                // Stays null when parsing throws. Nothing below happens in that case: no countdown
                // and no message.
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (resultBean != null) {
                    // Only code 200 counts as success. Any other code goes with the server's
                    // message to handleApiError.
                    if (resultBean.getCode() == 200) {
                        startCountdown();

                    } else {
                        ErrorHandler.handleApiError(ForgetPasswordActivity.this, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }

    /**
     * Sends phone, checkCode, password and rePassword. The rePassword value always equals password
     * here because onClick already checked they match.
     */
    private void resetPassword() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("phone", phone.getText().toString());
            jObject.put("checkCode", sms_code.getText().toString());
            jObject.put("password", new_password.getText().toString());
            jObject.put("rePassword", new_passwords.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request starts. Both callbacks dismiss it as their first step, so it
        // closes whatever the outcome.
        loadingDialog.show();
        AndroidNetworking.post("https://exam.example/app/user/rePassword").addJSONObjectBody(jObject)
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(ForgetPasswordActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String data) {
                loadingDialog.dismiss();
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        // On success the screen toasts and finishes, returning to whatever
                        // launched it.
                        Log.e("resultBean",resultBean.toString());
                        ToastUtils.showShort(ForgetPasswordActivity.this, "修改密码成功");
                        ForgetPasswordActivity.this.finish();

                    } else {
                        ErrorHandler.handleApiError(ForgetPasswordActivity.this, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }


    /**
     * Counts down 60 s in 1 s ticks. onTick shows whole seconds left, truncated by integer
     * division, for example 59,990 ms gives 59. The timer object is not stored; each successful
     * send creates a new one.
     */
    private void startCountdown() {

        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verification.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                verification.setText("重新发送");
            }
        }.start();
    }
    /**
     * Created at the end of onCreate. resetPassword depends on it being set, which holds because
     * clicks can only arrive after onCreate has returned.
     */
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must come right after setContentView and before any line below that uses a bound field.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version guard.
            getWindow().setStatusBarColor(getResources().getColor(R.color.app_bar_blue));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23, clears any system UI flags so that the status bar is shown normally.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // setFlags replaces the paint flags with the underline flag alone, to mark these two texts
        // as links.
        user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Starting state matches what the watchers produce for empty fields: rule panel shown,
        // both eye pairs hidden, both password fields masked.
        login_rule.setVisibility(View.GONE);
        password_rule.setVisibility(View.VISIBLE);
        hint_new_password.setVisibility(View.GONE);
        see_new_password.setVisibility(View.GONE);
        hint_new_passwords.setVisibility(View.GONE);
        see_new_passwords.setVisibility(View.GONE);
        // The verification label starts in the hint colour. The phone watcher turns it blue on the
        // first edit.
        verification.setTextColor(getResources().getColor(R.color.hint_word));
        new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new_passwords.setTransformationMethod(PasswordTransformationMethod.getInstance());
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty phone text brings up login_rule. Clearing the field brings back
                // password_rule. Both branches set the label blue.
                if (phone.getText().toString().length() > 0) {
                    verification.setTextColor(getResources().getColor(R.color.app_bar_blue));
                    login_rule.setVisibility(View.VISIBLE);
                    password_rule.setVisibility(View.GONE);

                } else {
                    verification.setTextColor(getResources().getColor(R.color.app_bar_blue));
                    login_rule.setVisibility(View.GONE);
                    password_rule.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (new_password.getText().toString().length() > 0) {
                    // Shows the masked-state icon only when neither icon of the pair is showing.
                    // As a result, further typing after a reveal keeps the see icon rather than
                    // switching back.
                    if (hint_new_password.getVisibility() == View.GONE &&
                            see_new_password.getVisibility() == View.GONE) {
                        hint_new_password.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Clearing the field hides both icons of the pair.
                    hint_new_password.setVisibility(View.GONE);
                    see_new_password.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new_passwords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the repeat field: an icon appears on the first character, and both
                // icons hide when the field is emptied.
                if (new_passwords.getText().toString().length() > 0) {
                    if (hint_new_passwords.getVisibility() == View.GONE &&
                            see_new_passwords.getVisibility() == View.GONE) {
                        hint_new_passwords.setVisibility(View.VISIBLE);
                    }
                } else {
                    hint_new_passwords.setVisibility(View.GONE);
                    see_new_passwords.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Last step of onCreate; see the note on the field.
        loadingDialog = new LoadingDialog(this);
    }

}
