/*
 * Collects feedback text, checks it, and posts it as JSON with the stored token, then either
 * closes the screen or shows a toast. onSubmitClick blocks re-entry through the submitting flag
 * before calling submitFeedback. submitFeedback disables the button with setSubmitting(true), and
 * every later exit path turns it back on. Error bodies and result codes become a toast text,
 * either in parseErrorMessage or inline in onResponse, while code 2001 goes to ErrorHandler
 * instead of a toast. dispatchTouchEvent hides the keyboard and clears focus when a press lands
 * outside the focused EditText, and ButterKnife.bind in onCreate fills the view fields these
 * methods use.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;

import com.androidnetworking.common.Priority;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.error.ANError;

/**
 * 意见反馈页。
 * <p>
 * 页面承担三件事：
 * 1. 接收并校验用户输入的反馈内容；
 * 2. 调用接口提交反馈，并把服务端返回码/错误统一翻译成提示文案；
 * 3. 根据请求状态切换按钮可用性，避免重复提交。
 * 另外补了点击空白处收起键盘的处理，避免页面失焦后输入法仍悬浮显示。
 *
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * Filled by FeedbackActivity_ViewBinding, which also routes its clicks to onSubmitClick;
     * setSubmitting drives its enabled state and alpha.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Source of the submitted text, and the view hideKeyboard falls back to when nothing has
     * focus.
     */
    @BindView(R.id.feedback_content)
    EditText feedbackContent;

    /** 标记当前是否处于提交中，防止按钮连点导致重复请求。 */
    private boolean submitting;

    /**
     * 收起当前页面键盘。
     * <p>
     * 优先使用当前焦点控件做主体，如果没有焦点，就退化到反馈输入框，
     * 这样无论用户从空白区、按钮区还是输入框触发，都能比较稳定地关闭输入法。
     */
    private void hideKeyboard() {
        View focusedView = getCurrentFocus();
        // When no view has focus, the input field stands in, because hideSoftInputFromWindow only
        // needs a window token from a view attached to this window.
        if (focusedView == null) {
            focusedView = feedbackContent;
        }
        android.view.inputmethod.InputMethodManager inputMethodManager =
                (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // feedbackContent is null until ButterKnife.bind runs and after unbind, so both references
        // are checked before use.
        if (inputMethodManager != null && focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * 把接口业务失败、网络异常等几类场景统一整理成最终展示给用户的提示语。
     */
    private String parseErrorMessage(@Nullable ANError requestError) {
        // A null error maps to the same fallback text that closes this method.
        if (requestError == null) {
            return "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
        }

        // The server's error body is read first, so its message wins over the generic network
        // texts; any parse exception is swallowed and control falls through to the errorDetail
        // checks.
        if (!TextUtils.isEmpty(requestError.getErrorBody())) {
            try {
                ResultBean resultBean = GsonUtils.parseResultBean(requestError.getErrorBody());
                if (resultBean != null) {
                    // Code 2001 is handed to ErrorHandler.handleApiError and an empty string is
                    // returned, and onError skips the toast for empty text, so the user sees only
                    // what the handler shows.
                    if (resultBean.getCode() == 2001) {
                        ErrorHandler.handleApiError(this, resultBean.getMessage(), resultBean.getCode());
                        return "";
                    }
                    // A parsed body whose message is empty falls through to the errorDetail checks
                    // below.
                    if (!TextUtils.isEmpty(resultBean.getMessage())) {
                        return resultBean.getMessage();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Only the details "connectionError" and "serverError" get their own text; any other
        // detail ends at the fallback.
        if ("connectionError".equals(requestError.getErrorDetail())) {
            return "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
        }
        if ("serverError".equals(requestError.getErrorDetail())) {
            return "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
        }
        return "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
    }

    /**
     * 根据提交中状态切换按钮可用性，防止用户在同一时间重复点击。
     */
    private void setSubmitting(boolean isSubmitting) {
        // onSubmitClick reads this flag to drop taps while a request is in flight; the 0.6 alpha
        // dims the disabled button.
        submitting = isSubmitting;
        tvSubmit.setEnabled(!isSubmitting);
        tvSubmit.setAlpha(isSubmitting ? 0.6f : 1f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one tap hides the keyboard once rather than on every
        // move or up event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isOutsideEditText(currentFocus, ev)) {
                hideKeyboard();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        }
        // Always delegates to super, so the press still reaches its target; tapping the submit
        // button both hides the keyboard and performs the click.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断按下位置是否落在当前获得焦点的输入框之外。
     */
    private boolean isOutsideEditText(@Nullable View currentFocus, MotionEvent ev) {
        // Null or non-EditText focus returns false, so presses made with no focused input change
        // nothing.
        if (!(currentFocus instanceof EditText)) {
            return false;
        }
        Rect outRect = new Rect();
        // The field's visible rectangle is compared with the raw press coordinates, truncated to
        // int.
        currentFocus.getGlobalVisibleRect(outRect);
        return !outRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * 提交反馈内容到服务端，并根据返回码决定是成功关闭页面还是显示错误提示。
     */
    private void submitFeedback(String content) {
        // Every later exit calls setSubmitting(false): the JSONException branch, onError and
        // onResponse, so the button cannot stay disabled.
        setSubmitting(true);
        hideKeyboard();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("clientType", "android");
        } catch (JSONException e) {
            // A JSONException here restores the button and shows a short failure toast without
            // sending anything.
            setSubmitting(false);
            ToastUtils.showShort(this, "\u63d0\u4ea4\u5931\u8d25");
            return;
        }
        String url = "https://exam-api.example/app/feedback-record";

        // POSTs the JSON body with the token read from SpUtils as a header; the answer arrives on
        // one of the two callbacks below.
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(FeedbackActivity.this, "token"))
                .addJSONObjectBody(jsonObject)
                .setPriority(Priority.MEDIUM).build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        // The button is restored before the message is worked out, so it is
                        // enabled again even when ErrorHandler takes over.
                        setSubmitting(false);
                        String message = parseErrorMessage(requestError);
                        // An empty message comes only from the 2001 branch of parseErrorMessage,
                        // which ErrorHandler already handled.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(FeedbackActivity.this, message);
                        }
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        setSubmitting(false);
                        ResultBean resultBean = null;
                        try {
                            // An unparseable body leaves resultBean null, which skips both code
                            // checks and ends at the fallback toast.
                            resultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only code 200 counts as success: a toast, then finish closes the screen.
                        if (resultBean != null && resultBean.getCode() == 200) {
                            ToastUtils.showShort(FeedbackActivity.this, "\u63d0\u4ea4\u6210\u529f");
                            finish();
                            return;
                        }

                        // Code 2001 goes to ErrorHandler with no toast, matching the onError path.
                        if (resultBean != null && resultBean.getCode() == 2001) {
                            ErrorHandler.handleApiError(FeedbackActivity.this, resultBean.getMessage(), resultBean.getCode());
                            return;
                        }

                        // Same fallback text as parseErrorMessage, replaced by the server's
                        // message when that is non-empty.
                        String message = "\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
                        if (resultBean != null) {
                            if (!TextUtils.isEmpty(resultBean.getMessage())) {
                                message = resultBean.getMessage();
                            }
                        }
                        ToastUtils.showShort(FeedbackActivity.this, message);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtils.setColor(FeedbackActivity.this,getResources().getColor(R.color.app_bar_blue));
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        // Must follow setContentView so the bound ids exist; it creates
        // FeedbackActivity_ViewBinding, which fills tvSubmit and feedbackContent.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_history)
    void onHistoryClick(View view) {
        // Opens the history screen on top; this screen stays in the back stack.
        startActivity(new Intent(FeedbackActivity.this, FeedbackHistoryActivity.class));
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick(View view) {
        if (submitting) {
            return;
        }
        if (PermissionUtils.isFastClick()) {
            return;
        }
        // The text is trimmed, so whitespace-only input such as "   " becomes "" and triggers the
        // prompt toast without a request.
        String content = feedbackContent.getText() == null ? "" : feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(this, "\u8bf7\u8f93\u5165\u53cd\u9988\u7684\u5185\u5bb9");
            return;
        }

        // submitFeedback 会先把按钮置为提交中，并根据业务码决定提示文案或直接 finish。
        submitFeedback(content);
    }

    @OnClick(R.id.iv_back)
    void onBackClick(View view) {
        finish();
    }
}
