/*
 * Shows HTML content in a WebView, and the integer "web_type" intent extra decides where that
 * content comes from. onCreate reads the extras and configures the WebView. It then does one of
 * three things: sets a fixed title and calls loadPage with an endpoint path, calls loadRichText
 * for type 3, or for type 5 renders HTML passed directly in the intent. loadPage's callback reads
 * the shared webType field to decide which JSON field of the response holds the HTML, so webType
 * must be set before any request is sent. Non-200 codes go to ErrorHandler, and responses that
 * fail to parse are dropped without any message.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageText;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class WebActivity extends Activity implements View.OnClickListener {
    /**
     * Defaults to 0 when the extra is missing; no branch in onCreate handles 0, so the page stays
     * blank. Also read later inside loadPage's callback.
     */
    private int webType = 0;
    /**
     * Sent as a query parameter for type 6 only; 0 when the extra is absent.
     */
    private int arId;
    /**
     * Sent as a path segment for type 7 only; 0 when the extra is absent.
     */
    private int majorId;
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.back)
    LinearLayout back;

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        // The id check keeps this handler limited to the back button, even though the class is a
        // general click listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * path is appended to the fixed API host, and the saved login token is sent as the "token"
     * header. The reply is handled asynchronously, and its content is chosen by webType.
     */
    private void loadPage(String path) {
        AndroidNetworking.get("https://exam-api.example" + path)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                    // Network failures are only logged here; unlike loadRichText, the user sees no
                    // message.
                    Log.e("onError: fff",error.getErrorBody());
                    }

                    @Override
                    public void onResponse(Response response, String resultStr) {
                        Log.e("web_resultBean1", resultStr);
                        ResultBean resultBean = null;
                        // If parsing fails, resultBean stays null and every branch below is
                        // skipped, so a malformed body leaves the view unchanged.
                        try {
                            resultBean = GsonUtils.parseResultBean(resultStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            // Only code 200 counts as success; any other code is passed to
                            // ErrorHandler together with the server message.
                            if (resultBean.getCode() == 200) {
                                if (webType == 6) {
                                    // Type 6 takes its HTML from data.practiceManual. Each guard
                                    // must pass (data present, an object, field present, not JSON
                                    // null), or nothing is rendered; the title was already set in
                                    // onCreate.
                                    if (resultBean.getData() != null && resultBean.getData().isJsonObject() && resultBean.getData().getAsJsonObject().get("practiceManual") != null && !resultBean.getData().getAsJsonObject().get("practiceManual").isJsonNull()) {
                                        // Null base and history URLs: the HTML string is rendered
                                        // as UTF-8 text/html without a page URL of its own.
                                        web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("practiceManual").getAsString(), "text/html", "utf-8", null);
                                    }
                                } else if (webType == 7) {
                                    if (resultBean.getData() != null) {
                                        // A JSON null element prints as "null", so comparing its
                                        // text catches {"name":null} as well as a missing key;
                                        // either case falls back to a fixed title.
                                        if (resultBean.getData().getAsJsonObject().get("name") != null && !"null".equals(resultBean.getData().getAsJsonObject().get("name").toString())) {
                                            title.setText(resultBean.getData().getAsJsonObject().get("name").getAsString());
                                        } else {
                                            title.setText("实践手册");
                                        }
                                        // Same textual null test as for name; when practiceOutline
                                        // is absent the title still updates, but the view stays
                                        // empty.
                                        if (resultBean.getData().getAsJsonObject().get("practiceOutline") != null && !resultBean.getData().getAsJsonObject().get("practiceOutline").toString().equals("null")) {
                                            web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("practiceOutline").getAsString(), "text/html", "utf-8", null);
                                        }

                                    }
                                } else if (webType == 8) {
                                    if (resultBean.getData() != null) {
                                        // Types 8, 9 and 10 share one response shape: "title"
                                        // feeds the nav bar with a per-type fixed fallback, and
                                        // "content" holds the HTML.
                                        if (resultBean.getData().getAsJsonObject().get("title") != null && !"null".equals(resultBean.getData().getAsJsonObject().get("title").toString())) {
                                            title.setText(resultBean.getData().getAsJsonObject().get("title").getAsString());
                                        } else {
                                            title.setText("培训管理规定");
                                        }
                                        if (resultBean.getData().getAsJsonObject().get("content") != null && !resultBean.getData().getAsJsonObject().get("content").isJsonNull()) {
                                            web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("content").getAsString(), "text/html", "utf-8", null);
                                        }
                                    }
                                } else if (webType == 9) {
                                    if (resultBean.getData() != null) {
                                        if (resultBean.getData().getAsJsonObject().get("title") != null && !"null".equals(resultBean.getData().getAsJsonObject().get("title").toString())) {
                                            title.setText(resultBean.getData().getAsJsonObject().get("title").getAsString());
                                        } else {
                                            title.setText("报名流程");
                                        }
                                        if (resultBean.getData().getAsJsonObject().get("content") != null && !resultBean.getData().getAsJsonObject().get("content").isJsonNull()) {
                                            web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("content").getAsString(), "text/html", "utf-8", null);
                                        }
                                    }
                                } else if (webType == 10) {
                                    if (resultBean.getData() != null) {
                                        if (resultBean.getData().getAsJsonObject().get("title") != null && !"null".equals(resultBean.getData().getAsJsonObject().get("title").toString())) {
                                            title.setText(resultBean.getData().getAsJsonObject().get("title").getAsString());
                                        } else {
                                            title.setText("操作流程");
                                        }
                                        if (resultBean.getData().getAsJsonObject().get("content") != null && !resultBean.getData().getAsJsonObject().get("content").isJsonNull()) {
                                            web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("content").getAsString(), "text/html", "utf-8", null);
                                        }
                                    }
                                } else if (webType == 11) {
                                    // Type 11 always uses a fixed title; only the
                                    // "troubleShooting" field is rendered.
                                    if (resultBean.getData() != null) {title.setText("常见问题解答");
                                        if (resultBean.getData().getAsJsonObject().get("troubleShooting") != null && !resultBean.getData().getAsJsonObject().get("troubleShooting").isJsonNull()) {
                                            web_view.loadDataWithBaseURL(null, resultBean.getData().getAsJsonObject().get("troubleShooting").getAsString(), "text/html", "utf-8", null);
                                        }}
                                } else {
                                    // Types 1, 2 and 4 land here; for them, data itself is
                                    // expected to be the HTML string.
                                    web_view.loadDataWithBaseURL(null, resultBean.getData().getAsString(), "text/html", "utf-8", null);
                                }
                            } else {
                                ErrorHandler.handleApiError(WebActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a rich-content record by id and renders it as HTML. Unlike loadPage, network errors
     * are reported through ErrorHandler.
     */
    private void loadRichText(int id) {
        AndroidNetworking.get("https://exam-api.example/app/course/rich/" + id)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(WebActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String resultStr) {
                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(resultStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200) {
                            // data is serialized back to JSON text and parsed a second time into
                            // ImageText, whose name becomes the title and whose content becomes
                            // the page.
                            ImageText imageText = GsonUtils.parseImageText(resultBean.getData().toString());
                            title.setText(imageText.getName());
                            web_view.loadDataWithBaseURL(null, imageText.getContent(), "text/html", "utf-8", null);
                        } else {
                            ErrorHandler.handleApiError(WebActivity.this, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        Intent intent = getIntent();
        webType = intent.getIntExtra("web_type", 0);
        arId = intent.getIntExtra("arId", 0);
        majorId = intent.getIntExtra("majorId", 0);
        // JavaScript is on. Pinch zoom works while the on-screen zoom buttons stay hidden, because
        // built-in zoom is enabled but display controls are off. Wide viewport plus overview mode
        // starts pages zoomed out to the screen width.
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Types with a fixed title set it before the request so it shows while loading; types 3
        // and 7 to 11 get or override their title in the callback.
        if (webType == 1) {
            title.setText("用户协议");
            loadPage("/app/setting/protocol");

        } else if (webType == 2) {
            title.setText("隐私政策");
            loadPage("/app/setting/policy");
        } else if (webType == 3) {
            // rtcId is read only for this type; it defaults to 0 when absent.
            int rtcId = intent.getIntExtra("rtcId", 0);
            loadRichText(rtcId);
        } else if (webType == 4) {
            title.setText("关于");
            loadPage("/app/setting/regarding");
        } else if (webType == 5) {
            title.setText("消息详情");
            // No request for type 5: the HTML travels in the "web_context" extra from the caller.
            web_view.loadDataWithBaseURL(null, intent.getStringExtra("web_context"), "text/html", "utf-8", null);
        } else if (webType == 6) {
            title.setText("实践手册");
            loadPage("/app/setting/info?arId=" + arId);
        } else if (webType == 7) {
            loadPage("/app/major/" + majorId);
        } else if (webType == 8) {
            loadPage("/app/news/pxglgd");
        } else if (webType == 9) {
            loadPage("/app/news/bmlc");
        } else if (webType == 10) {
            loadPage("/app/news/zjczlc");
        }else if (webType == 11) {
            loadPage("/app/setting/info");
        }
        // Scrollbars overlay the content instead of taking layout width; only the horizontal one
        // is shown.
        web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        web_view.setHorizontalScrollBarEnabled(true);
        web_view.setVerticalScrollBarEnabled(false);
    }
}
