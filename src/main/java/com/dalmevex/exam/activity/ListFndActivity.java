/*
 * Search screen that looks up either image-text courses (type 1) or video courses (type 2) by name
 * within one major, with the mode, category, major id and an optional exam taken from the
 * launching intent. onCreate binds the views, reads the extras, attaches a watcher that shows or
 * hides the clear icon, attaches a second watcher that debounces typing through searchHandler, and
 * then calls setupList, which fixes the request path once. When the delay runs out, the handler
 * calls the loader for the current type. The loader sends a GET to the base URL plus path,
 * replaces the matching list, puts a new adapter on the RecyclerView and switches the empty
 * placeholder. Tapping an item either opens a viewer or asks the user to enroll, depending on the
 * exam it was given.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.ImageText;
import com.dalmevex.exam.entity.Video;

import app.adapter.CourseAdapter;
import app.adapter.ImageTextAdapter;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import app.util.CourseRouter;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import com.bumptech.glide.Glide;

import statusbar.StatusBarUtils;

import com.androidnetworking.AndroidNetworking;

public class ListFndActivity extends Activity implements View.OnClickListener {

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
     * Backing list for the image-text adapter; it is cleared and refilled in place on each
     * successful search.
     */
    private ArrayList<ImageText> imageTexts = new ArrayList<>();
    private ArrayList<Video> videos = new ArrayList<>();
    private CourseAdapter videoAdapter;
    /**
     * Search mode from the "type" extra: 1 searches image-text courses, 2 searches videos, and any
     * other value (0 by default) means no request is ever sent.
     */
    private int type = 0;
    /**
     * Relative endpoint appended to the fixed base URL. setupList fills it only once, and it stays
     * empty when type is neither 1 nor 2.
     */
    private StringBuffer path = new StringBuffer();
    private ImageTextAdapter imageTextAdapter;
    private int category;
    private int majorId;
    /**
     * Exam passed by the caller, which may be null. It decides whether a locked image-text item
     * shows a toast or an enrollment dialog, and it is also handed on when opening a video.
     */
    private Exam exam;
    /**
     * Fetches video courses whose name matches the search box at the moment the request is built,
     * not at the moment of the keystroke that scheduled it. Only majorId goes with it; category is
     * not sent.
     */
    private void loadVideos() {
        AndroidNetworking.get("https://app.example" + path.toString())
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("nameParam", edit_view.getText().toString())
                .addQueryParameter("majorId", majorId + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(ListFndActivity.this, requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String data) {
                        ResultBean ressulctBean = null;
                        Log.e("ressulctBean",data);
                        try {
                            // If parsing throws, ressulctBean stays null and the response is
                            // dropped with no change to the list or the placeholder.
                            ressulctBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ressulctBean != null) {
                            if (ressulctBean.getCode() == 200) {
                                videos.clear();
                                // Replaces the old results instead of adding to them, so each
                                // search shows only its own matches.
                                videos.addAll(GsonUtils.parseVideoList(ressulctBean.getData().toString()));
                                // A new adapter is built on every response. The click listener
                                // captures the videos list itself, so the position it gets indexes
                                // the current results.
                                videoAdapter = new CourseAdapter(ListFndActivity.this, videos, null);
                                list_view.setAdapter(videoAdapter);
                                videoAdapter.setOnItemClickListener((view, position) -> CourseRouter.openVideo(ListFndActivity.this, videos, position, null, exam));
                                if (null != videos && videos.size() > 0) {
                                    noting.setVisibility(View.GONE);
                                } else {
                                    // Shows the video-specific empty image before revealing the
                                    // placeholder. On a non-empty result the placeholder is hidden
                                    // again, which undoes an earlier empty search.
                                    Glide.with(ListFndActivity.this).load(R.mipmap.no_video).into(image);
                                    noting.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any non-200 code goes to the shared API error handler and leaves
                                // the previous results on screen.
                                ErrorHandler.handleApiError(ListFndActivity.this, ressulctBean.getMessage(), ressulctBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches image-text courses with the current search text, category and majorId, and renders
     * them in a two-column grid.
     */
    private void loadImageTexts() {
        AndroidNetworking.get("https://app.example" + path.toString())
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("nameParam", edit_view.getText().toString())
                .addQueryParameter("category", category + "")
                .addQueryParameter("majorId", majorId + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(ListFndActivity.this, requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String data) {
                        ResultBean ressulctBean = null;
                        Log.e("ressulctBean1",data);
                        try {
                            ressulctBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ressulctBean != null) {
                            if (ressulctBean.getCode() == 200) {
                                imageTexts.clear();
                                imageTexts.addAll(GsonUtils.parseImageTextList(ressulctBean.getData().toString()));
                                // Replaces the vertical LinearLayoutManager set in setupList, so
                                // image-text results always appear in a two-column grid.
                                list_view.setLayoutManager(new GridLayoutManager(ListFndActivity.this, 2));
                                list_view.setHasFixedSize(true);
                                list_view.setNestedScrollingEnabled(false);

                                imageTextAdapter = new ImageTextAdapter(ListFndActivity.this, imageTexts);
                                list_view.setAdapter(imageTextAdapter);

                                if (null != imageTexts && imageTexts.size() > 0) {
                                    noting.setVisibility(View.GONE);
                                } else {
                                    Glide.with(ListFndActivity.this).load(R.mipmap.no_tuwen).into(image);
                                    noting.setVisibility(View.VISIBLE);
                                }
                                imageTextAdapter.setOnItemClickListener(new ImageTextAdapter.ImageTextItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        ImageText imageText = imageTexts.get(position);
                                        // Items the user may browse open a viewer chosen by
                                        // getType: 0 opens WebActivity with web_type 3, 1 opens
                                        // PPtActivity, and 2 and 3 both open WordShowActivity. Any
                                        // other type does nothing.
                                        if (imageText.isCanBrowse()) {
                                            if (imageText.getType() == 0) {
                                                Intent intent = new Intent(ListFndActivity.this, WebActivity.class);
                                                intent.putExtra("rtcId", imageText.getRtcId());
                                                intent.putExtra("web_type", 3);
                                                startActivity(intent);
                                            } else if (imageText.getType() == 1) {
                                                Intent intent = new Intent(ListFndActivity.this, PPtActivity.class);
                                                intent.putExtra("rtcId", imageText.getRtcId());
                                                startActivity(intent);
                                            } else if (imageText.getType() == 2) {
                                                Intent intent = new Intent(ListFndActivity.this, WordShowActivity.class);
                                                intent.putExtra("rtcId", imageText.getRtcId());
                                                startActivity(intent);
                                            } else if (imageText.getType() == 3) {
                                                Intent intent = new Intent(ListFndActivity.this, WordShowActivity.class);
                                                intent.putExtra("rtcId", imageText.getRtcId());
                                                startActivity(intent);
                                            }
                                        } else {
                                            // Locked items do not open. Without an exam the user
                                            // only gets a toast saying the major has no training
                                            // in progress; with one, a dialog offers to sign up.
                                            if(exam==null){
                                                ToastUtils.showShort(ListFndActivity.this,"该专业暂无进行中的培训，请留意后续通知");
                                            }else {
                                                new AlertDialog.Builder(ListFndActivity.this).setTitle("提示").setMessage("请先报名该专业培训，方可查看课程").setPositiveButton("去报名", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                        // The sign-up button closes the dialog and opens
                                                        // ExamSpeListActivity with the same exam and type 1.
                                                        Intent intent = new Intent(ListFndActivity.this, ExamSpeListActivity.class);
                                                        intent.putExtra("exam", exam);
                                                        intent.putExtra("type", 1);
                                                        startActivity(intent);
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                }).show();
                                            }
                                        }
                                    }
                                });
                            } else {
                                ErrorHandler.handleApiError(ListFndActivity.this, ressulctBean.getMessage(), ressulctBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife routes clicks on back, cancel and delete here. Back and cancel both close the
     * screen.
     */
    @Override
    @OnClick({R.id.back, R.id.cancel, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.delete:
                // Clearing the text also fires the debounce watcher, so a search with an empty
                // name is sent 600 ms later.
                edit_view.setText("");
                delete.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * What code 1 means and the debounce delay in milliseconds. A search runs only after the text
     * has stayed unchanged for this long.
     */
    private final int searchMessage = 1;
    private final int searchDelay = 600;
    /**
     * Built with no looper argument, so it binds to the looper of the thread that creates the
     * activity. The loader is chosen by type when the message is handled, not when it is sent.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == searchMessage) {
                if (type == 1) {
                    loadImageTexts();
                } else if (type == 2) {
                    loadVideos();
                }
            }
        }
    };

    // 监听搜索输入框内容
    private void watchSearchInput() {
        edit_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancels the pending search so only the last edit counts. For example, typing
                // "abc" with 200 ms between keys leaves just one message, handled 600 ms after the
                // "c".
                if (searchHandler.hasMessages(searchMessage)) {
                    searchHandler.removeMessages(searchMessage);
                }
                searchHandler.sendEmptyMessageDelayed(searchMessage, searchDelay);
            }
        });
    }

    /**
     * Sets a vertical list layout and chooses the endpoint from type. It must run once, after type
     * is read in onCreate, because it appends to path rather than replacing it.
     */
    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list_view.setLayoutManager(linearLayoutManager);
        if (type == 1) {
            path.append("/app/course/rich/courses");
        } else if (type == 2) {
            path.append("/app/course/video/courses");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_find);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        Intent intent = getIntent();
        // Read before setupList runs, since setupList uses type to pick the endpoint.
        type = intent.getIntExtra("type", 0);
        category = intent.getIntExtra("category", 0);
        majorId = intent.getIntExtra("majorId", 0);
        // The cast can give null when the caller passes no exam; the item-click code checks for
        // that case.
        exam=(Exam) intent.getSerializableExtra("exam");
        // This watcher only shows the clear icon while the box has text; searching is handled by
        // the watcher added in watchSearchInput.
        edit_view.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String str = edit_view.getText().toString();
                if (str.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // No search runs when the screen opens. A request goes out only after the user edits the
        // text.
        watchSearchInput();
        setupList();
    }
}
