/*
 * Builds the main learning tab. Once the layout is inflated and its views are bound, it sets up a
 * carousel and then sends four GET requests: one for carousel slides and one for each exam
 * category 0, 1 and 2. Each reply is parsed into a result wrapper. On code 200 the carousel gets
 * its image URLs, or a category section gets up to three exams in a list. Clicking an exam opens
 * either its list screen or its learning screen, depending on whether it carries an apply record.
 * bannerList is written by the slide request and read by the carousel click listener through the
 * slide index, and the other handlers open fixed screens with a fixed majorType extra.
 */
package com.dalmevex.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.activity.HotExamListActivity;
import com.dalmevex.exam.activity.LearningActivity;
import com.dalmevex.exam.activity.ShiJianJiNengActivity;
import com.dalmevex.exam.activity.WebActivity;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.BannerBean;
import com.dalmevex.exam.entity.Exam;
import com.youth.banner.Banner;

import app.adapter.ExamAdapter;

import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import com.youth.banner.Transformer;

import app.util.RoundImageLoader;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ErrorHandler;

import okhttp3.Response;

/**
 * Holds no data of its own apart from the slide list; every section is filled in place by the
 * request callbacks once onCreateView has bound the fields.
 */
public class MainLearningFragment extends Fragment {




    /**
     * Slides from the last 200 banner reply, in the same order as the carousel images, so
     * OnBannerClick can look a slide up by its position.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Sections for categories 0, 1 and 2, toggled by loadHotExams: shown when a reply brings at
     * least one exam, hidden when it brings none.
     */
    @BindView(R.id.hot_zk)
    LinearLayout hotZK;
    @BindView(R.id.hot_zx)
    LinearLayout hotZX;
    @BindView(R.id.hot_zt)
    LinearLayout hotZT;
    @BindView(R.id.zk_item)
    LinearLayout zk_item;
    @BindView(R.id.zx_item)
    LinearLayout zx_item;
    @BindView(R.id.zt_item)
    LinearLayout zt_item;
    @BindView(R.id.shizi_item)
    LinearLayout shizi_item;
    @BindView(R.id.main_learning_banner)
    Banner mainBanner;
    @BindView(R.id.zhuankepeixun)
    LinearLayout zkpx;
    @BindView(R.id.zhuanxiangpeixun)
    LinearLayout zxpx;
    @BindView(R.id.zhuantipeixun)
    LinearLayout ztpx;
    @BindView(R.id.shijianjineng)
    LinearLayout sjjn;
    /**
     * One list per category; each reply replaces its adapter rather than updating the old one.
     */
    @BindView(R.id.hotZKRecyclerView)
    RecyclerView hotZKRecyclerView;
    @BindView(R.id.hotZXRecyclerView)
    RecyclerView hotZXRecyclerView;
    @BindView(R.id.hotZTRecyclerView)
    RecyclerView hotZTRecyclerView;
    /**
     * 'More' links per category; loadHotExams hides one when its category returns three or fewer
     * exams, because every exam is then already listed above it.
     */
    @BindView(R.id.moreHotZK)
    LinearLayout moreHotZK;
    @BindView(R.id.moreHotZT)
    LinearLayout moreHotZT;
    @BindView(R.id.moreHotZX)
    LinearLayout moreHotZX;

    View rootView;

    // 加载轮播图
    private void loadBanners() {
        // Sends the saved token as a header. The reply arrives in one of the two callbacks below,
        // and only onResponse touches the carousel.
        AndroidNetworking.get("https://lhkp.sdhlxh.com/app/news/banner/banners")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    // On a transport failure the detail goes to the shared handler, and the
                    // carousel keeps whatever images it already had.
                    @Override
                    public void onError(ANError requestError) {
                        // 请求失败
                        ErrorHandler.handleNetworkError(getContext(), requestError.getErrorDetail());

                    }

                    @Override
                    public void onResponse(Response response, String s) {

                        // If the body cannot be parsed, resultBean stays null and the reply is
                        // dropped with only a stack trace.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                // The list is cleared before the data check, so a 200 reply with
                                // null data empties bannerList while the carousel keeps its
                                // previous images.
                                bannerList.clear();
                                if (resultBean.getData() != null) {
                                    bannerList.addAll(GsonUtils.parseBannerBeanList(resultBean.getData().toString()));
                                    // URLs are collected in list order, so carousel position i
                                    // matches bannerList.get(i); an empty data array still passes
                                    // an empty image list to the carousel.
                                    List<String> images = new ArrayList<>();
                                    if (bannerList != null && bannerList.size() > 0) {
                                        for (int i = 0; i < bannerList.size(); i++) {
                                            images.add(bannerList.get(i).getSlideshowUrl());
                                        }
                                    }
                                    mainBanner.setImages(images); // 设置图片集合
                                    // Relies on initView having already set the image loader and
                                    // click listener, which onCreateView ensures by calling it
                                    // before loadBanners.
                                    mainBanner.start();
                                }
                            } else {
                                // API返回错误
                                ErrorHandler.handleApiError(getContext(), resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                    }
                });
    }

    //加载高频考试
    public void loadHotExams(final int majorType) {
        // 加载考试数据
        AndroidNetworking.get("https://lhkp.sdhlxh.com/app/exam/exam/can-enroll-exams")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .addQueryParameter("majorType", majorType+"")//0专科  1专项， 2 专题
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    // Each category request is independent; a failure here reports the error and
                    // leaves the other two sections as they are.
                    @Override
                    public void onError(ANError requestError) {
                        // 请求失败
                        ErrorHandler.handleNetworkError(getContext(), requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String s) {
                        // An unparsable body leaves resultBean null, and nothing in this category
                        // changes.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (resultBean != null) {
                            // Unlike the banner request, codes other than 200 are ignored with no
                            // message, so the section keeps the state the layout gave it.
                            if (resultBean.getCode() == 200) {
                                final List<Exam> hotExams = new ArrayList<>();

                                // A reply without exams leaves the list empty.
                                if (resultBean.getData() != null && resultBean.getData().isJsonArray()) {
                                    hotExams.addAll(GsonUtils.parseExamList(resultBean.getData().toString()));
                                }
                                // Trims the list to at most three. With 5 exams, items 0 to 2 are
                                // shown and the 'more' link stays; with 2 exams, both are shown
                                // and that majorType's 'more' link is hidden.
                                final List<Exam> hotExams3 = new ArrayList<>();
                                if (!hotExams.isEmpty()){
                                    if (hotExams.size()>3){
                                        hotExams3.addAll(  hotExams.subList(0,3));
                                    }else {
                                        hotExams3.addAll(hotExams);
                                        if (majorType==0){
                                            moreHotZK.setVisibility(View.GONE);
                                        }else if (majorType==1){
                                            moreHotZX.setVisibility(View.GONE);
                                        }else   if (majorType==2){
                                            moreHotZT.setVisibility(View.GONE);
                                        }

                                    }
                                    // Only majorType 0, 1 and 2 have a section; any other value
                                    // trims the list but displays nothing.
                                    if (majorType==0){
                                        hotZK.setVisibility(View.VISIBLE);

                                        // A new adapter is built over hotExams3, and the click
                                        // listener reads the same list, so position indexes
                                        // exactly the items on screen.
                                        hotZKRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                        ExamAdapter adapter2 = new ExamAdapter(getContext(), hotExams3,majorType);
                                        hotZKRecyclerView.setAdapter(adapter2);

                                        adapter2.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                Exam exam = hotExams3.get(position);
                                                // With no apply record, the exam goes to the
                                                // specialty list screen as a whole extra; with one,
                                                // it goes straight to learning, keyed by its own
                                                // majorType and erId.
                                                if(exam.getApply() == null) {
                                                    Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                                                    intent.putExtra("exam", exam);
                                                    // The type extra is 3 when the clicked exam's
                                                    // majorType is 1, and 1 otherwise.
                                                    if (exam.getMajorType() == 1) {
                                                        intent.putExtra("type", 3);
                                                    } else {
                                                        intent.putExtra("type", 1);
                                                    }
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getContext(), LearningActivity.class);
                                                    intent.putExtra("majorType", exam.getMajorType());
                                                    intent.putExtra("erId", exam.getErId());
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    }
                                    else if (majorType==1){
                                        hotZX.setVisibility(View.VISIBLE);
                                        hotZXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                        ExamAdapter adapter2 = new ExamAdapter(getContext(), hotExams3,majorType);
                                        hotZXRecyclerView.setAdapter(adapter2);

                                        adapter2.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                              // Same routing as the category 0 section; the type
                                              // extra is chosen from the clicked exam's majorType,
                                              // not from this section's majorType argument.
                                              Exam exam = hotExams3.get(position);
                                                if(exam.getApply() == null) {
                                                    Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                                                    intent.putExtra("exam", hotExams3.get(position));
                                                    if (exam.getMajorType() == 1) {
                                                        intent.putExtra("type", 3);
                                                    } else {
                                                        intent.putExtra("type", 1);
                                                    }
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getContext(), LearningActivity.class);
                                                    intent.putExtra("majorType", exam.getMajorType());
                                                    intent.putExtra("erId", exam.getErId());
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                    else   if (majorType==2){
                                        hotZT.setVisibility(View.VISIBLE);
                                        // Only this list disables vertical scrolling, nested
                                        // scrolling and focus, so its at most three rows never
                                        // scroll inside it; the other two lists keep the default
                                        // behaviour.
                                        hotZTRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        });
                                        hotZTRecyclerView.setNestedScrollingEnabled(false);
                                        // Tells the list that adapter changes do not change its
                                        // own size.
                                        hotZTRecyclerView.setHasFixedSize(true);
                                        hotZTRecyclerView.setFocusable(false);
                                        ExamAdapter adapter2 = new ExamAdapter(getContext(), hotExams3,majorType);
                                        hotZTRecyclerView.setAdapter(adapter2);

                                        adapter2.setOnItemClickListener(new ExamAdapter.ExamItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                Exam exam = hotExams3.get(position);
                                                if(exam.getApply() == null) {
                                                    Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                                                    intent.putExtra("exam", hotExams3.get(position));
                                                    if (exam.getMajorType() == 1) {
                                                        intent.putExtra("type", 3);
                                                    } else {
                                                        intent.putExtra("type", 1);
                                                    }
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getContext(), LearningActivity.class);
                                                    intent.putExtra("majorType", exam.getMajorType());
                                                    intent.putExtra("erId", exam.getErId());
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    // Runs when the reply held no exams (null data, non-array data
                                    // or an empty array), and hides the section for this
                                    // majorType.
                                    if (majorType==0){
                                        if(hotExams.size()>0){
                                            hotZK.setVisibility(View.VISIBLE);
                                        }else {
                                            hotZK.setVisibility(View.GONE);
                                        }
                                    }else if (majorType==1){
                                        if(hotExams.size()>0){
                                            hotZX.setVisibility(View.VISIBLE);
                                        }else {
                                            hotZX.setVisibility(View.GONE);
                                        }

                                    }else  if (majorType==2){
                                        if(hotExams.size()>0){
                                            hotZT.setVisibility(View.VISIBLE);
                                        }else {
                                            hotZT.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sets up the carousel before any images arrive. The click listener added here reads
     * bannerList when tapped, so it always sees the most recent 200 reply.
     */
    private void initView() {
        mainBanner.setBannerStyle(1);

        mainBanner.setImageLoader(new RoundImageLoader()); //設置圖片加載器

        mainBanner.setBannerAnimation(Transformer.Default); //設置切換動畫

        mainBanner.isAutoPlay(true); //自动轮播

        mainBanner.setDelayTime(5000); //设置轮播延时时间

        mainBanner.setIndicatorGravity(6);

        //圖片點擊監聽
        mainBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // i is the slide position. Type 0 opens the hot-exam list for the slide's
                // category, type 1 opens one exam, and any other type ignores the tap.
                if(bannerList.get(i).getType() == 0) {
                    Intent intent = new Intent(getContext(), HotExamListActivity.class);
                    // The slide stores majorType as a string, which must parse as an int here; a
                    // non-numeric value throws NumberFormatException.
                    intent.putExtra("majorType", Integer.parseInt(bannerList.get(i).getMajorType()));
                    startActivity(intent);
                } else if(bannerList.get(i).getType() == 1) {
                    // A slide without an exam falls through to the learning screen, which then
                    // depends on the slide's own majorType and erId strings both parsing as ints.
                    if(bannerList.get(i).getExam() != null && bannerList.get(i).getExam().getApply() == null) {
                        Intent intent = new Intent(getContext(), ExamSpeListActivity.class);
                        intent.putExtra("exam", bannerList.get(i).getExam());
                        // Unlike the list clicks, the 3-or-1 type extra here compares the slide's
                        // majorType string with "1".
                        if (bannerList.get(i).getMajorType().equals("1")) {
                            intent.putExtra("type", 3);
                        } else {
                            intent.putExtra("type", 1);
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), LearningActivity.class);
                        intent.putExtra("majorType", Integer.parseInt(bannerList.get(i).getMajorType()));
                        intent.putExtra("erId", Integer.parseInt(bannerList.get(i).getErId()));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main_learning, container, false);
        // Binding must come before initView and the requests, because both use the bound fields.
        // The four requests are sent without waiting on each other, so their replies can arrive in
        // any order; each callback writes only its own views.
        ButterKnife.bind(this, rootView);

        initView();
        loadBanners();
        loadHotExams(0);
        loadHotExams(1);
        loadHotExams(2);
        return rootView;
    }
    /**
     * majorType 3 has no section loaded on this screen; these two handlers open its learning and
     * hot-list screens directly.
     */
    @OnClick(R.id.shizipeixun)void onshizipeixunClick(View v){
        Intent intent = new Intent(getContext(), LearningActivity.class);
        intent.putExtra("majorType", 3);
        startActivity(intent);
    }
    @OnClick(R.id.shizi_item)void onhot_shizi_itemClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 3);
        startActivity(intent);
    }

    /**
     * The category headers and the 'more' links at the end open the same hot-exam list with the
     * matching majorType.
     */
    @OnClick(R.id.zk_item)void onhot_zk_itemClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 0);
        startActivity(intent);
    }

    @OnClick(R.id.zx_item)void onhot_zx_itemClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 1);
        startActivity(intent);
    }

    @OnClick(R.id.zt_item)void onhot_zt_itemClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 2);
        startActivity(intent);
    }

    /**
     * The three training entries open the learning screen with the majorType of the matching
     * section.
     */
    @OnClick(R.id.zhuanxiangpeixun)void onZXPXClick(View v){
        Intent intent = new Intent(getContext(), LearningActivity.class);
        intent.putExtra("majorType", 1);
        startActivity(intent);
    }

    @OnClick(R.id.zhuankepeixun)void onZKPXClick(View v){
        Intent intent = new Intent(getContext(), LearningActivity.class);
        intent.putExtra("majorType", 0);
        startActivity(intent);
    }

    @OnClick(R.id.zhuantipeixun)void onZTPXClick(View v){
        Intent intent = new Intent(getContext(), LearningActivity.class);
        intent.putExtra("majorType", 2);
        startActivity(intent);
    }

    @OnClick(R.id.shijianjineng)void onSJJNClick(View v){
        Intent intent = new Intent(getContext(), ShiJianJiNengActivity.class);
        startActivity(intent);
    }

    //培训管理
    @OnClick(R.id.peixunguanli)void onpeixunguanliClick(View v){
        // The two web entries differ only in the web_type extra, 8 here and 9 below, and build
        // their intents from getActivity.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_type", 8);
        startActivity(intent);
    }

    //报名流程
    @OnClick(R.id.baomingliucheng)void onbaomingliuchengClick(View v){
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("web_type",9);
        startActivity(intent);
    }

    @OnClick(R.id.moreHotZK)void onMoreHotZKClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 0);
        startActivity(intent);
    }
    @OnClick(R.id.moreHotZX)void onMoreHotZXClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 1);
        startActivity(intent);
    }
    @OnClick(R.id.moreHotZT)void onMoreHotZTClick(View v){
        Intent intent = new Intent(getContext(), HotExamListActivity.class);
        intent.putExtra("majorType", 2);
        startActivity(intent);
    }

    /**
     * Nothing is reloaded on resume; banners and exams are fetched only when the view is created.
     */
    @Override
    public void onResume() {
        super.onResume();

    }



}
