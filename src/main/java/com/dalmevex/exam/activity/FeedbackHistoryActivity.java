/*
 * Shows the user's past feedback in pages fetched with the stored token, filling a list it shares
 * with FeedbackAdapter. loadRecords is the single fetch path: onCreate and pull-down ask for page
 * 1, which replaces the list, and pull-up asks for currentPage + 1 only while currentPage is below
 * totalPage. Both counters come from the last successful response. Every callback path ends the
 * refresh animation with ptrFrame.refreshComplete, and initViews must run before initRefresh and
 * loadRecords because both use ptrFrame and the adapter.
 */
package com.dalmevex.exam.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.FeedbackRecord;
import com.dalmevex.exam.entity.FeedbackRecordPage;

import app.adapter.FeedbackAdapter;

import com.androidnetworking.common.Priority;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

import com.androidnetworking.AndroidNetworking;

/**
 * 反馈历史页。
 * <p>
 * 页面通过服务端分页接口拉取用户历史反馈，并把数据渲染到 RecyclerView。
 * 下拉刷新重新加载第一页，上拉加载下一页；列表为空时展示空态视图。
 */
public class FeedbackHistoryActivity extends Activity implements View.OnClickListener {
    private ImageView imageView;
    private LinearLayout backLayout, emptyLayout;
    private TextView dateText;
    private RecyclerView recyclerView;
    /**
     * Pull-to-refresh container; refreshComplete on it stops both the header and footer
     * animations.
     */
    private PtrFrameLayout ptrFrame;

    /** 反馈列表数据源，adapter 直接引用同一份集合，数据更新后统一 notifyDataSetChanged。 */
    private final ArrayList<FeedbackRecord> records = new ArrayList<>();
    /**
     * Built in initViews over records, so loadRecords only has to change the list and call
     * notifyDataSetChanged.
     */
    private FeedbackAdapter adapter;
    /** 当前已经加载到的页码，从 1 开始，加载更多时需要基于它继续向后请求。 */
    private int currentPage = 1;
    /** 服务端返回的总页数，用来判断是否还有更多数据可上拉加载。 */
    private int totalPage = 1;
    /** 每页拉取的反馈条数。 */
    private final int pageSize = 10;

    @Override
    public void onClick(View view) {
        // Only backLayout registers this listener, in initViews.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_history);
        StatusBarUtils.setColor(FeedbackHistoryActivity.this,getResources().getColor(R.color.app_bar_blue));

        // initViews runs first because initRefresh configures ptrFrame and loadRecords notifies
        // the adapter.
        initViews();
        initRefresh();
        // 首次进入页面从第一页开始加载。
        loadRecords(1);
    }

    /**
     * 调用服务端接口加载反馈历史。
     * <p>
     * 成功后负责把分页结果写入 records，并同步刷新 adapter。
     * 失败时交给 {@link ErrorHandler} 处理网络或业务异常，再结束刷新状态。
     */
    private void loadRecords(final int pageNum) {
        String url = "https://exam-api.example/app/feedback-records";
        // GET with currentPage and pageSize as query parameters; pageSize stays at 10.
        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("currentPage", String.valueOf(pageNum))
                .addQueryParameter("pageSize", String.valueOf(pageSize))
                .setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        // 网络问题统一提示并结束当前刷新动画。
                        ErrorHandler.handleNetworkError(FeedbackHistoryActivity.this, requestError.getErrorDetail());
                        // Ends the pull animation after a network failure; records and the page
                        // counters are left unchanged.
                        ptrFrame.refreshComplete();
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        ResultBean resultBean = null;
                        try {
                            // An unparseable body leaves resultBean null and skips both branches
                            // below.
                            resultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (resultBean != null && resultBean.getCode() == 200) {
                            // 分页结构包含 currentPage/totalPage/list，
                            // 反序列化后分别更新分页状态和列表数据。
                            FeedbackRecordPage page = new Gson().fromJson(resultBean.getData().toString(), FeedbackRecordPage.class);
                            // A null page sets both counters to 1, which makes currentPage >=
                            // totalPage and so blocks further load-more.
                            currentPage = page == null ? 1 : page.getCurrentPage();
                            totalPage = page == null ? 1 : page.getTotalPage();

                            // Page 1 replaces the list and later pages append; for example, after
                            // loading pages 1 and 2 of 3 full pages, records holds 20 items.
                            if (pageNum == 1) {
                                records.clear();
                            }
                            // A null list adds nothing, yet the adapter is still notified and the
                            // empty state recomputed.
                            if (page != null && page.getList() != null) {
                                records.addAll(page.getList());
                            }
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                        } else {
                            // Non-200 codes go to handleApiError; the empty state is not updated
                            // here, so views keep their previous visibility.
                            if (resultBean != null) {
                                ErrorHandler.handleApiError(FeedbackHistoryActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                        // Reached on every outcome of onResponse, so the animation always stops.
                        ptrFrame.refreshComplete();
                    }
                });
    }

    /**
     * 初始化下拉刷新与上拉加载行为，两者都走 loadRecords 这一个分页加载入口。
     */
    private void initRefresh() {
        // Header and footer are each set as a view and also registered as UI handlers, which is
        // how they follow the pull state.
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        final PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        ptrFrame.setFooterView(footer);
        ptrFrame.addPtrUIHandler(footer);
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            /**
             * 上拉加载更多时，优先判断服务端是否已经到最后一页；
             * 未到底才继续请求下一页，避免无意义重复请求。
             */
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // On the last page, for example currentPage 3 and totalPage 3, the footer
                // animation is stopped at once without a request.
                if (currentPage >= totalPage) {
                    ptrFrame.refreshComplete();
                    return;
                }
                loadRecords(currentPage + 1);
            }

            /**
             * 下拉刷新直接复用第一页加载链路，由 loadRecords(1) 负责覆盖旧数据。
             */
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 makes loadRecords clear records before adding, so a refresh drops any
                // pages loaded earlier.
                loadRecords(1);
            }
        });

        // BOTH enables pull-down refresh and pull-up load-more in the same frame.
        ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
    }

    /**
     * 查页面关键控件，并把 adapter 与空态文案、空态图标一起挂好。
     */
    private void initViews() {
        recyclerView = findViewById(R.id.list);
        emptyLayout = findViewById(R.id.noting);
        dateText = findViewById(R.id.date);
        imageView = findViewById(R.id.image);
        backLayout = findViewById(R.id.back);
        ptrFrame = findViewById(R.id.feedback_ptrframe_layout);
        backLayout.setOnClickListener(this);

        // The empty-state text and image are set once here; updateEmptyState only switches
        // visibility.
        dateText.setText("\u6682\u65e0\u53cd\u9988\u8bb0\u5f55");
        imageView.setImageResource(R.mipmap.no_note);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same records list, so clear and addAll in loadRecords show up
        // after notifyDataSetChanged.
        adapter = new FeedbackAdapter(this, records);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据当前数据集决定展示列表还是空态视图。
     */
    private void updateEmptyState() {
        // Called only after a successful response, so until then the layout's initial visibility
        // holds.
        if (records.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
