/*
 * Shows one news article or banner item, chosen by the launching intent. onCreate reads the "type"
 * extra and the title, builds requestUrl from them, and calls fetchNews once. The reply handler
 * reads newsType again to choose the parser and the views to fill. Both types request the same
 * path; they differ only in where the id comes from and how the result is shown. The only tap
 * handled is back, which closes the screen.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BannerBean;
import com.dalmevex.exam.entity.NewsDetail;

import com.androidnetworking.error.ANError;

import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class NewsDetailActivity extends Activity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.web_view)
    WebView web_view;
    /**
     * The view with id nav_title is held in the field called title, while title_bar shows the
     * intent's title text.
     */
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Stays 0 unless the intent carries 1 or 2. It is set once in onCreate and read again in the
     * reply callback.
     */
    private int newsType = 0;
    /**
     * Built by appends in onCreate and read as a whole by fetchNews.
     */
    private StringBuffer requestUrl = new StringBuffer();

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));

        //获取WebView的属性设置对象
        WebSettings webSettings = web_view.getSettings();
        //开启JS功能
        webSettings.setJavaScriptEnabled(true);
        //设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);

        Intent intent = getIntent();
        // A missing extra falls back to 0, which selects neither branch below.
        newsType = intent.getIntExtra("type", 0);
        title_bar.setText(intent.getStringExtra("title"));

        // Type 1 appends an int id, using 0 when it is absent; newId 7 gives a path ending in
        // "/7". Type 2 appends the string bannerId, which becomes "null" when absent. Any other
        // type leaves only the base, and the fetch still runs.
        requestUrl.append("https://server.example");
        if (newsType == 1) {
            requestUrl.append("/app/news/news/" + intent.getIntExtra("newId", 0));
        } else if (newsType == 2) {
            requestUrl.append("/app/news/news/" + intent.getStringExtra("bannerId"));
        }

        // The request starts only after the URL is complete.
        fetchNews();
    }

    private void fetchNews(){
        // A GET with the saved token in a header; the views are filled in the callback.
        AndroidNetworking.get(requestUrl.toString())
                .addHeaders("token", SpUtils.getString2(NewsDetailActivity.this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String data) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(resultBean != null){
                            if(200 == resultBean.getCode()){
                                // Branches on the same newsType used to build the URL, so for any
                                // other type a 200 reply changes nothing.
                                if (newsType == 1) {
                                    NewsDetail newsDetail = GsonUtils.parseNewsDetail(resultBean.getData().toString());
                                    title.setText(newsDetail.getTitle());
                                    // Type 1 formats createTime through DateUtils with a
                                    // date-and-time pattern, while type 2 shows its createTime
                                    // text unchanged.
                                    time.setText(DateUtils.convertDate(newsDetail.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
                                    if (newsDetail.getContent() != null) {
                                        // Loaded as HTML text with no base URL, and JavaScript was
                                        // enabled in onCreate, so scripts in the content run. A
                                        // null content leaves the web view as it was.
                                        web_view.loadDataWithBaseURL(null, newsDetail.getContent(), "text/html", "utf-8", null);
                                    }
                                } else if (newsType == 2) {
                                    BannerBean bannerBean = GsonUtils.parseBannerBean(resultBean.getData().toString());
                                    title.setText(bannerBean.getTitle());
                                    time.setText(bannerBean.getCreateTime());
                                    // The banner branch hides the image view; the news branch
                                    // leaves it as the layout set it.
                                    image.setVisibility(View.GONE);
                                    if (bannerBean.getContent() != null) {
                                        web_view.loadDataWithBaseURL(null, bannerBean.getContent(), "text/html", "utf-8", null);
                                    }
                                }
                            }else{
                                ErrorHandler.handleApiError(
                                        NewsDetailActivity.this,
                                        resultBean.getMessage(),
                                        resultBean.getCode()
                                );
                            }
                        }
                    }
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(
                                NewsDetailActivity.this,
                                requestError.getErrorDetail()
                        );
                    }

                });
    }
}
