/*
 * Runs the account-and-security screen, with rows for going back, changing the phone number,
 * changing the password and removing the account. Clicks from all four rows go to one onClick
 * handler, which switches on the view id. Removing the account needs two confirmations, after
 * which cancelAccount sends a POST carrying the stored token while a loading dialog is shown. A
 * reply with code 200 clears the in-memory user and the stored token and restarts at LogActivity
 * in a new task, and any other outcome shows a failure dialog.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;

import data.UserSession;

import app.dialog.LoadingDialog;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

import app.util.GsonUtils;
import app.util.SpUtils;

/**
 * Describe:  账号与安全
 */
public class NumberSecurityActivity extends Activity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and after the
     * binding is unbound.
     */
    @BindView(R.id.modify_phone)
    FrameLayout modify_phone;
    @BindView(R.id.modify_passwords)
    FrameLayout modify_passwords;
    @BindView(R.id.modify_status)
    FrameLayout modify_status;
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Reached through the generated binding, which forwards clicks from all four views, so the
     * view id alone decides the action and unknown ids fall through to default.
     */
    @Override
    @OnClick({R.id.back, R.id.modify_phone, R.id.modify_status, R.id.modify_passwords})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.modify_phone://更换手机号
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.modify_passwords://更换密码
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.modify_status://账户注销
                // Confirming the first dialog opens a second one with the same text, and only
                // confirming both calls cancelAccount; cancelling either has a null listener, so
                // the dialog just closes.
                new AlertDialog.Builder(NumberSecurityActivity.this).setTitle("提示").setMessage("确定要注销该账号吗？注销后该账号将被彻底删除，无法再次使用。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AlertDialog.Builder(NumberSecurityActivity.this).setTitle("提示").setMessage("确定要注销该账号吗？注销后该账号将被彻底删除，无法再次使用。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelAccount();
                            }
                        }).setNegativeButton("取消", null).create().show();
                    }
                }).setNegativeButton("取消", null).create().show();
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog is shown before the request and dismissed on every path: in onError,
     * after either reply branch, and in the catch block.
     */
    public void cancelAccount() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在注销…");
        loadingDialog.show();
        // The token header is read from shared preferences under "token", the same key that is set
        // to null once removal succeeds.
        AndroidNetworking.post("https://api.exam.example/app/userSecurity/removeUser").addHeaders("token", SpUtils.getString2(this, "token")).setTag("removeUser").setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                loadingDialog.dismiss();
                new AlertDialog.Builder(NumberSecurityActivity.this).setTitle("注销失败").setMessage(error.getErrorDetail()).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }

            @Override
            public void onResponse(Response response, String body) {
                Log.e("onResponse: fff", body);
                try {
                    ResultBean resultBean = GsonUtils.parseResultBean(body);
                    // Success needs both a parsed bean and code 200; every other case goes to the
                    // else branch or, if an exception is thrown, to the catch block.
                    if (resultBean != null && resultBean.getCode() == 200) {
                        UserSession.currentUser = null;
                        // The in-memory user and the stored token are both cleared, so neither
                        // session copy survives the removal.
                        SpUtils.putString(NumberSecurityActivity.this, "token", null);
                        Intent intent = new Intent(NumberSecurityActivity.this, LogActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and everything
                        // beneath it, so Back from LogActivity cannot return to logged-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // LogActivity receives removeUser=true to tell this entry apart from an
                        // ordinary launch.
                        intent.putExtra("removeUser", true);
                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(NumberSecurityActivity.this).setTitle("注销失败").setMessage(resultBean.getMessage()).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    }
                    loadingDialog.dismiss();

                } catch (Exception e) {
                    // Any exception thrown while parsing or handling the reply ends up here, and
                    // its message is shown in the failure dialog.
                    Log.e("onResponse: ttttt", body + "+++++" + e);
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    new AlertDialog.Builder(NumberSecurityActivity.this).setTitle("注销失败").setMessage(e.getMessage()).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();

                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks up the view ids
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_security);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
    }
}
