/*
 * Shows a notifications screen: a rotating image banner at the top, a horizontal row of news
 * categories, and a vertical news list inside a pull-to-refresh frame. onCreateView binds the
 * views and configures them, then starts the banner and category requests. A successful category
 * response picks the first category and triggers the first news request. News paging runs on the
 * shared fields ncId, pageSize and currentPage: a category tap or a pull-down resets to page 1,
 * and a pull-up moves on one page. loadNews clears the list only for page 1, so later pages are
 * appended. All three requests pass through addToken, and each response is parsed into a
 * ResultBean whose code 200 means success.
 */
package com.dalmevex.exam.fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.youth.banner.listener.OnBannerListener;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.activity.HotExamListActivity;
import com.dalmevex.exam.activity.LearningActivity;
import com.dalmevex.exam.activity.NewsDetailActivity;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BannerBean;
import com.dalmevex.exam.entity.NewsBean;
import com.dalmevex.exam.entity.NewsDetail;
import com.dalmevex.exam.entity.NewsTitleBean;
import com.youth.banner.Banner;

import app.adapter.NewsAdapter;
import app.adapter.NewsTitleAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.RoundImageLoader;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ErrorHandler;

import okhttp3.Response;

import com.youth.banner.Transformer;

public class NotificationFragemnt extends Fragment {
    private View rootView;
    /**
     * Banner entries in the same order as the image URLs given to the banner view, so a click
     * position indexes straight into this list.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<NewsTitleBean> newsTitles = new ArrayList<>();
    private List<NewsDetail> newsList = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private List<BannerBean> extraBanners = new ArrayList<>();
    private NewsTitleAdapter titleAdapter;
    /**
     * Category id sent with each news request; it stays 0 until a category response or a category
     * tap sets it.
     */
    private int ncId = 0;
    /**
     * Page size sent to the server; category change and refresh reset it to 10, and each
     * successful news response overwrites it with the server's value.
     */
    private int pageSize = 10;
    /**
     * 1-based page number; 1 makes loadNews replace the list, and any higher value appends to it.
     */
    private int currentPage = 1;

    @BindView(R.id.noti_banner)
    Banner new_banner;
    @BindView(R.id.list)
    RecyclerView newslist;
    @BindView(R.id.noti_title_list)
    RecyclerView title_list;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.noti_ptrframe_layout)
    PtrFrameLayout ptrframe_layout;
    @BindView(R.id.noting)
    LinearLayout noting;

    /**
     * Fetches banners for modelType 1 and hands their slideshow URLs to the banner view, keeping
     * list order so click positions map back to entries.
     */
    private void loadBanners() {
        addToken(AndroidNetworking.get("https://api.exam-news.example/app/news/banner/banners"))
                .addQueryParameter("modelType", "1")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(getContext(), requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String s) {
                        // A parse failure is only printed and leaves mg null, so an unreadable
                        // response is dropped with no error shown.
                        ResultBean mg = null;
                        try {
                            mg = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mg != null) {
                            if (mg.getCode() == 200) {
                                // The list is cleared only on code 200, so a failed or unparsable
                                // response keeps the earlier banners for click routing.
                                banners.clear();
                                if (mg.getData() != null) {
                                    banners.addAll(GsonUtils.parseBannerBeanList(mg.getData().toString()));
                                    List<String> list = new ArrayList<>();
                                    if (banners != null && banners.size() > 0) {
                                        for (int i = 0; i < banners.size(); i++) {
                                            list.add(banners.get(i).getSlideshowUrl());
                                        }
                                    }
                                    // The images are set and the banner started only when data is
                                    // non-null; with null data the list is emptied but the view is
                                    // not updated.
                                    new_banner.setImages(list);
                                    new_banner.start();
                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), mg.getMessage(), mg.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of news for the current ncId. Example: ncId 5, pageSize 10, currentPage 1
     * sends ncId=5&pageSize=10&currentPage=1 and replaces the list; a pull-up then sends
     * currentPage=2 and appends.
     */
    private void loadNews() {
        addToken(AndroidNetworking.get("https://api.exam-news.example/app/news/newss"))
                .addQueryParameter("ncId", ncId + "")
                .addQueryParameter("pageSize", pageSize + "")
                .addQueryParameter("currentPage", currentPage + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(getContext(), requestError.getErrorDetail());
                        // Ends the header or footer animation on network failure too; the null
                        // check covers the view field having been cleared.
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Response response, String s) {
                        ResultBean mg = null;
                        try {
                            mg = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mg != null) {
                            if (mg.getCode() == 200) {
                                NewsBean newsBean = mg.getData() == null ? null : GsonUtils.parseNewsBean(mg.getData().toString());
                                if (newsBean != null) {
                                    // The server's page size replaces the local one and is sent
                                    // with the next page request.
                                    pageSize = Integer.parseInt(newsBean.getPageSize());
                                    if (currentPage == 1)
                                        newsList.clear();
                                    newsList.addAll(newsBean.getList());
                                    // An empty result shows the noting layout and hides the pull
                                    // frame; a non-empty one does the reverse.
                                    if (newsList != null && newsList.size() > 0) {
                                        noting.setVisibility(View.GONE);
                                        ptrframe_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        noting.setVisibility(View.VISIBLE);
                                        ptrframe_layout.setVisibility(View.GONE);
                                    }
                                    // A new adapter is built over the same newsList after every
                                    // page, so the list shows the merged pages from the top entry.
                                    newsAdapter = new NewsAdapter(rootView.getContext(), newsList);
                                    newslist.setAdapter(newsAdapter);
                                    newsAdapter.setOnItemClickListener(new NewsAdapter.NewsItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
                                            // The listener reads newsList when tapped, so position
                                            // indexes the whole merged list; the detail screen
                                            // gets the news id, a fixed title and type 1.
                                            intent.putExtra("newId", newsList.get(position).getNewsId());
                                            intent.putExtra("title", "通知详情");
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), mg.getMessage(), mg.getCode());
                            }
                        }
                        // Runs after every response, whether it parsed, succeeded or returned an
                        // API error, so a refresh or load-more always ends once the server
                        // answers.
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }
                });
    }


    /**
     * Fetches the categories for modelType 1. When the list is non-empty, it fills the title row
     * and immediately loads the first category's news.
     */
    private void loadCategories() {
        addToken(AndroidNetworking.get("https://api.exam-news.example/app/news/category/categorys"))
                .addQueryParameter("modelType", "1")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(getContext(), requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String s) {
                        ResultBean mg = null;
                        try {
                            mg = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mg != null) {
                            if (mg.getCode() == 200) {
                                if (mg.getData() != null && mg.getData().isJsonArray()) {
                                    // The list is replaced only when data is a JSON array;
                                    // otherwise the previous list, empty at start, drives the
                                    // check below.
                                    newsTitles = GsonUtils.parseNewsTitleList(mg.getData().toString());
                                }
                                if (newsTitles != null && newsTitles.size() > 0) {
                                    titleAdapter = new NewsTitleAdapter(rootView.getContext(), newsTitles, 0);
                                    title_list.setAdapter(titleAdapter);
                                    titleAdapter.setOnItemClickListener(new NewsTitleAdapter.NewsTitleClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Switching category resets paging to page 1 with size
                                            // 10, so loadNews replaces the old category's items
                                            // rather than appending.
                                            ncId = newsTitles.get(position).getNcId();
                                            pageSize = 10;
                                            currentPage = 1;
                                            loadNews();
                                        }
                                    });
                                    // The first category is selected by default, which is what
                                    // starts the first news load after onCreateView.
                                    ncId = newsTitles.get(0).getNcId();
                                    pageSize = 10;
                                    currentPage = 1;
                                    loadNews();
                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), mg.getMessage(), mg.getCode());
                            }
                        }
                    }
                });
    }


    /**
     * Configures the banner (round image loader, autoplay every 5000 ms, click routing), both
     * layout managers and the pull frame. It must run after ButterKnife.bind, since it reads the
     * bound fields.
     */
    private void initView() {
        new_banner.setBannerStyle(1);
        new_banner.setImageLoader(new RoundImageLoader());
        new_banner.setBannerAnimation(Transformer.Default);
        new_banner.isAutoPlay(true);
        new_banner.setDelayTime(5000);
        new_banner.setIndicatorGravity(6);
        new_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Routes by banner type: 0 opens the hot exam list and 1 opens an exam or learning
                // screen. Any other type does nothing.
                if (banners.get(position).getType() == 0) {
                    //hot exam
                    Intent intent = new Intent(getContext(), HotExamListActivity.class);
                    // majorType is held as a string and parsed to an int for the extra.
                    intent.putExtra("majorType", Integer.parseInt(banners.get(position).getMajorType()));
                    startActivity(intent);
                } else if (banners.get(position).getType() == 1) {
                    // An exam with no apply value opens the exam list screen. A missing exam or an
                    // exam with apply set goes to the learning screen with majorType and erId
                    // parsed to ints.
                    if (banners.get(position).getExam() != null && banners.get(position).getExam().getApply() == null) {
                        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                        intent.putExtra("exam", banners.get(position).getExam());
                        // majorType "1" maps to type 3; every other value maps to type 1.
                        if (banners.get(position).getMajorType().equals("1")) {
                            intent.putExtra("type", 3);
                        } else {
                            intent.putExtra("type", 1);
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), LearningActivity.class);
                        intent.putExtra("majorType", Integer.parseInt(banners.get(position).getMajorType()));
                        intent.putExtra("erId", Integer.parseInt(banners.get(position).getErId()));
                        startActivity(intent);
                    }
                }
            }
        });
        // Categories scroll horizontally and news scrolls vertically, each with its own manager.
        LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        title_list.setLayoutManager(manager);

        LinearLayoutManager managers = new LinearLayoutManager(rootView.getContext());
        managers.setOrientation(RecyclerView.VERTICAL);
        newslist.setLayoutManager(managers);
        initPtrFrame();
    }

    /**
     * Reads the stored token and adds it as a "token" header only when it is non-null, non-empty
     * and not the text "null" in any case. For example, a stored "NULL" adds no header and "abc"
     * adds token: abc. It returns the same builder so the call chain continues.
     */
    private ANRequest.GetRequestBuilder addToken(ANRequest.GetRequestBuilder request) {
        String token = SpUtils.getString2(getContext(), "token");
        if (token != null && token.length() > 0 && !"null".equalsIgnoreCase(token)) {
            request.addHeaders("token", token);
        }
        return request;
    }

    private void initPtrFrame() {
        // The header and footer are each set as a view and also registered as UI handlers, so they
        // follow the pull state.
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(getContext());
        ptrframe_layout.setHeaderView(defaultHeader);
        ptrframe_layout.addPtrUIHandler(defaultHeader);

        PtrClassicDefaultFooter defaultFooter = new PtrClassicDefaultFooter(getContext());
        ptrframe_layout.setFooterView(defaultFooter);
        ptrframe_layout.addPtrUIHandler(defaultFooter);

        ptrframe_layout.setPtrHandler(new PtrDefaultHandler2() {
            // load more
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more waits 1000 ms before acting; the request or the close then runs on the
                // frame's handler.
                ptrframe_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page only advances when something is already listed. With an empty
                        // list the gesture sends no request and the footer closes.
                        if (newsList != null && newsList.size() > 0) {
                            // Advancing the page makes loadNews append; for example, page 2 adds
                            // up to pageSize items under page 1.
                            currentPage += 1;
                            loadNews();
                        } else {
                            ptrframe_layout.refreshComplete();
                        }
                    }
                }, 1000);

            }

            // refresh
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-down restarts at page 1 with size 10, so the response replaces the list.
                pageSize = 10;
                currentPage = 1;
                loadNews();
            }
        });
        // BOTH enables pull-down refresh and pull-up load-more on the same frame.
        ptrframe_layout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView, whose context the adapters and layout managers
        // use.
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding must come before initView and the requests, because both read the annotated view
        // fields.
        ButterKnife.bind(this, rootView);
        initView();
        loadBanners();
        loadCategories();
        return rootView;
    }
}
