/*
 * Login screen: validates the phone and password fields locally, posts them as JSON, and on a 200
 * response with data stores the returned token, resets AppCache and opens MainActivity. It also
 * offers guest entry with an empty token, links to registration, password recovery and the two
 * agreement pages, and shows a logout confirmation when started with removeUser. Text watchers
 * keep the clear buttons and the show/hide password icons in step with the field contents.
 * loadingDialog covers the time a login request is in flight.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;

import data.AppCache;
import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import app.dialog.LoadingDialog;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.is_read)
    CheckBox isread;
    @BindView(R.id.delete_phone)
    ImageView delete_phone;
    @BindView(R.id.delete_password)
    ImageView delete_password;
    /**
     * hint_password and see_password are two states of one toggle, and at most one is visible:
     * hint while the password is masked, see while it is shown.
     */
    @BindView(R.id.hint_password)
    ImageView hint_password;
    @BindView(R.id.see_password)
    ImageView see_password;
    @BindView(R.id.weChat)
    ImageView weChat;

    @BindView(R.id.sure_register)
    TextView sure_register;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.visitor_register)
    TextView visitor_register;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.forgit)
    TextView forgit;
    /**
     * Created at the end of onCreate; requestLogin shows it and both network callbacks dismiss it.
     */
    LoadingDialog loadingDialog;
    /**
     * Set to this in onCreate and used by the network callbacks when reporting errors.
     */
    Context context;

    @Override
    @OnClick({R.id.delete_phone, R.id.delete_password, R.id.hint_password, R.id.see_password, R.id.weChat, R.id.sure_register, R.id.login, R.id.visitor_register, R.id.user_agreement, R.id.privacy, R.id.forgit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_phone:
                phone.setText("");
                break;

            case R.id.delete_password:
                password.setText("");
                break;

            case R.id.hint_password:
                hint_password.setVisibility(View.GONE);
                see_password.setVisibility(View.VISIBLE);
                // Reveals the password as plain text by swapping the transformation method, and
                // swaps which eye icon is shown.
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;

            case R.id.see_password:
                hint_password.setVisibility(View.VISIBLE);
                see_password.setVisibility(View.GONE);
                // Masks the text again and puts the hint icon back, returning the toggle to its
                // masked state.
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;

            case R.id.sure_register:
                // Checks run in order and stop at the first failure: the phone must be non-empty
                // and exactly 11 characters, then the password non-empty and at least 6. For
                // example, a 10-character phone is rejected with the format message before the
                // password is looked at.
                if (phone.getText().toString() == null || phone.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "请输入登录手机号码");
                    return;
                } else if (phone.getText().toString().length() != 11) {
                    ToastUtils.showShort(this, "手机号格式不符，请重新输入");
                    return;
                } else if (password.getText().toString() == null || password.getText().toString().length() == 0) {
                    ToastUtils.showShort(this, "请输入登录密码");
                    return;
                } else if (password.getText().toString().length() < 6) {
                    ToastUtils.showShort(this, "登录密码长度不正确");
                    return;
                }

                // The agreement checkbox is checked only after validation passes; if it is
                // unchecked, a long toast is shown and no request is sent.
                if (!isread.isChecked()) {
                    ToastUtils.showRepeatedly(Toast.makeText(this, "请阅读并同意用户协议与隐私政策", Toast.LENGTH_LONG), 1000);
                } else {
                    // 调用登录接口获取 token
                    requestLogin();
                }
                break;

            case R.id.login:
                startActivity(new Intent(this, RegistActivity.class));
                break;

            case R.id.visitor_register:
                // 游客模式 - 直接进入首页，不登录
                UserSession.currentUser = null;
                SpUtils.putString(this, "token", "");

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("guest_mode", true);
                intent.putExtra("selected_tab", 1);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from
                // MainActivity does not return here.
                finish();
                break;

            case R.id.user_agreement:
                Intent intent3 = new Intent(this, WebActivity.class);
                // web_type selects the page: 1 for the user agreement and 2 for privacy, as wired
                // to these two links.
                intent3.putExtra("web_type", 1);
                startActivity(intent3);
                break;

            case R.id.privacy:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("web_type", 2);
                startActivity(intent2);
                break;

            case R.id.forgit:
                Intent intent4 = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent4);
                break;

            default:
                break;
        }
    }

    /**
     * 调用登录接口获取 token
     */
    private void requestLogin() {
        // Shown before the request and dismissed in both callbacks, so it closes whichever way the
        // request ends.
        loadingDialog.show();
        // The password goes in the JSON body of a POST, never in the URL.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone.getText().toString());
            json.put("password", password.getText().toString());
            // lastLoginTerminal is always sent as the fixed string 2.
            json.put("lastLoginTerminal", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The login request carries no token header; the token comes back in the response data.
        AndroidNetworking.post("https://api.exam-app.example/app/user/token")
                .setContentType("application/json")
                .addJSONObjectBody(json)
                .setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(context, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                // Dismissed before parsing, so a malformed body still closes the dialog.
                loadingDialog.dismiss();
                ResultBean data = null;
                try {
                    data = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data != null) {
                    if (data.getCode() == 200) {
                        //存token
                        if (data.getData().toString() != null && data.getData().toString().length() > 2) {
                            // The token is stored only when the text form of data is longer than
                            // two characters. Otherwise a 200 response leaves the user on this
                            // screen with no message.
                            SpUtils.putString(LogActivity.this, "token", data.getData().getAsString());
                            ToastUtils.showShort(LogActivity.this, "登录成功");

                            // AppCache.reset runs after the new token is saved and before
                            // MainActivity starts.
                            AppCache.reset();

                            // 进入首页
                            Intent mainIntent = new Intent(LogActivity.this, MainActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    } else {
                        ErrorHandler.handleApiError(context, data.getMessage(), data.getCode());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The status bar color API exists from API 21. From API 23 the system UI flags are cleared
        // to 0, which also removes any light-status-bar flag.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.app_bar_blue));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }

        boolean isRemove = getIntent().getBooleanExtra("removeUser", false);
        if (isRemove) {
            // When opened with removeUser true, a confirmation dialog appears; its button finishes
            // the activity and then ends the whole process with System.exit(0).
            new AlertDialog.Builder(this)
                    .setTitle("注销成功")
                    .setMessage("您已成功注销")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            System.exit(0);
                        }
                    }).create().show();
        }

        context = this;
        // setFlags replaces the paint's flags with only the underline flag.
        user_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // All helper icons start hidden and the password starts masked; the watchers below reveal
        // the icons as text is typed.
        delete_phone.setVisibility(View.GONE);
        delete_password.setVisibility(View.GONE);
        hint_password.setVisibility(View.GONE);
        see_password.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);
        visitor_register.setVisibility(View.VISIBLE);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear-phone button only while the field has text.
                if (phone.getText().toString().length() > 0) {
                    delete_phone.setVisibility(View.VISIBLE);
                } else {
                    delete_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (password.getText().toString().length() > 0) {
                    delete_password.setVisibility(View.VISIBLE);
                    // The hint icon appears only when neither eye icon is visible, so typing more
                    // characters keeps whichever reveal state the user chose.
                    if (hint_password.getVisibility() == View.GONE && see_password.getVisibility() == View.GONE) {
                        hint_password.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Emptying the field hides the clear button and both eye icons.
                    delete_password.setVisibility(View.GONE);
                    hint_password.setVisibility(View.GONE);
                    see_password.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must exist before any login click; since clicks only arrive after onCreate returns,
        // creating it last is enough.
        loadingDialog = new LoadingDialog(this);
    }
}
