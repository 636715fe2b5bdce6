/*
 * Runs the exam-fee payment screen: the user picks Alipay or WeChat, confirms a notice dialog, and
 * the code then asks the server which payment route to use. The route is either a mini-program or
 * QR launch, whose outcome is later polled from the server, or a direct SDK payment, whose result
 * comes back through a Handler or an EventBus PayEvent. A group of boolean flags shared by every
 * step tracks whether a payment is in progress, a notice is open, an external app was launched, or
 * a poll is running. resetPayState re-enables the pay button on every failure or finish. Each
 * successful path opens SignUpActivity and finishes this screen.
 */
package com.dalmevex.exam.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalmevex.exam.MyApplication;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.WxParam;

import java.math.BigDecimal;
import java.util.Map;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.dialog.LoadingDialog;

import data.UserSession;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import payment.AuthResult;
import payment.PayEvent;
import payment.PayResult;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import statusbar.StatusBarUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.paid_point)
    ImageView paid_point;
    @BindView(R.id.weChat_point)
    ImageView weChat_point;
    @BindView(R.id.weChat)
    LinearLayout weChat;
    @BindView(R.id.paid)
    LinearLayout paid;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.to_pay)
    TextView to_pay;
    Context context;
    LoadingDialog loadingDialog;
    String examId;
    /**
     * Fee to pay, read from the "money" intent extra; it is shown on screen and sent as the price
     * parameter to the mini-program.
     */
    private double money = 0.00;
    private int payWay = 0;//0:支付宝，1：微信
    /**
     * Set when the pay-way lookup failed or returned a non-200 code. Only then may
     * launchWechatMiniProgram fall back to the built-in mini-program ID.
     */
    private boolean useDefaultWxConfig = false;
    /**
     * True from the notice's confirm button until resetPayState. While it is set, a second pay
     * attempt is refused by both the click guard and beginPayment.
     */
    private boolean paying = false;
    /**
     * True while the notice dialog is on screen, so a fast second tap cannot open another dialog.
     */
    private boolean noticeShowing = false;
    /**
     * Set by markLaunched after the user is sent to an external app. onResume uses it to start
     * polling the server for the outcome.
     */
    private boolean payLaunched = false;
    /**
     * Prevents pollPayResult from starting a second check while one is already in flight. It also
     * keeps onResume from resetting state during a poll.
     */
    private boolean pollingResult = false;

    /**
     * Message codes for handler: pay results are posted from payWithAlipaySdk's worker thread, and
     * auth results are decoded in the second case.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the screen moves on to SignUpActivity and closes itself, so
                        // no state reset is needed.
                        Intent intent = new Intent(PayActivity.this, SignUpActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any status other than success re-enables the pay button so the user can
                        // try again.
                        resetPayState();
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * BigDecimal drops trailing zeros without scientific notation. For example, 30.50 becomes
     * "30.5" and 100.0 becomes "100" rather than "1E+2". Any failure falls back to Double's own
     * text.
     */
    private String formatMoney(double amount) {
        try {
            return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return String.valueOf(amount);
        }
    }

    /**
     * Claims the single payment slot. It returns false if a payment is already running, otherwise
     * it clears the launch and poll flags from any earlier attempt and disables the button.
     */
    private boolean beginPayment() {
        if (paying) {
            return false;
        }
        paying = true;
        noticeShowing = false;
        payLaunched = false;
        pollingResult = false;
        setPayButtonEnabled(false);
        return true;
    }

    /**
     * Returns the last pay-way config saved by savePayWayCache. It gives null when nothing is
     * stored or the stored text is not a JSON object, because getAsJsonObject throws for arrays or
     * primitives and that is caught.
     */
    private JsonObject loadPayWayCache() {
        String cacheJson = SpUtils.getString2(context, "sp_key_pay_way_cache");
        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }
        try {
            return new JsonParser().parse(cacheJson).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null config is never written, so a failed parse does not erase an earlier good cache.
     */
    private void savePayWayCache(JsonObject dataJson) {
        if (dataJson == null) {
            return;
        }
        SpUtils.putString(context, "sp_key_pay_way_cache", dataJson.toString());
    }

    /**
     * Accepts either a JSON object or a string primitive that itself holds a JSON object, such as
     * "{\"a\":1}". Null, arrays, empty strings and unparsable text all give null.
     */
    private JsonObject toJsonObject(JsonElement dataElement) {
        if (dataElement == null || dataElement.isJsonNull()) {
            return null;
        }
        if (dataElement.isJsonObject()) {
            return dataElement.getAsJsonObject();
        }
        if (dataElement.isJsonPrimitive()) {
            String raw = dataElement.getAsString();
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            try {
                return new JsonParser().parse(raw).getAsJsonObject();
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing key, JSON null, or a value with no string form (an object or
     * array makes getAsString throw) all give "". Numbers come back as text, so 5 becomes "5".
     */
    private String getJsonString(JsonObject json, String key) {
        if (json == null || TextUtils.isEmpty(key)) {
            return "";
        }
        JsonElement el = json.get(key);
        if (el == null || el.isJsonNull()) {
            return "";
        }
        try {
            return el.getAsString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * getAsInt also parses numeric strings, so "12" gives 12. Text such as "abc", a fraction-free
     * overflow, or an object falls back to defaultValue.
     */
    private int getJsonInt(JsonObject json, String key, int defaultValue) {
        if (json == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        JsonElement el = json.get(key);
        if (el == null || el.isJsonNull()) {
            return defaultValue;
        }
        try {
            return el.getAsInt();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * If the direct read fails, the value's string form is parsed with Long.parseLong before
     * giving up and returning defaultValue.
     */
    private long getJsonLong(JsonObject json, String key, long defaultValue) {
        if (json == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        JsonElement el = json.get(key);
        if (el == null || el.isJsonNull()) {
            return defaultValue;
        }
        try {
            return el.getAsLong();
        } catch (Exception ignored) {
            try {
                return Long.parseLong(el.getAsString());
            } catch (Exception ignored2) {
                return defaultValue;
            }
        }
    }

    /**
     * A missing or null value returns defaultValue. A JSON boolean is read as it is; any other
     * value is true when it reads "1" or "true".
     */
    private boolean getJsonBoolean(JsonObject json, String key, boolean defaultValue) {
        if (json == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        JsonElement el = json.get(key);
        if (el == null || el.isJsonNull()) {
            return defaultValue;
        }
        try {
            // Only real JSON booleans take this path. getAsBoolean on a string would apply
            // Boolean.parseBoolean and read "1" as false, so other values are sent to the string
            // check below instead.
            if (!el.getAsJsonPrimitive().isBoolean()) {
                throw new IllegalStateException("not a JSON boolean");
            }
            return el.getAsBoolean();
        } catch (Exception ignored) {
            try {
                String value = el.getAsString();
                return "1".equals(value) || "true".equalsIgnoreCase(value);
            } catch (Exception ignored2) {
                return defaultValue;
            }
        }
    }

    /**
     * Adds one URL-encoded parameter, using "?" for the first one and "&" after that. For example,
     * "pages/x" with token "a b" becomes "pages/x?token=a%20b", and a following arId 5 adds
     * "&arId=5". An empty key or value leaves the URL unchanged, so that parameter is simply left
     * off.
     */
    private String appendQueryParam(String baseUrl, String key, String value) {
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return baseUrl;
        }
        String separator = baseUrl.contains("?") ? "&" : "?";
        return baseUrl + separator + key + "=" + Uri.encode(value);
    }

    /**
     * Binding must run before any view is touched, and the EventBus registration here is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,this.getResources().getColor(R.color.app_bar_blue));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears all system UI flags on API 23 and later, which turns off any light status-bar
            // icons on the blue bar.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        context = this;
        Intent intent = getIntent();
        // A missing extra gives 0.00, which is displayed as "0".
        money = intent.getDoubleExtra("money",0.00);
        pay_money.setText(formatMoney(money));
        title.setText(intent.getStringExtra("title"));
        // The exam id comes from the "arId" extra and may be null. It is used in request paths, as
        // a query parameter, and parsed as an int in requestUserOrder.
        examId = intent.getStringExtra("arId");
        loadingDialog = new LoadingDialog(context);
        setPayButtonEnabled(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when the user comes back from WeChat or Alipay. A launched payment is checked with the
     * server. A payment that is marked in progress but has no poll running and no loading dialog
     * showing is treated as abandoned and reset.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payLaunched) {
            pollPayResult();
        } else if (paying && !pollingResult) {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                resetPayState();
            }
        }
    }

    /**
     * Runs on the main thread for each posted PayEvent: it clears state, opens SignUpActivity and
     * finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PayEvent event) {
        resetPayState();
        Intent intent = new Intent(context, SignUpActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.back,R.id.weChat,R.id.paid,R.id.to_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.weChat:
                // Switches only when the other method is selected, so repeated taps on the current
                // choice do nothing.
                if (payWay == 0) {
                    payWay = 1;
                    weChat_point.setImageDrawable(getResources().getDrawable(R.mipmap.point_yes));
                    paid_point.setImageDrawable(getResources().getDrawable(R.mipmap.point_no));
                }
                break;
            case R.id.paid:
                if (payWay == 1){
                    payWay = 0;
                    weChat_point.setImageDrawable(getResources().getDrawable(R.mipmap.point_no));
                    paid_point.setImageDrawable(getResources().getDrawable(R.mipmap.point_yes));
                }
                break;
            case R.id.to_pay:
                // Ignores taps during a payment, while the notice is open, or when PermissionUtils
                // reports a fast repeat click.
                if (paying || noticeShowing || PermissionUtils.isFastClick()) {
                    return;
                }
                // The flag and the disabled button are both set before the dialog shows, closing
                // the window for a double tap.
                noticeShowing = true;
                setPayButtonEnabled(false);
                AlertDialog notice = new AlertDialog.Builder(this)
                        .setMessage("尊敬的各位学员：\n为了全面落实公务卡结算制度，对于单位要求使用公务卡结算的，请务必选择公务卡缴费。对采用非公务卡缴费后造成的退费困难，一切责任由本人负责！")
                        .setNegativeButton("好的，我已知晓", (dialog, which) -> {
                            // If beginPayment refuses because a payment already started, the
                            // dialog is only closed.
                            if (!beginPayment()) {
                                dialog.dismiss();
                                return;
                            }
                            dialog.dismiss();
                            proceedAfterNotice();
                        })
                        .create();
                // Runs however the dialog closes, including back or outside taps. The button comes
                // back only if no payment started; otherwise it stays disabled until
                // resetPayState.
                notice.setOnDismissListener(dialog -> {
                    noticeShowing = false;
                    if (!paying) {
                        setPayButtonEnabled(true);
                    }
                });
                notice.show();
                break;
        }
    }

    private void proceedAfterNotice() {
        fetchPayWay();
    }

    /**
     * Asks the server which payment route to use, then hands the flag and config to routePayment.
     * Every outcome reaches routePayment: a network error uses flag 1 with the cached config and
     * default WeChat settings.
     */
    private void fetchPayWay() {
        loadingDialog.show();
        String token = SpUtils.getString2(context, "token");
        String url = "https://api.example/app/setting/pay-way";
        AndroidNetworking.get(url)
                .addQueryParameter("token", token)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        useDefaultWxConfig = true;
                        routePayment(1, loadPayWayCache());
                    }

                    @Override
                    public void onResponse(Response httpResponse, String json) {
                        loadingDialog.dismiss();
                        // Defaults to 1, the mini-program route, for non-200 replies and parse
                        // failures.
                        int payFlag = 1;
                        JsonObject cacheObj = null;
                        try {
                            ResultBean resultBean = GsonUtils.parseResultBean(json);
                            // A fresh 200 reply replaces the cache and turns off the default
                            // WeChat mini-program ID.
                            if (resultBean != null && resultBean.getCode() == 200) {
                                cacheObj = toJsonObject(resultBean.getData());
                                savePayWayCache(cacheObj);
                                payFlag = parsePayWayFlag(cacheObj);
                                useDefaultWxConfig = false;
                            } else {
                                cacheObj = loadPayWayCache();
                                useDefaultWxConfig = true;
                            }
                        } catch (Exception e) {
                            cacheObj = loadPayWayCache();
                            useDefaultWxConfig = true;
                        }
                        routePayment(payFlag, cacheObj);
                    }
                });
    }

    /**
     * Reads "paraValue" as the route flag. A value of 1 gives 1, any other number such as 0 or 2
     * gives 0, and a missing, null or non-numeric value gives 1.
     */
    private int parsePayWayFlag(JsonObject cacheObj) {
        if (cacheObj == null) {
            return 1;
        }
        JsonElement flagEl = cacheObj.get("paraValue");
        if (flagEl == null || flagEl.isJsonNull()) {
            return 1;
        }
        try {
            return flagEl.getAsInt() == 1 ? 1 : 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Four routes from two choices. Flag 1 with WeChat launches the mini-program, and flag 1 with
     * Alipay starts the ali-mini chain. Flag 0 with WeChat requests an in-app WeChat payment, and
     * flag 0 with Alipay fetches an Alipay SDK order string.
     */
    private void routePayment(int payFlag, JsonObject cacheObj) {
        if (payFlag == 1) {
            if (payWay == 1) {
                launchWechatMiniProgram(cacheObj);
            } else {
                startAliMiniPay();
            }
        } else {
            if (payWay == 1) {
                requestWechatPay();
            } else {
                fetchAliPayConfig();
            }
        }
    }


    /**
     * Fetches prepay parameters for this exam and opens the WeChat payment with them. Every
     * failure, whether network, parse, non-200 or a refused send, resets state and shows an error.
     */
    private void requestWechatPay() {
        loadingDialog.show();
        String url = "https://api.example/app/wx-pay/get-pay-config/" +   examId + "/Android" ;
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        resetPayState();
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }
                    @Override
                    public void onResponse(Response response,String json) {
                        loadingDialog.dismiss();
                        Log.e("onResponse: ffff",json);
                        ResultBean result = null;
                        try {
                            result = GsonUtils.parseResultBean(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (null != result) {
                            if (result.getCode() == 200) {
                                WxParam wxParam = null;
                                try {
                                    // The data element's JSON text is mapped onto WxParam; a
                                    // missing data field throws inside the try and leaves wxParam
                                    // null.
                                    wxParam = new Gson().fromJson(result.getData().toString(), WxParam.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (wxParam == null) {
                                    resetPayState();
                                    ErrorHandler.handleNetworkError(context, "获取预支付订单失败");
                                    return;
                                }
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId  = wxParam.getPartnerid();
                                request.prepayId = wxParam.getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = wxParam.getNoncestr();
                                request.timeStamp = wxParam.getTimestamp();
                                request.sign = wxParam.getSign();
                                // A successful send does not call markLaunched. On return,
                                // onResume therefore takes its reset branch rather than polling.
                                boolean openResult = MyApplication.wxApi.sendReq(request);
                                if (!openResult) {
                                    resetPayState();
                                    ErrorHandler.handleNetworkError(context, "拉起微信支付失败");
                                }
                            } else {
                                resetPayState();
                                ErrorHandler.handleApiError(context, result.getMessage(), result.getCode());

                            }
                        } else {
                            resetPayState();
                            ErrorHandler.handleNetworkError(context, "获取预支付订单失败");

                        }
                    }
                });
    }

    /**
     * Opens a WeChat mini-program to collect payment, passing the user and fee in the path. It
     * needs WeChat installed and a mini-program ID from config.
     */
    private void launchWechatMiniProgram(JsonObject cacheObj) {
        if (MyApplication.wxApi == null || !MyApplication.wxApi.isWXAppInstalled()) {
            resetPayState();
            ErrorHandler.handleNetworkError(context, "请先安装微信");
            return;
        }

        String userName = getJsonString(cacheObj, "miniProgramUserName");
        // The built-in ID is used only when the config came from the error or fallback path. A
        // fresh config without an ID is treated as missing.
        if (TextUtils.isEmpty(userName) && useDefaultWxConfig) {
            // 默认小程序原始ID
            userName = "YOUR_MINI_PROGRAM_ID";
        }
        if (TextUtils.isEmpty(userName)) {
            resetPayState();
            ErrorHandler.handleNetworkError(context, "小程序配置缺失，请联系管理员");
            return;
        }

        String path = getJsonString(cacheObj, "miniProgramPath");
        if (TextUtils.isEmpty(path)) {
            // Used when the config has no path of its own.
            path = "pages/union-pay/index";
        }
        String token = SpUtils.getString2(context, "token");
        String realName = "";
        if (UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getRealName())) {
            realName = UserSession.currentUser.getRealName();
        }
        String exam = title.getText().toString();
        String priceText = formatMoney(money);

        // Parameters are added in this order, and any empty value, such as a null examId or a
        // missing real name, is left out of the path.
        path = appendQueryParam(path, "token", token);
        path = appendQueryParam(path, "arId", examId);
        path = appendQueryParam(path, "name", realName);
        path = appendQueryParam(path, "exam", exam);
        path = appendQueryParam(path, "price", priceText);

        WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
        request.userName = userName;
        request.path = path;
        // Missing or unknown types map to 0.
        request.miniprogramType = mapWxMiniProgramType(getJsonInt(cacheObj, "miniProgramType", 0));
        boolean openResult = MyApplication.wxApi.sendReq(request);
        if (!openResult) {
            resetPayState();
            ErrorHandler.handleNetworkError(context, "拉起微信小程序失败");
            return;
        }
        // After a successful launch, onResume polls the server for the outcome.
        markLaunched();
    }

    void startAliMiniPay() {
        requestAliMiniPay();
    }

    /**
     * Passes 1 and 2 through unchanged and maps every other value, including 0, negatives and
     * larger numbers, to 0.
     */
    private int mapWxMiniProgramType(int miniProgramType) {
        if (miniProgramType == 1) {
            return 1;
        }
        if (miniProgramType == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Maps to four channel codes. Channel type 1 gives 11, or 12 when secondary, and any other
     * type gives 1, or 2 when secondary.
     */
    private int mapAliMiniPayChannel(int channelType, boolean secondary) {
        if (channelType == 1) {
            return secondary ? 12 : 11;
        }
        return secondary ? 2 : 1;
    }

    /**
     * Finds the payment string in a reply's data. For an object, it is the "appPayRequest" value.
     * For a string, it is that key if the string parses to an object holding it, otherwise the raw
     * string itself, so plain text "abc" is returned as "abc". Null or array data gives "".
     */
    private String extractPayUrl(JsonElement dataEl) {
        if (dataEl == null || dataEl.isJsonNull()) {
            return "";
        }
        if (dataEl.isJsonObject()) {
            return getJsonString(dataEl.getAsJsonObject(), "appPayRequest");
        }
        if (dataEl.isJsonPrimitive()) {
            String raw = dataEl.getAsString();
            if (TextUtils.isEmpty(raw)) {
                return "";
            }
            try {
                JsonObject obj = new JsonParser().parse(raw).getAsJsonObject();
                String url = getJsonString(obj, "appPayRequest");
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            } catch (Exception ignored) {
            }
            return raw;
        }
        return "";
    }

    /**
     * First step of a three-step Alipay chain: ali-mini, then userOrder, then ali-config. Any
     * error, non-200 reply, or unusable payload moves on to the next step. The loading dialog
     * stays up across the fallbacks and is dismissed only when a step succeeds or in
     * requestAliConfig.
     */
    private void requestAliMiniPay() {
        loadingDialog.show();
        String url = "https://api.example/app/union-pay/ali-mini/" + examId;
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        requestUserOrder();
                    }

                    @Override
                    public void onResponse(Response httpResponse, String json) {
                        try {
                            ResultBean resultBean = GsonUtils.parseResultBean(json);
                            if (resultBean != null && resultBean.getCode() == 200) {
                                String payUrl = extractPayUrl(resultBean.getData());
                                // A non-empty payload must also pass isValidPayPayload here; the
                                // later steps do not apply that check.
                                if (!TextUtils.isEmpty(payUrl) && isValidPayPayload(payUrl)) {
                                    loadingDialog.dismiss();
                                    handleAlipayPayload(payUrl);
                                    return;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        requestUserOrder();
                    }
                });
    }

    /**
     * Second step: creates a user order with a JSON body. If the body cannot be built, for example
     * when examId is null or not an integer and parseInt throws, it skips straight to
     * requestAliConfig.
     */
    private void requestUserOrder() {
        loadingDialog.show();
        JSONObject body = new JSONObject();
        try {
            // mapAliMiniPayChannel(1, false) gives 11.
            body.put("payChannel", mapAliMiniPayChannel(1, false));
            body.put("arId", Integer.parseInt(examId));
        } catch (Exception e) {
            requestAliConfig(false);
            return;
        }

        String url = "https://api.example/app/pay/userOrder";
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setContentType("application/json")
                .addJSONObjectBody(body)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        requestAliConfig(false);
                    }

                    @Override
                    public void onResponse(Response httpResponse, String json) {
                        try {
                            ResultBean resultBean = GsonUtils.parseResultBean(json);
                            if (resultBean != null && resultBean.getCode() == 200) {
                                String payUrl = extractPayUrl(resultBean.getData());
                                // Any non-empty payment string is accepted here, without
                                // isValidPayPayload.
                                if (!TextUtils.isEmpty(payUrl)) {
                                    loadingDialog.dismiss();
                                    handleAlipayPayload(payUrl);
                                    return;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        requestAliConfig(false);
                    }
                });
    }

    /**
     * Last step of the chain, also usable on its own. Callers in the chain pass false because the
     * dialog is already showing. Every failure ends the attempt with resetPayState and an error
     * message, since there is no further fallback.
     */
    private void requestAliConfig(boolean showLoading) {
        if (showLoading) {
            loadingDialog.show();
        }
        String url = "https://api.example/app/union-pay/ali-config/" + examId;
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        resetPayState();
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response httpResponse, String json) {
                        loadingDialog.dismiss();
                        try {
                            ResultBean resultBean = GsonUtils.parseResultBean(json);
                            if (resultBean != null) {
                                if (resultBean.getCode() == 200) {
                                    String payUrl = extractPayUrl(resultBean.getData());
                                    if (TextUtils.isEmpty(payUrl)) {
                                        resetPayState();
                                        ErrorHandler.handleNetworkError(context, "获取银联支付宝支付参数失败");
                                        return;
                                    }
                                    handleAlipayPayload(payUrl);
                                } else {
                                    resetPayState();
                                    ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());
                                }
                            } else {
                                resetPayState();
                                ErrorHandler.handleNetworkError(context, "获取银联支付宝支付参数失败");
                            }
                        } catch (Exception e) {
                            resetPayState();
                            ErrorHandler.handleNetworkError(context, "获取银联支付宝支付参数失败");
                        }
                    }
                });
    }

    /**
     * A JSON payload carrying "qrCode" opens the Alipay app. Anything else, including JSON without
     * that key, is passed to the SDK as an order string.
     */
    private void handleAlipayPayload(String dataStr) {
        if (tryOpenQrCode(dataStr)) {
            return;
        }
        payWithAlipaySdk(dataStr);
    }

    /**
     * Returns true only when a "qrCode" was found and openAlipayQr launched something. Non-JSON
     * text, non-object JSON, or a missing key return false so the SDK path runs.
     */
    private boolean tryOpenQrCode(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return false;
        }
        try {
            JsonElement root = new JsonParser().parse(dataStr);
            if (root == null || !root.isJsonObject()) {
                return false;
            }
            String qrCode = getJsonString(root.getAsJsonObject(), "qrCode");
            if (TextUtils.isEmpty(qrCode)) {
                return false;
            }
            return openAlipayQr(qrCode);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * First tries the Alipay app directly, limited to its package. If that start throws, for
     * example because the app is not installed, it opens the QR value itself as a URI in any app
     * that handles it. Both successes call markLaunched so onResume polls. If both fail, it resets
     * and reports an error.
     */
    private boolean openAlipayQr(String qrCode) {
        try {
            String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrCode);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.eg.android.AlipayGphone");
            startActivity(intent);
            markLaunched();
            return true;
        } catch (Exception e) {
            try {
                Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(qrCode));
                startActivity(fallback);
                markLaunched();
                return true;
            } catch (Exception ignored) {
                resetPayState();
                ErrorHandler.handleNetworkError(context, "拉起支付宝失败，请确认已安装支付宝");
                return false;
            }
        }
    }

    /**
     * payV2 blocks until the payment UI closes, so it runs on a new thread. The result map is
     * returned through handler to the main thread.
     */
    private void payWithAlipaySdk(String payUrl) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Direct Alipay SDK route: the reply's data string is the order info for PayTask.
     */
    void fetchAliPayConfig(){
        loadingDialog.show();
        String url = "https://api.example/app/ali-pay/get-pay-config/" + examId;
        AndroidNetworking.post(url)
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        resetPayState();
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());

                    }
                    @Override
                    public void onResponse(Response response,String json) {
                        loadingDialog.dismiss();
                        try {
                            ResultBean result = GsonUtils.parseResultBean(json);
                            if (null != result) {
                                if (result.getCode() == 200) {
                                    // The data field is used directly as the order string. It is
                                    // read here, so a reply without one ends in the catch below.
                                    String orderInfo = result.getData().getAsString();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            payWithAlipaySdk(orderInfo);
                                        }
                                    };

                                    // The worker only calls payWithAlipaySdk, which starts its own
                                    // thread for the blocking SDK call.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    resetPayState();
                                    ErrorHandler.handleApiError(context, result.getMessage(), result.getCode());
                                }
                            }else {
                                resetPayState();
                                ErrorHandler.handleNetworkError(context, "获取预支付订单失败");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            resetPayState();
                            ErrorHandler.handleNetworkError(context, "获取预支付订单失败");
                        }

                    }
                });
    }

    /**
     * Marks that an external app was opened, and clears any old poll flag so the next onResume can
     * poll.
     */
    private void markLaunched() {
        payLaunched = true;
        pollingResult = false;
    }

    /**
     * Runs at most one check at a time, and never without an exam id. It shows the loading dialog
     * while waiting and starts the query after a 500 ms delay posted on the pay button's view.
     */
    private void pollPayResult() {
        if (pollingResult || TextUtils.isEmpty(examId)) {
            return;
        }
        pollingResult = true;
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        to_pay.postDelayed(this::checkActiveSession, 500);
    }

    /**
     * Asks whether this exam has a paid or active session. It decides in this order: paid means
     * success, an active session with a positive id means a follow-up query, and anything else
     * shows a status message. Each outcome other than success dismisses the dialog and resets
     * state.
     */
    private void checkActiveSession() {
        String token = SpUtils.getString2(context, "token");
        String url = "https://api.example/app/pay/session/active";
        AndroidNetworking.get(url)
                .addQueryParameter("token", token)
                .addQueryParameter("arId", examId)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        showPayResultMessage("支付结果确认中，请稍后到缴费记录查看");
                    }

                    @Override
                    public void onResponse(Response response, String json) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(json);
                        } catch (Exception ignored) {
                        }
                        if (resultBean != null && resultBean.getCode() == 200) {
                            JsonObject dataObj = toJsonObject(resultBean.getData());
                            if (dataObj == null) {
                                showPayStatus("", "未检测到支付成功，请稍后到缴费记录查看");
                                return;
                            }
                            boolean paid = getJsonBoolean(dataObj, "paid", false);
                            String status = getJsonString(dataObj, "status");
                            // Either a true "paid" flag (JSON true, "true" or "1") or a status of
                            // "PAID" in any case counts as success.
                            if (paid || "PAID".equalsIgnoreCase(status)) {
                                onPaySuccess();
                                return;
                            }
                            boolean hasActive = getJsonBoolean(dataObj, "hasActive", false);
                            long sessionId = getJsonLong(dataObj, "sessionId", 0);
                            // Both conditions are needed; hasActive with a sessionId of 0 or a
                            // missing id falls through to the status message.
                            if (hasActive && sessionId > 0) {
                                queryPaySession(sessionId);
                                return;
                            }
                            String statusText = getJsonString(dataObj, "statusText");
                            showPayStatus(status, statusText);
                            return;
                        }
                        // A non-200 reply shows the server's message; an unparsable reply or a
                        // blank message shows the generic pending notice.
                        showPayResultMessage(resultBean == null ? "支付结果确认中，请稍后到缴费记录查看" : resultBean.getMessage());
                    }
                });
    }

    /**
     * Reads one session's status by id and applies the same paid rule as checkActiveSession. An
     * unpaid session shows its status text.
     */
    private void queryPaySession(long sessionId) {
        String token = SpUtils.getString2(context, "token");
        String url = "https://api.example/app/pay/session/status/" + sessionId;
        AndroidNetworking.get(url)
                .addQueryParameter("token", token)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        showPayResultMessage("支付结果确认中，请稍后到缴费记录查看");
                    }

                    @Override
                    public void onResponse(Response response, String json) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(json);
                        } catch (Exception ignored) {
                        }
                        if (resultBean != null && resultBean.getCode() == 200) {
                            JsonObject dataObj = toJsonObject(resultBean.getData());
                            if (dataObj == null) {
                                showPayStatus("", "支付结果确认中，请稍后到缴费记录查看");
                                return;
                            }
                            boolean paid = getJsonBoolean(dataObj, "paid", false);
                            String status = getJsonString(dataObj, "status");
                            if (paid || "PAID".equalsIgnoreCase(status)) {
                                onPaySuccess();
                                return;
                            }
                            String statusText = getJsonString(dataObj, "statusText");
                            showPayStatus(status, statusText);
                            return;
                        }
                        showPayResultMessage(resultBean == null ? "支付结果确认中，请稍后到缴费记录查看" : resultBean.getMessage());
                    }
                });
    }

    /**
     * Every non-success ending of a poll goes through here or showPayResultMessage, both of which
     * dismiss the dialog and reset state.
     */
    private void showPayStatus(String status, String statusText) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        resetPayState();
        String message = buildStatusMessage(status, statusText);
        ErrorHandler.handleNetworkError(context, message);
    }

    private void showPayResultMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        resetPayState();
        ErrorHandler.handleNetworkError(context, TextUtils.isEmpty(message) ? "支付结果确认中，请稍后到缴费记录查看" : message);
    }

    /**
     * Pending states (WAIT_SCAN, SCANNED, PAYING, INIT, UNKNOWN, in any case) add a "check payment
     * records later" suffix to the server text, or use a generic pending message if there is no
     * text. Any other status returns the server text as is, or a "no payment detected" message.
     * For example, "paying" with empty text gives the pending message, and "FAILED" with text X
     * gives X.
     */
    private String buildStatusMessage(String status, String statusText) {
        String statusCode = TextUtils.isEmpty(status) ? "" : status;
        String text = TextUtils.isEmpty(statusText) ? "" : statusText;
        if ("WAIT_SCAN".equalsIgnoreCase(statusCode)
                || "SCANNED".equalsIgnoreCase(statusCode)
                || "PAYING".equalsIgnoreCase(statusCode)
                || "INIT".equalsIgnoreCase(statusCode)
                || "UNKNOWN".equalsIgnoreCase(statusCode)) {
            if (!TextUtils.isEmpty(text)) {
                return text + "，请稍后到缴费记录查看";
            }
            return "支付处理中，请稍后到缴费记录查看";
        }
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return "未检测到支付成功，请稍后到缴费记录查看";
    }

    /**
     * Dismisses the dialog and resets flags before moving to SignUpActivity and finishing.
     */
    private void onPaySuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        resetPayState();
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(PayActivity.this, SignUpActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns every flag to idle and re-enables the button. This is the single exit for failed,
     * cancelled or finished attempts.
     */
    private void resetPayState() {
        paying = false;
        noticeShowing = false;
        payLaunched = false;
        pollingResult = false;
        setPayButtonEnabled(true);
    }

    // 非 JSON 对象视为可用；JSON 对象只有带 qrCode 时才可用
    private boolean isValidPayPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return false;
        }
        try {
            JsonElement root = new JsonParser().parse(payload);
            if (root != null && root.isJsonObject()) {
                JsonObject obj = root.getAsJsonObject();
                String qrCode = getJsonString(obj, "qrCode");
                if (!TextUtils.isEmpty(qrCode)) {
                    return true;
                }
                String msgType = getJsonString(obj, "msgType");
                if ("trade.appPreOrder".equals(msgType)) {
                    return false;
                }
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Skips the call if views are not yet bound. Disabling also dims the button to 60% opacity.
     */
    private void setPayButtonEnabled(boolean enabled) {
        if (to_pay == null) {
            return;
        }
        to_pay.setEnabled(enabled);
        to_pay.setClickable(enabled);
        to_pay.setAlpha(enabled ? 1.0f : 0.6f);
    }

}
