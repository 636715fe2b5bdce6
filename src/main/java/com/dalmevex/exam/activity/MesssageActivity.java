/*
 * Shows the user's messages as a paged pull-to-refresh list and opens the screen each message
 * points to. onCreate binds the views, then setupList requests page 1 and setupRefresh installs
 * the header, footer and handler. Pull-down resets page to 1, pull-up advances page while it is
 * below totalPage, and both go through loadMessages, which appends to the shared messages list and
 * ends the refresh animation. Tapping an item fetches that message by its umId in openMessage,
 * which picks the target screen from the message type.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.dalmevex.exam.entity.Message;
import com.dalmevex.exam.entity.MessageBean;

import app.adapter.MessageAdapter;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class MesssageActivity extends Activity implements View.OnClickListener{
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call and
     * after unbinding; the network callbacks check ptrframe_layout for null before ending the
     * refresh.
     */
    @BindView(R.id.list)
    RecyclerView list_view;
    @BindView(R.id.noti_ptrframe_layout)
    PtrFrameLayout ptrframe_layout;
    @BindView(R.id.noting)
    LinearLayout noting;

    private MessageAdapter adapter;
    private int currentPage = 1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a pull-up
     * before then only closes the footer, because page 1 is not below 0.
     */
    private int totalPage = 0;
    /**
     * Sent as the pageSize query parameter; onRefreshBegin sets it back to 10.
     */
    private int pageSize = 10;
    /**
     * Page to request next. loadMessages sends it as currentPage and also uses it to decide
     * whether to clear the list, so it must be set before each call.
     */
    private int page = 1;
    /**
     * All loaded messages across pages, in arrival order; adapter positions index into this list.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    /**
     * Opens course content by rich type: 0 opens WebActivity with web_type 3, 1 opens PPtActivity,
     * and 2 or 3 open WordShowActivity, each with courseId as rtcId; any other value opens
     * nothing.
     */
    private void openRichContent(int richType,int courseId){
        if (richType == 0){
            Intent intent = new Intent(MesssageActivity.this, WebActivity.class);
            intent.putExtra("rtcId", courseId);
            intent.putExtra("web_type", 3);
            startActivity(intent);
        }else if(richType == 1){
            Intent intent = new Intent(MesssageActivity.this, PPtActivity.class);
            intent.putExtra("rtcId", courseId);
            startActivity(intent);
        }else if(richType == 2){
            Intent intent = new Intent(MesssageActivity.this, WordShowActivity.class);
            intent.putExtra("rtcId", courseId);
            startActivity(intent);
        }else if(richType == 3){
            Intent intent = new Intent(MesssageActivity.this, WordShowActivity.class);
            intent.putExtra("rtcId", courseId);
            startActivity(intent);
        }
    }
    /**
     * Fetches page number page, with the saved token in the token header. Every callback outcome
     * (success, API error, network error or an unparsable body) ends the pull-to-refresh
     * animation, so the layout does not stay in its refreshing state.
     */
    private void loadMessages() {
        AndroidNetworking.get("https://exam.example/app/message")
                .addHeaders("token", SpUtils.getString2(MesssageActivity.this, "token"))
                .addQueryParameter("currentPage", "" + page)
                .addQueryParameter("pageSize", "" + pageSize)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError arg0) {
                        // A network failure leaves messages and the list unchanged.
                        ErrorHandler.handleNetworkError(MesssageActivity.this, arg0.getErrorDetail());
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(Response s, String arg1) {
                        Log.e("ressulctBean", arg1);
                        ResultBean resultBean = null;


                        // A body that fails to parse only prints a stack trace; resultBean stays
                        // null and the list is left as it was.
                        try {
                            resultBean = GsonUtils.parseResultBean(arg1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                MessageBean messageBean = GsonUtils.parseMessageBean(resultBean.getData().toString());
                                currentPage = messageBean.getCurrentPage();
                                totalPage = messageBean.getTotalPage();
                                // Page 1 replaces the list and later pages append to it. After a
                                // pull-down, page is 1 and the old entries go; after a pull-up
                                // from page 1 to 2, the ten new entries follow the existing ten.
                                if (page == 1) {
                                    messages.clear();
                                }
                                messages.addAll(messageBean.getList());
                                // Every successful page gets a new adapter over the whole shared
                                // list, and the item listener is attached to that new adapter.
                                adapter = new MessageAdapter(MesssageActivity.this, messages);
                                list_view.setAdapter(adapter);
                                adapter.setOnItemClickListener(new MessageAdapter.MessageItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The position indexes messages, the list the adapter
                                        // shows, so this picks the tapped entry's umId for the
                                        // detail request.
                                        int umId = messages.get(position).getUmId();
                                        openMessage(umId);
                                    }
                                });
                                // When there are no entries, for example an empty first page, the
                                // list is hidden and the noting placeholder is shown instead.
                                if ((messages != null && messages.size() > 0)) {
                                    list_view.setVisibility(View.VISIBLE);
                                    noting.setVisibility(View.GONE);
                                }else{
                                    list_view.setVisibility(View.GONE);
                                    noting.setVisibility(View.VISIBLE);
                                }
                                if (ptrframe_layout != null) {
                                    ptrframe_layout.refreshComplete();
                                }
                            } else {
                                ErrorHandler.handleApiError(MesssageActivity.this, resultBean.getMessage(), resultBean.getCode());
                                if (ptrframe_layout != null) {
                                    ptrframe_layout.refreshComplete();
                                }
                            }
                        }
                        if (ptrframe_layout != null) {
                            ptrframe_layout.refreshComplete();
                        }
                    }
                });
    }
    /**
     * Fetches one message by id and starts the screen its type calls for. Type 1 opens
     * VideoCourseDetailActivity with the course as vcId and the section as video, type 2 opens
     * NewsDetailActivity with newId and type 1, types 3 and 4 both open BroadcastDetailActivity
     * with lcId, and type 5 opens WebActivity with web_type 5 and the content as web_context. This
     * method does not touch the refresh layout.
     */
    private void openMessage(int messageId) {
        AndroidNetworking.get("https://exam.example/app/message/" + messageId)
                .addHeaders("token", SpUtils.getString2(MesssageActivity.this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError arg0) {
                        ErrorHandler.handleNetworkError(MesssageActivity.this, arg0.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response s, String arg1) {
                        Log.e("ressulctBean", arg1);
                        ResultBean resultBean = null;

                        try {
                            resultBean = GsonUtils.parseResultBean(arg1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                Message message = GsonUtils.parseMessage(resultBean.getData().toString());
                                // Type 0 passes the choice to openRichContent with the message's
                                // rich type and course id; any type outside 0 to 5 opens nothing.
                                if (message.getType() == 0){
                                    openRichContent(message.getRichType(),message.getCourseId());
                                }else if (message.getType() == 1) {
                                    Intent intent = new Intent(MesssageActivity.this, VideoCourseDetailActivity.class);
                                    intent.putExtra("vcId", message.getCourseId());
                                    intent.putExtra("video", message.getSectionId());
                                    startActivity(intent);
                                }else if(message.getType() == 2){
                                    Intent intent = new Intent(MesssageActivity.this, NewsDetailActivity.class);
                                    intent.putExtra("newId",message.getNewsId());
                                    intent.putExtra("type",1);
                                    startActivity(intent);
                                }else if(message.getType() == 3){
                                    Intent intent = new Intent(MesssageActivity.this, BroadcastDetailActivity.class);
                                    intent.putExtra("lcId", message.getCourseId());
                                    startActivity(intent);
                                }else if(message.getType() == 4){
                                    Intent intent = new Intent(MesssageActivity.this, BroadcastDetailActivity.class);
                                    intent.putExtra("lcId", message.getCourseId());
                                    startActivity(intent);
                                }else if(message.getType() == 5){
                                    Intent intent = new Intent(MesssageActivity.this, WebActivity.class);
                                    intent.putExtra("web_type", 5);

                                    intent.putExtra("web_context", message.getContent());
                                    startActivity(intent);
                                }

                            } else {
                                ErrorHandler.handleApiError(MesssageActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                    }
                });
    }
    /**
     * The vertical layout manager is set before the first load starts, so the list can lay out as
     * soon as its adapter arrives.
     */
    private void setupList() {
        LinearLayoutManager linearlayout = new LinearLayoutManager(this);
        linearlayout.setOrientation(RecyclerView.VERTICAL);
        list_view.setLayoutManager(linearlayout);
        loadMessages();
    }
    /**
     * The header and footer are each set as a view and registered as a UI handler, so they animate
     * with pulls from either end.
     */
    private void setupRefresh() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrframe_layout.setHeaderView(header);
        ptrframe_layout.addPtrUIHandler(header);

        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        ptrframe_layout.setFooterView(footer);
        ptrframe_layout.addPtrUIHandler(footer);

        ptrframe_layout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // After a one-second delay, this advances only while page is below totalPage. With
                // totalPage 3, page 2 becomes 3 and is fetched; at page 3 the footer is simply
                // closed.
                ptrframe_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < totalPage) {
                            page++;
                            loadMessages();
                        } else {
                            ptrframe_layout.refreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes loadMessages clear the list before adding the fresh
                // first page.
                pageSize = 10;
                page = 1;
                loadMessages();
            }

        });
        // BOTH enables both pull-down refresh and pull-up load-more.
        ptrframe_layout.setMode(PtrFrameLayout.Mode.BOTH);
    }
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Handles only the back view, which closes this screen.
     */
    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        if(v.getId()==R.id.back){
            finish();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come before setupList and setupRefresh because both use the bound views;
        // setupList also starts the first load.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        setupList();
        setupRefresh();
    }
}
