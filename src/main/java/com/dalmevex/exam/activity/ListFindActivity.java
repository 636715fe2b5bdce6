/*
 * Search screen that queries either image-text courses or video courses as the user types, chosen
 * by the integer "type" extra (1 or 2). onCreate binds the views, reads the type and installs two
 * text watchers: one shows or hides the clear button, the other debounces input through
 * searchHandler. initList fixes the request path from the type. When the debounce message fires,
 * the handler calls the matching loader. The loader replaces the list contents, swaps in a fresh
 * adapter and shows the empty placeholder when nothing came back. With any other type no path is
 * set and no request is sent.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.dalmevex.exam.entity.ImageText;
import com.dalmevex.exam.entity.Video;

import app.adapter.CourseAdapter;
import app.adapter.ImageTextAdapter;

import app.util.CourseRouter;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

import com.bumptech.glide.Glide;

public class ListFindActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.edit_view)
    EditText edit_view;

    @BindView(R.id.list)
    RecyclerView list_view;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.noting)
    LinearLayout noting;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Both adapters are rebuilt on every successful response rather than reused. Their click
     * lambdas read the shared lists below, so a tap always indexes the latest results.
     */
    private ImageTextAdapter imageTextAdapter;
    private CourseAdapter videoAdapter;
    private ArrayList<ImageText> imageTexts = new ArrayList<>();
    private ArrayList<Video> videos = new ArrayList<>();
    /**
     * Copied from the launching intent in onCreate. 1 selects image-text search, 2 selects video
     * search, and the default 0 disables searching.
     */
    private int type = 0;

    private final int richType =1;
    /**
     * Holds only the path suffix appended once in initList. Both loaders prefix it with the host
     * when they build the request.
     */
    private StringBuffer urlPath = new StringBuffer();
    /**
     * Quiet period in milliseconds. See afterTextChanged for how repeated keystrokes push it back.
     */
    private final int searchDelayMillis = 600;

    /**
     * Created while the activity is constructed, so handleMessage runs on that same thread and may
     * touch views directly. what 1 is the only message ever posted.
     */
    private Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                // Reads the text when the message fires, not when it was scheduled, so only the
                // value left after a pause is searched. An empty field, for example after the
                // clear button, sends nothing and leaves the previous results on screen.
                String data = edit_view.getText().toString();
                if(data.length() > 0){
                    //发送图文查询请求
                    if(type == richType){
                        loadImageTexts();
                    }else if(type == 2){
                        //发送视频查询请求
                        loadVideos();
                    }
                }
            }
        }
    };

    /**
     * Video search sends the query as nameParam, with the stored token as a header. On code 200
     * the videos list is replaced and a new CourseAdapter is set. Any other code goes to
     * ErrorHandler.handleApiError. If parsing throws, the bean stays null and the response is
     * dropped without any feedback.
     */
    private void loadVideos(){
        AndroidNetworking.get("https://api.example"+urlPath.toString())
                .addHeaders("token", SpUtils.getString2(ListFindActivity.this,"token"))
                .addQueryParameter("nameParam",edit_view.getText().toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(ListFindActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        android.util.Log.e("ressulctBean",result);
                        ResultBean ressultBean = null;
                        try {
                            ressultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(ressultBean!=null) {
                            if(ressultBean.getCode() == 200) {
                                videos.clear();
                                videos.addAll(GsonUtils.parseVideoList(ressultBean.getData().toString()));
                                videoAdapter = new CourseAdapter(ListFindActivity.this,videos,null);
                                list_view.setAdapter(videoAdapter);
                                // Hands the router the full result list plus the tapped index, not
                                // just the one item.
                                videoAdapter.setOnItemClickListener((view, position) -> CourseRouter.openVideo(ListFindActivity.this, videos, position, null, null));
                                // An empty result shows the placeholder with the no-video image.
                                // The image-text loader does the same with its own image.
                                if (videos == null || videos.size() <= 0) {
                                    Glide.with(ListFindActivity.this).load(R.mipmap.no_video).into(image);
                                    noting.setVisibility(View.VISIBLE);
                                }else{
                                    noting.setVisibility(View.GONE);
                                }
                            } else {
                                ErrorHandler.handleApiError(ListFindActivity.this, ressultBean.getMessage(), ressultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as loadVideos, but the query goes out as sectionParam and the items are ImageText.
     * A tap opens only the tapped item.
     */
    private void loadImageTexts(){
        AndroidNetworking.get("https://api.example"+urlPath.toString())
                .addHeaders("token",SpUtils.getString2(ListFindActivity.this,"token"))
                .addQueryParameter("sectionParam",edit_view.getText().toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(ListFindActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        android.util.Log.e("ressulctBean",result);
                        ResultBean ressultBean = null;
                        try {
                            ressultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(ressultBean!=null) {
                            if(ressultBean.getCode() == 200) {
                                imageTexts.clear();
                                imageTexts.addAll(GsonUtils.parseImageTextList(ressultBean.getData().toString()));
                                imageTextAdapter = new ImageTextAdapter(ListFindActivity.this,imageTexts);
                                list_view.setAdapter(imageTextAdapter);
                                imageTextAdapter.setOnItemClickListener((view, position) -> CourseRouter.openImageText(ListFindActivity.this, imageTexts.get(position), null));
                                if (imageTexts == null || imageTexts.size() <= 0) {
                                    Glide.with(ListFindActivity.this).load(R.mipmap.no_tuwen).into(image);
                                    noting.setVisibility(View.VISIBLE);
                                }else{
                                    noting.setVisibility(View.GONE);
                                }
                            } else {
                                ErrorHandler.handleApiError(ListFindActivity.this, ressultBean.getMessage(), ressultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * This watcher is added after the clear-button watcher in onCreate, and both react to every
     * edit, including programmatic ones.
     */
    private void setupSearchInput() {
        //搜索框择定
        edit_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //用户输入0ms后，发送延时消息，600ms无改变后，发起请求。
                if (searchHandler.hasMessages(1)) {
                    searchHandler.removeMessages(1);
                }
                // Example: typing "a" at 0 ms queues a message for 600 ms. Typing "b" at 300 ms
                // removes it and queues a new one for 900 ms, so a single request with "ab" goes
                // out.
                searchHandler.sendEmptyMessageDelayed(1, searchDelayMillis);
            }
        });
    }

    /**
     * Must run after type is read from the intent. Because it appends, the path is only correct
     * for a single call, and onCreate calls it once.
     */
    private void initList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListFindActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(linearLayoutManager);
        if(type == richType){
            urlPath.append("/app/course/rich/courses");
        }else if(type == 2){
            urlPath.append("/app/course/video/courses");
        }
    }

    @Override
    @OnClick({R.id.back,R.id.cancel,R.id.delete})
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            // Clearing the text also fires both watchers. The button is hidden again, and a
            // debounce message is queued that finds the field empty and sends nothing.
            case R.id.delete:
                edit_view.setText("");
                delete.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fnd);
        // Fills the @BindView fields. Every view access below depends on this running first.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        Intent intent = getIntent();
        // Read before initList so that the request path and the handler's branch both match the
        // caller's choice.
        type = intent.getIntExtra("type",0);
        edit_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(edit_view.getText().toString().length() > 0){
                    delete.setVisibility(View.VISIBLE);
                }else{
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupSearchInput();
        initList();
    }
}
