/*
 * Shows the signed-in user's saved items in one RecyclerView under two tabs, videos and questions,
 * and lets the user remove a saved item. Each tab click first shows the empty-state panel and then
 * fetches that tab's list with the stored token. The response builds a fresh adapter, swaps it
 * into the shared list view, and shows the pull-to-refresh frame only when items came back.
 * selectedTab remembers the tab so onResume reloads the same list on return, for instance after
 * answering a question in QuestionWebActivity. A successful cancel request reloads its own tab, so
 * the list shows what the server returned last.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Subject;
import com.dalmevex.exam.entity.SubjectDetail;
import com.dalmevex.exam.entity.VideoBean;

import app.adapter.SubjectAdapter;
import app.adapter.VideoAdapter2;

import com.androidnetworking.common.Priority;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;

import com.androidnetworking.AndroidNetworking;

import statusbar.StatusBarUtils;

public class ListsActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Video tab: the frame is the click target, and shipin_line is the underline shown while this
     * tab is active.
     */
    @BindView(R.id.shipin)
    FrameLayout shipin;
    @BindView(R.id.shipin_line)
    TextView shipin_line;
    /**
     * Question tab, paired the same way: timu takes the click and timu_line is shown only while
     * this tab is selected.
     */
    @BindView(R.id.timu)
    FrameLayout timu;
    @BindView(R.id.timu_line)
    TextView timu_line;

    /**
     * Empty-state panel. date holds its message and image its picture, both rewritten per tab. The
     * panel is visible whenever ptrframe_layout is hidden, and the reverse.
     */
    @BindView(R.id.noting)
    LinearLayout noting;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.lists)
    RecyclerView lists_view;
    /**
     * Pull-to-refresh container wrapping the list; every load response calls refreshComplete on it
     * so a running refresh indicator stops.
     */
    @BindView(R.id.noti_ptrframe_layout)
    PtrFrameLayout ptrframe_layout;


    private SubjectAdapter subjectAdapter;
    private VideoAdapter2 videoAdapter;
    /**
     * Page size and page number are sent only with the question list request; with these values
     * the query asks for currentPage=1 and pageSize=10. currentPage is only ever set to 1 in this
     * class, so each question load replaces the list.
     */
    private int pageSize = 10;
    /**
     * Backing lists owned by the activity and handed to each new adapter. Click callbacks index
     * into them by adapter position, so they must hold the same items the adapter shows.
     */
    private ArrayList<SubjectDetail> subjects = new ArrayList<>();
    private ArrayList<VideoBean> videos = new ArrayList<>();
    private int currentPage = 1;
    /**
     * 0 for videos and 1 for questions. It starts at 0 by Java default, which matches the video
     * tab shown first, and onResume uses it to decide what to reload.
     */
    int selectedTab;
    @Override
    @OnClick({R.id.back, R.id.shipin, R.id.timu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.shipin:
                // Switching tabs resets the screen to the video empty state before the request
                // finishes. The response hides the panel only if videos come back, so a failed or
                // empty load leaves this state showing.
                selectedTab = 0;
                shipin_line.setVisibility(View.VISIBLE);
                timu_line.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.no_video).into(image);
                date.setText("暂无收藏视频");
                noting.setVisibility(View.VISIBLE);
                ptrframe_layout.setVisibility(View.GONE);
                loadVideoCollects();
                break;

            case R.id.timu:
                // Same reset as the video tab, but with the question image and text;
                // loadQuestionCollects decides whether the list replaces it.
                selectedTab = 1;
                shipin_line.setVisibility(View.GONE);
                timu_line.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.mipmap.no_tuwen).into(image);
                date.setText("暂无收藏题目");
                noting.setVisibility(View.VISIBLE);
                ptrframe_layout.setVisibility(View.GONE);
                loadQuestionCollects();
                break;

            default:
                break;
        }
    }

    /**
     * 加载视频收藏列表
     */
    private void loadVideoCollects() {
        // Loads the whole video collection in one request, with no paging parameters, sending the
        // stored token as a header.
        AndroidNetworking.get("https://api.exam-app.example/app/course/collect/collects")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                ErrorHandler.handleNetworkError(ListsActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                // Parse failures are swallowed and leave data null. In that case no list state
                // changes, and only the refresh completion below runs.
                ResultBean data = null;
                try {
                    data = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    if (data.getCode() == 200) {
                        // Clearing first means every reload replaces the list instead of appending
                        // to it.
                        videos.clear();
                        videos.addAll(GsonUtils.parseVideoBeanList(data.getData().toString()));
                        // A new adapter is created and set on each response rather than updating
                        // the old one, so the click listener has to be registered again each time.
                        videoAdapter = new VideoAdapter2(ListsActivity.this, videos);
                        lists_view.setAdapter(videoAdapter);

                        videoAdapter.setOnItemClickListener(new VideoAdapter2.VideoItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Any click on a video row removes that video from the collection
                                // using the row's vcId; position is read from videos at click
                                // time.
                                cancelVideoCollect(videos.get(position).getVcId());
                            }
                        });

                        // An empty result restores the empty-state panel with the video image and
                        // text, and hides the list frame.
                        if (videos != null && videos.size() > 0) {
                            noting.setVisibility(View.GONE);
                            ptrframe_layout.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(ListsActivity.this).load(R.mipmap.no_video).into(image);
                            date.setText("暂无收藏视频");
                            noting.setVisibility(View.VISIBLE);
                            ptrframe_layout.setVisibility(View.GONE);
                        }

                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    } else {
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                        // Non-200 codes go to ErrorHandler with the server message and code, and
                        // the list views keep their current state.
                        ErrorHandler.handleApiError(ListsActivity.this, data.getMessage(), data.getCode());
                    }
                }
                // This last call runs for every response, parsed or not, so the refresh indicator
                // stops even when data is null; on the paths above it simply repeats.
                if (ptrframe_layout != null) {
                    ptrframe_layout.refreshComplete();
                }
            }
        });
    }

    /**
     * 加载题目收藏列表
     */
    private void loadQuestionCollects() {
        // The question collection is paged: with currentPage 1 and pageSize 10, the query asks for
        // the first ten records.
        AndroidNetworking.get("https://api.exam-app.example/app/answer/qust-collect-records")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("currentPage", "" + currentPage)
                .addQueryParameter("pageSize", "" + pageSize)
                .setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                ErrorHandler.handleNetworkError(ListsActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                ResultBean data = null;
                try {
                    data = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    if (data.getCode() == 200) {
                        // The data field is parsed again as a Subject page. A null page or a null
                        // list falls through to the empty-state branch below.
                        Subject subjectResp = GsonUtils.parseSubject(data.getData().toString());
                        if (subjectResp != null && subjectResp.getList() != null) {
                            // Only page 1 clears subjects; any later page would be appended after
                            // the earlier items.
                            if (currentPage == 1) {
                                subjects.clear();
                            }
                            subjects.addAll(subjectResp.getList());
                            // As with videos, a fresh adapter replaces the old one, and the
                            // listener below is re-attached to it.
                            subjectAdapter = new SubjectAdapter(ListsActivity.this, subjects);
                            lists_view.setAdapter(subjectAdapter);

                            subjectAdapter.setOnItemClickListener(new SubjectAdapter.SubjectItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The adapter reports which child view was clicked. The answer
                                    // view opens QuestionWebActivity for that question, and the
                                    // cancel view removes it from the collection.
                                    switch (view.getId()) {
                                        case R.id.answer:
                                            Intent intent = new Intent(view.getContext(), QuestionWebActivity.class);
                                            intent.putExtra("type", "tiku");
                                            // libId is sent as a string, while qcrId carries
                                            // getEqId's value unchanged. That same eqId is what
                                            // cancelQuestionCollect puts in its request path.
                                            intent.putExtra("libId", ""+subjects.get(position).getLibId());
                                            intent.putExtra("qcrId", subjects.get(position).getEqId());
                                            startActivity(intent);
                                            break;

                                        case R.id.cancel:
                                            cancelQuestionCollect(subjects.get(position).getEqId());
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            });

                            // Emptiness is judged on the page just received, not on the
                            // accumulated subjects list.
                            if (subjectResp.getList().size() > 0) {
                                noting.setVisibility(View.GONE);
                                ptrframe_layout.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(ListsActivity.this).load(R.mipmap.no_tuwen).into(image);
                                date.setText("暂无收藏题目");
                                noting.setVisibility(View.VISIBLE);
                                ptrframe_layout.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing page or list is shown the same way as an empty one.
                            Glide.with(ListsActivity.this).load(R.mipmap.no_tuwen).into(image);
                            date.setText("暂无收藏题目");
                            noting.setVisibility(View.VISIBLE);
                            ptrframe_layout.setVisibility(View.GONE);
                        }

                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    } else {
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                        ErrorHandler.handleApiError(ListsActivity.this, data.getMessage(), data.getCode());
                    }
                }
                // Runs for every response, including unparsed ones, so the indicator stops; after
                // the branches above it is a repeat call.
                if (ptrframe_layout != null) {
                    ptrframe_layout.refreshComplete();
                }
            }
        });
    }

    // ==================== UI 初始化 ====================

    private void setupList() {
        // The vertical layout manager is set once here and kept across all the adapters swapped in
        // later. The first load then fills the default video tab.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lists_view.setLayoutManager(layoutManager);
        loadVideoCollects();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        // Binding must follow setContentView and come before any field use below, since it fills
        // the @BindView fields and wires the click listeners.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));

        // Only the video underline starts visible, matching selectedTab's default of 0.
        timu_line.setVisibility(View.GONE);
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whichever tab is selected each time the activity comes back into view. On first
        // launch this runs right after onCreate's setupList, so the video list is requested twice.
        if (selectedTab == 0) {
            loadVideoCollects();
        } else if (selectedTab == 1) {
            loadQuestionCollects();
        }
    }

    /**
     * 取消题目收藏
     */
    private void cancelQuestionCollect(int collectId) {
        // Deletes one question collection record, with its id in the path.
        AndroidNetworking.delete("https://api.exam-app.example/app/answer/qust-collect-record/" + collectId)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                ErrorHandler.handleNetworkError(ListsActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        ToastUtils.showShort(ListsActivity.this, "取消成功");
                        // Resetting currentPage makes loadQuestionCollects clear subjects before
                        // adding the fresh page, so the removed row disappears.
                        currentPage = 1;
                        loadQuestionCollects();
                    } else {
                        ErrorHandler.handleApiError(ListsActivity.this, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }

    /**
     * 取消视频收藏
     */
    private void cancelVideoCollect(int vcId) {
        // The body identifies the collection by vcId, and both values are sent as strings. If put
        // fails, the exception is only printed and the request still goes out with whatever was
        // added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vcId", "" + vcId);
            jsonObject.put("validFlag", "false");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A DELETE that carries a JSON body; unlike the question cancel, the id is not in the
        // path.
        AndroidNetworking.delete("https://api.exam-app.example/app/course/collect")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addJSONObjectBody(jsonObject)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError error) {
                ErrorHandler.handleNetworkError(ListsActivity.this, error.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String body) {
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        ToastUtils.showShort(ListsActivity.this, "取消成功");
                        // Reloads the full video list after a successful removal; currentPage
                        // plays no part because videos are not paged.
                        loadVideoCollects();
                    } else {
                        ErrorHandler.handleApiError(ListsActivity.this, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }
}
