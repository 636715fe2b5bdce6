/*
 * Opens the page given by the "url" extra in a WebView under a title given by the "title" extra.
 * The activity registers itself with page scripts as "androidJs", so a page can close the screen
 * through goBack. In-page navigation to http or https stays inside the view, while any other
 * scheme is handed to the system as an ACTION_VIEW intent.
 */
package com.dalmevex.exam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;

import statusbar.StatusBarUtils;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.web_message)
    WebView webView;
    @BindView(R.id.web_title)
    TextView web_title;
    @BindView(R.id.go_back)
    LinearLayout go_back;

    /**
     * Callable from page JavaScript as androidJs.goBack(); only methods with this annotation are
     * visible to scripts.
     */
    @JavascriptInterface
    public void goBack() {
        finish();
    }
    @OnClick(R.id.go_back)
    void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding it.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar!=null){
            actionbar.hide();
        }

        // Binding must follow setContentView, because the fields are found in the inflated layout.
        ButterKnife.bind(this);
        String title=getIntent().getStringExtra("title");
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 可用JS
        // File access is disabled, and file URLs get no cross-origin rights; pages load only over
        // the network.
        webSettings.setAllowFileAccess(false);// 不允许访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置自动打开窗口
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        webSettings.setSupportZoom(true);       // 设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);  // 设置是否使用内置的缩放机制
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed-content mode exists only from API 21. Compatibility mode lets some plain-http
        // subresources load inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = getIntent().getStringExtra("url");
        web_title.setText(title);
        Log.e("url",url);
        // Registered before loadUrl because injected objects take effect on the next page load;
        // adding it afterwards would miss the first page.
        webView.addJavascriptInterface(this, "androidJs");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 链接在本 WebView 中加载，其他协议交给系统处理
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
