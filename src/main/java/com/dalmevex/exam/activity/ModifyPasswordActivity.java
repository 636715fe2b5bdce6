/*
 * Changes the user's password on the server. The new and repeat fields start masked, and each has
 * a hint/see icon pair that toggles plain text; the delete icons clear their fields. On confirm,
 * onClick checks the new password's length and that both copies match, and only then does
 * submitNewPassword post the old, new and repeated passwords as JSON with the saved token. A 200
 * reply shows a toast and calls AppUtils.logout; any other code, or a network error, goes to
 * ErrorHandler.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Bundle;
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

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import app.util.AppUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class ModifyPasswordActivity extends Activity implements View.OnClickListener{
    /**
     * These are bound by ButterKnife.bind in onCreate. Each hint and see image pair acts as one
     * toggle per field, with exactly one icon of the pair visible at a time.
     */
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.sure_modify)
    TextView sure_modify;
    @BindView(R.id.delete1)
    ImageView delete1;
    @BindView(R.id.hint_password2)
    ImageView hint_password2;
    @BindView(R.id.see_password2)
    ImageView see_password2;
    @BindView(R.id.delete2)
    ImageView delete2;
    @BindView(R.id.hint_password3)
    ImageView hint_password3;
    @BindView(R.id.see_password3)
    ImageView see_password3;
    @BindView(R.id.delete3)
    ImageView delete3;
    /**
     * Reads all three fields at call time, so the checks in onClick must pass first. A
     * JSONException is only printed, and the request is still sent with whatever keys were added.
     */
    private void submitNewPassword(){
        JSONObject json = new JSONObject();
        try {

            json.put("oldPassword", old_password.getText().toString());
            json.put("password", new_password.getText().toString());
            json.put("rePassword", sure_password.getText().toString());
            json.put("oldPassword", old_password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token header comes from saved preferences, and the body is sent as application/json.
        AndroidNetworking.post("https://exam.example/app/user/rePassword2")
                .addHeaders("token", SpUtils.getString2(ModifyPasswordActivity.this, "token"))
                .addJSONObjectBody(json)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError arg0) {
                        ErrorHandler.handleNetworkError(ModifyPasswordActivity.this, arg0.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response s, String arg1) {

                        ResultBean resultBean = null;

                        try {
                            // A body that cannot be parsed leaves resultBean null, and then
                            // nothing is shown.
                            resultBean = GsonUtils.parseResultBean(arg1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                Log.e("resultBean", resultBean.toString());
                                ToastUtils.showShort(ModifyPasswordActivity.this,"修改密码成功");
                                // After a successful change, the session ends through
                                // AppUtils.logout.
                                AppUtils.logout(ModifyPasswordActivity.this);

                            } else {
                                ErrorHandler.handleApiError(ModifyPasswordActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }

                        }
                    }
                });
    }
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Every click listed in the annotation arrives here, and the cases tell them apart by view id.
     */
    @Override
    @OnClick({R.id.sure_modify,R.id.back,R.id.delete1,R.id.delete2,R.id.delete3,R.id.hint_password2,R.id.see_password2,R.id.hint_password3,R.id.see_password3})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.delete1:
                old_password.setText("");

                break;
            case R.id.delete2:
                new_password.setText("");

                break;
            case R.id.delete3:
                sure_password.setText("");

                break;
            // Tapping the hint icon shows the new password in plain text and swaps in the see
            // icon; tapping see masks it again and brings the hint icon back. The repeat field's
            // pair below works the same way.
            case R.id.hint_password2:
                hint_password2.setVisibility(View.GONE);
                see_password2.setVisibility(View.VISIBLE);
                new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //设置密码可视
                break;
            case R.id.see_password2:
                see_password2.setVisibility(View.GONE);
                hint_password2.setVisibility(View.VISIBLE);
                new_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置密码隐藏
                break;
            case R.id.hint_password3:
                hint_password3.setVisibility(View.GONE);
                see_password3.setVisibility(View.VISIBLE);
                sure_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //设置密码可视
                break;
            case R.id.see_password3:
                see_password3.setVisibility(View.GONE);
                hint_password3.setVisibility(View.VISIBLE);
                sure_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置密码隐藏
                break;
            // The checks run in order and stop at the first failure. The new password must be 6 to
            // 20 characters inclusive, so 5 is rejected and 20 accepted; the repeat must be
            // non-empty; and the two must be equal.
            case R.id.sure_modify:
                //校验，检验完提交
                if(new_password.getText().toString().length() < 6 || new_password.getText().toString().length() > 20)
                {
                    ToastUtils.showShort(ModifyPasswordActivity.this,"新密码长度不符合规范");
                    return;
                }
                if(sure_password.getText().toString() == null || sure_password.getText().toString().length() == 0){
                    ToastUtils.showShort(ModifyPasswordActivity.this,"请重复输入新密码");
                    return;
                }
                if(!new_password.getText().toString().equals(sure_password.getText().toString())){
                    ToastUtils.showShort(ModifyPasswordActivity.this,"两次新密码输入不一致，请重新输入");
                    return;
                }
                submitNewPassword();
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        // This starting state matches the toggle logic: every field is masked, the hint icons are
        // shown and the see icons hidden, so the first tap on a hint icon reveals its field.
        delete1.setVisibility(View.VISIBLE);
        delete2.setVisibility(View.VISIBLE);
        delete3.setVisibility(View.VISIBLE);
        hint_password2.setVisibility(View.VISIBLE);
        hint_password3.setVisibility(View.VISIBLE);
        see_password2.setVisibility(View.GONE);
        see_password3.setVisibility(View.GONE);
        old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        sure_password.setTransformationMethod(PasswordTransformationMethod.getInstance());


    }
}
