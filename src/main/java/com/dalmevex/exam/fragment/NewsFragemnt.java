/*
 * Shows a news screen with an image carousel at the top, a horizontal row of news categories and a
 * vertical, paged news list inside a pull-to-refresh frame. onCreateView binds the views and
 * configures them, then sends the banner and category requests; when categories arrive, the first
 * one is chosen and its first page of news is requested. The fields categoryId, pageSize and
 * currentPage are shared by category clicks, the refresh and load-more handlers and loadNews,
 * which reads them when it builds each request. Every request goes through attachToken, and each
 * reply is parsed into a result wrapper whose code 200 means success.
 */
package com.dalmevex.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import app.adapter.NewsAdapter;
import app.adapter.NewsTitleAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.RoundImageLoader;
import app.util.SpUtils;

import okhttp3.Response;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

/**
 * 资讯
 */
public class NewsFragemnt extends Fragment {

    /**
     * Inflated layout; its context backs the layout managers and adapters, so it must be set
     * before initView runs.
     */
    private View rootView;
    @BindView(R.id.news_banner)
    Banner new_banner;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.list)
    RecyclerView newslist;
    @BindView(R.id.noti_title_list)
    RecyclerView title_list;
    /**
     * Created once in initView over newsDetails; loadNews changes that list in place and then
     * tells this adapter which rows changed.
     */
    private NewsAdapter newsAdapter;
    /**
     * Replaced by a new adapter each time a category reply with items arrives.
     */
    private NewsTitleAdapter titleAdapter;
    @BindView(R.id.noti_ptrframe_layout)
    PtrFrameLayout ptrframe_layout;
    /**
     * Empty-state view, shown in place of the refresh frame when a news reply leaves no items.
     */
    @BindView(R.id.noting)
    LinearLayout noting;
    /**
     * Banner entries in carousel order; click positions index into this list, so it must stay in
     * step with the images passed to the banner.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<NewsTitleBean> categories = new ArrayList<>();

    /**
     * Backing list for the news rows; page 1 replaces its contents and later pages append to it.
     */
    private List<NewsDetail> newsDetails = new ArrayList<>();
    private List<BannerBean> pendingBanners = new ArrayList<>();
    /**
     * Category sent as ncId; it is 0 until the first category reply sets it.
     */
    private int categoryId = 0;
    /**
     * Sent with each news request and overwritten from each successful reply; reset to 10 whenever
     * loading restarts at page 1.
     */
    private int pageSize = 10;
    /**
     * Page number starting at 1; on page 1 the list is cleared before the reply is merged.
     */
    private int currentPage = 1;

    /**
     * Requests the carousel entries and, on success, replaces banners and hands their slideshow
     * URLs to the banner view in the same order.
     */
    private void loadBanners() {
        attachToken(AndroidNetworking.get("https://exam-server.example/app/news/banner/banners"))
                .addQueryParameter("modelType", "0")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        // A failure only reports the error; the carousel keeps whatever it was
                        // showing.
                        ErrorHandler.handleNetworkError(getContext(), error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response okHttpResponse, String response) {
                        // A parse failure leaves resBean null, so a malformed reply is dropped
                        // without any message.
                        ResultBean resBean = null;
                        try {
                            resBean = GsonUtils.parseResultBean(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resBean != null) {
                            if (resBean.getCode() == 200) {
                                // Cleared on any successful reply, before data is checked.
                                banners.clear();
                                if (resBean.getData() != null) {
                                    banners.addAll(GsonUtils.parseBannerBeanList(resBean.getData().toString()));
                                    // URLs are added index by index, so carousel position i maps
                                    // to banners.get(i) in the click handler.
                                    List list = new ArrayList();
                                    if (banners != null && banners.size() > 0) {
                                        for (int i = 0; i < banners.size(); i++) {
                                            list.add(banners.get(i).getSlideshowUrl());
                                        }
                                    }
                                    new_banner.setImages(list);
                                    // Called after setImages so the carousel shows the new image
                                    // list.
                                    new_banner.start();
                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), resBean.getMessage(), resBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of news for categoryId with the current pageSize and currentPage, merges
     * it into newsDetails, and ends any running refresh or load-more.
     */
    private void loadNews() {
        Log.e("resBean3", "eee" + currentPage);
        attachToken(AndroidNetworking.get("https://exam-server.example/app/news/newss"))
                .addQueryParameter("ncId", "" + categoryId)
                .addQueryParameter("pageSize", "" + pageSize)
                .addQueryParameter("currentPage", "" + currentPage)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(getContext(), error.getErrorDetail());
                        // Ends the pull or load-more animation on failure too; the null check
                        // covers a frame field that unbind has cleared.
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Response okHttpResponse, String response) {
                        ResultBean resBean = null;
                        try {
                            resBean = GsonUtils.parseResultBean(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resBean != null) {
                            if (resBean.getCode() == 200) {
                                // A null data field skips parsing and leaves the list untouched.
                                NewsBean bean = resBean.getData() == null ? null : GsonUtils.parseNewsBean(resBean.getData().toString());
                                if (bean != null) {
                                    // The server's page size replaces the local one and goes out
                                    // with the next request; a non-numeric value throws
                                    // NumberFormatException here.
                                    pageSize = Integer.parseInt(bean.getPageSize());
                                    // Size taken before the page-1 clear. For example, with 20
                                    // items shown, a page-1 reply gives lastIndex 20 and, after
                                    // the clear, a full reset.
                                    int lastIndex = newsDetails.size();
                                    if (currentPage == 1) {
                                        newsDetails.clear();
                                    }
                                    newsDetails.addAll(bean.getList());
                                    // Visibility is judged on the merged list, so an empty later
                                    // page keeps the earlier items shown.
                                    if (newsDetails != null && newsDetails.size() > 0) {
                                        noting.setVisibility(View.GONE);
                                        ptrframe_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        noting.setVisibility(View.VISIBLE);
                                        ptrframe_layout.setVisibility(View.GONE);
                                    }
                                    // A full reset is used on page 1 and when the merge added
                                    // nothing. Otherwise the range starts at lastIndex and counts
                                    // the appended items. For example, 10 existing items plus 10
                                    // new ones give a start of 10 and a count of 10.
                                    if (currentPage == 1 || lastIndex >= newsDetails.size()) {
                                        newsAdapter.notifyDataSetChanged();
                                    } else {
                                        newsAdapter.notifyItemRangeInserted(lastIndex, newsDetails.size() - lastIndex);

                                    }

                                    // Set again on each successful reply; the listener reads
                                    // newsDetails at click time and opens the detail screen with
                                    // the item's news id and type 1.
                                    newsAdapter.setOnItemClickListener(new NewsAdapter.NewsItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
                                            intent.putExtra("newId", newsDetails.get(position).getNewsId());
                                            intent.putExtra("type", 1);
                                            intent.putExtra("title", "资讯详情");
                                            startActivity(intent);
                                        }
                                    });
                                }

                            } else {
                                ErrorHandler.handleApiError(getContext(), resBean.getMessage(), resBean.getCode());
                            }
                        }
                        // Reached after success, an API error or an unparsable reply, so the
                        // header or footer closes in each of these cases.
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Fetches the category list, rebuilds the title row and starts loading news for the first
     * category.
     */
    private void loadCategories() {
        attachToken(AndroidNetworking.get("https://exam-server.example/app/news/category/categorys"))
                .addQueryParameter("modelType", "0")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(getContext(), error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response okHttpResponse, String response) {
                        ResultBean resBean = null;
                        try {
                            resBean = GsonUtils.parseResultBean(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resBean != null) {
                            if (resBean.getCode() == 200) {
                                // The stored list is replaced, unless the reply has no list. When it
                                // is null or empty, no news request is made and the list stays as
                                // it was.
                                if (resBean.getData() != null && resBean.getData().isJsonArray()) {
                                    categories = GsonUtils.parseNewsTitleList(resBean.getData().toString());
                                }
                                if (categories != null && categories.size() > 0) {
                                    Log.e("onResponse: fff", categories.size() + "DDD");
                                    titleAdapter = new NewsTitleAdapter(rootView.getContext(), categories, 0);
                                    title_list.setAdapter(titleAdapter);
                                    titleAdapter.setOnItemClickListener(new NewsTitleAdapter.NewsTitleClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Picking a category restarts at page 1 with the
                                            // default page size, so its reply replaces the list.
                                            categoryId = categories.get(position).getNcId();
                                            pageSize = 10;
                                            currentPage = 1;
                                            loadNews();
                                        }
                                    });
                                    // After each successful reply with items, the first category
                                    // is loaded by default.
                                    categoryId = categories.get(0).getNcId();
                                    pageSize = 10;
                                    currentPage = 1;
                                    loadNews();

                                }
                            } else {
                                ErrorHandler.handleApiError(getContext(), resBean.getMessage(), resBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Sets up the carousel, both lists and the refresh frame; it must run before any reply
     * arrives, since the replies use newsAdapter and these views.
     */
    private void initView() {
        new_banner.setBannerStyle(1);
        new_banner.setImageLoader(new RoundImageLoader());
        new_banner.setBannerAnimation(Transformer.Default);
        new_banner.isAutoPlay(true);
        // With auto-play on, slides change every 5000 ms.
        new_banner.setDelayTime(5000);
        new_banner.setIndicatorGravity(6);
        new_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type 0 opens the hot-exam list for the banner's major type; type 1 opens the
                // specialty list or the learning screen; any other type does nothing.
                if (banners.get(position).getType() == 0) {
                    Intent intent = new Intent(getContext(), HotExamListActivity.class);
                    // majorType arrives as a string and is parsed; a non-numeric value throws
                    // here.
                    intent.putExtra("majorType", Integer.parseInt(banners.get(position).getMajorType()));
                    startActivity(intent);
                } else if (banners.get(position).getType() == 1) {
                    // An exam with no apply record opens the specialty list; otherwise, including
                    // when exam is null, the learning screen opens with the banner's major type
                    // and erId.
                    if (banners.get(position).getExam() != null && banners.get(position).getExam().getApply() == null) {
                        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                        intent.putExtra("exam", banners.get(position).getExam());
                        // An exam majorType of 1 passes type 3; any other value passes type 1.
                        if (banners.get(position).getExam().getMajorType() == 1) {
                            intent.putExtra("type", 3);
                        } else
                            intent.putExtra("type", 1);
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
        // Horizontal row for the category titles.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        title_list.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newslist.setLayoutManager(linearLayoutManager);
        initPtrFrame();
        // Built once over newsDetails; loadNews changes that same list and then notifies this
        // adapter.
        newsAdapter = new NewsAdapter(rootView.getContext(), newsDetails);
        newslist.setAdapter(newsAdapter);
    }

    // Attaches the stored token to the request when one is saved
    private ANRequest.GetRequestBuilder attachToken(final ANRequest.GetRequestBuilder builder) {
        // The token is read on each call, so a token saved after this fragment starts is used by
        // the next request.
        String token = SpUtils.getString2(getContext(), "token");
        // An empty value, null, or the text null in any letter case all count as no token, and the
        // header is left off.
        if (token != null && token.length() > 0 && !"null".equalsIgnoreCase(token)) {
            builder.addHeaders("token", token);
        }
        return builder;
    }

    /**
     * Installs a classic header for pull-to-refresh and a footer for load-more, then enables both
     * directions.
     */
    private void initPtrFrame() {
        PtrClassicDefaultHeader ptrClassicDefaultHeader_u = new PtrClassicDefaultHeader(getContext());
        ptrframe_layout.setHeaderView(ptrClassicDefaultHeader_u);
        // Registering each view as a UI handler lets it follow the pull state.
        ptrframe_layout.addPtrUIHandler(ptrClassicDefaultHeader_u);

        PtrClassicDefaultFooter ptrClassicDefaultHeader_d = new PtrClassicDefaultFooter(getContext());

        ptrframe_layout.setFooterView(ptrClassicDefaultHeader_d);
        ptrframe_layout.addPtrUIHandler(ptrClassicDefaultHeader_d);
        // One handler serves both gestures: load-more for the footer and refresh for the header.
        ptrframe_layout.setPtrHandler(new PtrDefaultHandler2() {
            // Loads the next page after a short delay
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page only advances when some news is already loaded. With an empty list, no
                // request is sent and the footer closes.
                ptrframe_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (newsDetails != null && newsDetails.size() > 0) {
                            // The page advances before the request, so after one loaded page of 10
                            // the next request asks for page 2.
                            currentPage += 1;
                            loadNews();
                        } else {
                            ptrframe_layout.refreshComplete();
                        }

                    }
                }, 1000);
            }

            // Reloads from the first page
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Same reset as a category click, so the reply replaces the list.
                pageSize = 10;
                currentPage = 1;
                loadNews();
            }
        });
        // BOTH enables pulling down to refresh and pulling up to load more.
        ptrframe_layout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding comes first, because initView and the replies use the bound view fields.
        ButterKnife.bind(this, rootView);
        initView();
        // Both requests are sent at once, and their replies may arrive in either order; news waits
        // for the category reply.
        loadBanners();
        loadCategories();
        return rootView;
    }

}
