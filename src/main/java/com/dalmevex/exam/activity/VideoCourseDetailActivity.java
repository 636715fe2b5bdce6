/*
 * Plays a course's videos one at a time, with a clickable playlist under the player, favourite
 * toggling, a resume prompt and a once-a-minute progress report. The playlist comes from the
 * intent's "list" extra or, when that is empty, from the section request in loadSection. Either
 * path sets currentIndex, calls setupVideoList and then calls loadVideo. loadVideo fetches one
 * video's details into currentVideo, re-syncs currentIndex to it, offers to resume and, when
 * asked, starts playback; toggleCollect uses it to refresh the views and playNext uses it to
 * advance. videoList, currentIndex and currentVideo are shared by all these steps, and each
 * loadVideo call (re)starts the heartbeat timer, whose handler calls reportDuration on the
 * activity's thread.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.request.RequestOptions;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageTextBean;
import com.dalmevex.exam.entity.Video;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import app.adapter.VideoAdapter;

import app.util.AppUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import com.bumptech.glide.Glide;

/**
 * Builds on PLVideoTextureActivity and uses or overrides its isFullScreen flag, playVideo,
 * playNext, exitFullScreen and onScreenModeChanged.
 */
public class VideoCourseDetailActivity extends PLVideoTextureActivity {

    @BindView(R.id.fl_video)
    FrameLayout fl_video;

    @BindView(R.id.video_view)
    PLVideoTextureView mVideoView;

    @BindView(R.id.LoadingView)
    LinearLayout LoadingView;

    @BindView(R.id.lv_content)
    LinearLayout lv_content;

    @BindView(R.id.collect)
    TextView collect;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_bar)
    FrameLayout topBar;


    @BindView(R.id.collection)
    Button collection;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.nav_title)
    TextView navTitle;


    @BindView(R.id.list)
    RecyclerView list_view;
    /**
     * setupVideoList replaces this with a new adapter each time currentIndex changes, so it is
     * never updated in place.
     */
    private VideoAdapter videoAdapter;
    LinearLayoutManager layoutManager;

    /**
     * The playlist read by every step; onCreate may replace it with the intent's list, and
     * loadSection refills it in place.
     */
    private ArrayList<Video> videoList = new ArrayList<>();
    /**
     * Details from the latest loadVideo response; it stays null until the first response, which is
     * why onCollectClick checks it.
     */
    private Video currentVideo;

    /**
     * Section id from the "video" extra; 0 means no section request is made.
     */
    private int sectionId;
    /**
     * The vcId from the "vcId" extra that chooses the starting entry; a value of 0 or less starts
     * at index 0.
     */
    private int initialVcId;
    /**
     * Index into videoList of the video being shown; it must be inside the list bounds before any
     * get(currentIndex).
     */
    private int currentIndex = 0;
    private ImageTextBean courseDetail;
    String logoUrl;

    /**
     * Brings target to the top of the list. Outside the visible range it jumps with
     * scrollToPosition. Inside the range it scrolls by the row's top offset, because getChildAt
     * counts from the first visible row. Example: rows 3 to 8 visible and target 5 gives child
     * index 2, and scrolling by that child's top moves row 5 to the top.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int target) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (target <= firstItem) {
            recyclerView.scrollToPosition(target);
        } else if (target <= lastItem) {
            int movePosition = target - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(target);
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodetail);
        ButterKnife.bind(this);
        // Starts with the status bar shown, which is the true branch of setImmersiveMode.
        setImmersiveMode(true);
        Intent intent = getIntent();
        sectionId = intent.getIntExtra("video", 0);
        initialVcId = intent.getIntExtra("vcId", 0);
        logoUrl = intent.getStringExtra("logoUrl");
        if (logoUrl != null) {
            Glide
                    .with(this)
                    .load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.video_placeholder))
                    .into(logo);
        }
        // Runs before the list is known, so the fallback title shows until setupVideoList calls it
        // again.
        updateNavTitle();
        // A missing "list" extra yields null, which is then replaced by an empty list.
        videoList = (ArrayList<Video>) intent.getSerializableExtra("list");
        if (videoList == null) videoList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(layoutManager);

        // With no list passed in, the playlist must come from the section request; with sectionId
        // 0 nothing loads and the screen stays empty.
        if (videoList == null || videoList.size() == 0) {
            if (sectionId != 0) {
                loadSection();
            }
        } else {
            if (initialVcId > 0) {
                // There is no break, so if a vcId appears twice the last match wins; an unmatched
                // vcId keeps index 0.
                for (int i = 0; i < videoList.size(); i++) {
                    if (initialVcId == videoList.get(i).getVcId()) {
                        currentIndex = i;
                    }
                }
            } else {
                currentIndex = 0;
            }
            // The adapter must exist before loadVideo, because its response calls
            // videoAdapter.setVideos.
            setupVideoList();
            // The arId of the entry's apply record is sent when there is one; otherwise 0 is
            // passed.
            if (videoList.get(currentIndex).getApply() != null) {
                loadVideo(videoList.get(currentIndex).getVcId(), 1, videoList.get(currentIndex).getApply().getArId());
            } else {
                loadVideo(videoList.get(currentIndex).getVcId(), 1, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the current vcId and the position in whole seconds for loadVideo's resume prompt,
        // so 95,400 ms is stored as 95. Nothing is saved for an empty list.
        if (videoList != null && !videoList.isEmpty() && mVideoView != null) {
            SpUtils.putInt(this, "vcId", videoList.get(currentIndex).getVcId());
            SpUtils.putInt(this, "videoSchedule", (int) (mVideoView.getCurrentPosition() / 1000));
        }
        // The heartbeat runs while the screen lives; in the background it reports nothing, as
        // the video is paused.
        heartbeatTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the bar state from the inherited isFullScreen flag each time the activity
        // returns to the foreground.
        setImmersiveMode(isFullScreen);
    }

    // true restores the normal layout with the status bar, false hides the system bars
    private void setImmersiveMode(boolean isFullscreen) {
        // The true branch clears FLAG_FULLSCREEN and tints the status bar. The false branch hides
        // both bars with sticky immersive mode, so bars swiped into view hide again.
        View decor = getWindow().getDecorView();
        if (isFullscreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @OnClick({R.id.back, R.id.iv_back})
    void onBackClick(View view) {
        // Follows the inherited isFullScreen flag: when it is false, a press calls exitFullScreen
        // instead of leaving; when it is true, the activity finishes.
        if (!isFullScreen) {
            this.exitFullScreen();
        } else {
            this.finish();
        }
    }

    @OnClick(R.id.collection)
    void onCollectClick(View view) {
        // Nothing to collect until the video's details have arrived.
        if (currentVideo == null) {
            return;
        }
        toggleCollect(currentVideo.getVcId());
    }

    /**
     * Sends the opposite of the current favourite state. On code 200 it shows a toast and sets the
     * button from the state before the request. It then calls loadVideo with play 0, which
     * refreshes currentVideo, the count and the button without starting playback.
     */
    private void toggleCollect(int vcId) {
        JSONObject json = new JSONObject();
        try {
            // vcId is sent as a string, not a number; an existing collect record sends validFlag
            // "false" and none sends "true".
            json.put("vcId", vcId + "");
            if (currentVideo.getCollect() != null)
                json.put("validFlag", "false");
            else
                json.put("validFlag", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking
                .post("https://api.course-service.example/app/course/collect")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addJSONObjectBody(json)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError error) {
                        // On a network failure the button and currentVideo stay as they were.
                        ErrorHandler.handleNetworkError(VideoCourseDetailActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String responseString) {
                        ResultBean results = null;
                        try {
                            results = GsonUtils.parseResultBean(responseString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (results != null) {
                            if (results.getCode() == 200) {
                                // currentVideo still holds the state from before the request, so a
                                // null collect record means the video has just been collected.
                                if (currentVideo.getCollect() == null) {
                                    ToastUtils.showShort(VideoCourseDetailActivity.this, "收藏成功");
                                    collection.setBackground(getResources().getDrawable(R.mipmap.collect));
                                } else {
                                    ToastUtils.showShort(VideoCourseDetailActivity.this, "取消收藏成功");
                                    collection.setBackground(getResources().getDrawable(R.mipmap.collection));
                                }
                                // With an apply record the arId comes from currentVideo directly.
                                // Otherwise currentIndex is re-synced from videoList before the
                                // arId is chosen.
                                if (currentVideo.getApply() != null) {
                                    loadVideo(currentVideo.getVcId(), 0, currentVideo.getApply().getArId());
                                } else {
                                    for (int i = 0; i < videoList.size(); i++) {
                                        if (currentVideo.getVcId() == videoList.get(i).getVcId()) {
                                            currentIndex = i;
                                        }
                                    }
                                    // An empty list has no entry at currentIndex, so no refresh is
                                    // made.
                                    if (videoList == null || videoList.isEmpty()) return;
                                    if (videoList.get(currentIndex).getApply() != null) {
                                        loadVideo(currentVideo.getVcId(), 0, videoList.get(currentIndex).getApply().getArId());
                                    } else {
                                        loadVideo(currentVideo.getVcId(), 0, 0);
                                    }
                                }
                            } else {
                                // Codes other than 200 pass the server message and code to
                                // ErrorHandler.
                                ErrorHandler.handleApiError(VideoCourseDetailActivity.this, results.getMessage(), results.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Both values are in milliseconds: the first report comes one minute after scheduling, then
     * one each minute.
     */
    private static long heartbeatDelay = 60000;
    private static long heartbeatPeriod = 60000;

    /**
     * A daemon timer used for the first heartbeat; startHeartbeat replaces it on later calls, and
     * onDestroy cancels whichever timer is current.
     */
    private Timer heartbeatTimer = new Timer(true);
    /**
     * Counts startHeartbeat calls; 0 means heartbeatTask has not been scheduled yet.
     */
    private int heartbeatCount = 0;

    /**
     * 获取视频播放信息
     *
     * @param videoId 视频Id。
     */
    private void loadVideo(int videoId, final int play, int arId) {
        // Each load restarts the one-minute heartbeat; if scheduling fails the error is only
        // logged, so the request is still sent.
        try {
            startHeartbeat();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.course-service.example/app/course/video/" + videoId;
        String arIdString = "";
        // An arId of 0 becomes an empty string, so the arId query parameter is still sent but left
        // blank.
        if (arId != 0) arIdString += arId + "";
        Log.e("fff", "getShiPin: fffff");
        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("arId", arIdString)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError error) {
                        Log.e("onResponse: fff", error.getErrorBody());
                        ErrorHandler.handleNetworkError(VideoCourseDetailActivity.this, error.getErrorDetail());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(Response response, String responseString) {
                        try {
                            // The current stream is stopped before the new details are applied,
                            // for both values of play.
                            mVideoView.pause();
                            mVideoView.stop();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mVideoView.releasePointerCapture();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ResultBean results = null;
                        try {
                            results = GsonUtils.parseResultBean(responseString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (results != null) {
                            if (results.getCode() == 200) {
                                // Replaces currentVideo with the fresh details; every step below
                                // reads from it.
                                currentVideo = GsonUtils.parseVideo(results.getData().toString());
                                // Re-syncs currentIndex to the returned vcId. A vcId of 0 or less
                                // resets the index to 0; a positive vcId that is not in the list
                                // keeps the previous index.
                                if (currentVideo.getVcId() > 0) {
                                    for (int i = 0; i < videoList.size(); i++) {
                                        if (currentVideo.getVcId() == videoList.get(i).getVcId()) {
                                            currentIndex = i;
                                        }
                                    }
                                } else {
                                    currentIndex = 0;
                                }
                                // Copies the learn state into the playlist entry so the adapter
                                // can redraw it; this step needs videoList to be non-empty.
                                videoList.get(currentIndex).setLearn(currentVideo.getLearn());

                                videoAdapter.setVideos(videoList);
                                videoAdapter.notifyDataSetChanged();
                                // The prompt appears only when the server reports a positive
                                // lastSchedule. The position saved in onDestroy wins when it is
                                // for the same vcId and is positive. Example: server 300 with 420
                                // saved for this video prompts 00:07:00 and seeks to 420000 ms.
                                if (currentVideo.getSchedule() != null && currentVideo.getSchedule().getLastSchedule() > 0) {
                                    int seconds = currentVideo.getSchedule().getLastSchedule();
                                    int vcId = SpUtils.getInt2(VideoCourseDetailActivity.this, "vcId", 0);
                                    int videoSeconds = SpUtils.getInt2(VideoCourseDetailActivity.this, "videoSchedule", 0);
                                    if (vcId == currentVideo.getVcId() && videoSeconds > 0) {
                                        seconds = videoSeconds;
                                    }
                                    String time = formatTime(seconds);
                                    // Copied into an effectively final local so the dialog
                                    // listener can capture it.
                                    int finalSeconds = seconds;
                                    new AlertDialog.Builder(VideoCourseDetailActivity.this).setTitle("提示")//设置对话框标题
                                            .setMessage("您上次观看到" + time + "，是否继续观看")//设置显示的内容
                                            .setPositiveButton("继续观看", new DialogInterface.OnClickListener() {//添加确定按钮
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {//确定按钮的响应事件
                                                    Log.e("onClick: ffff", " 跳转到指定位置" + finalSeconds);
                                                    // seekTo takes milliseconds, so the seconds are
                                                    // multiplied by 1000.
                                                    mVideoView.seekTo(finalSeconds * 1000);
                                                    dialogInterface.cancel();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.cancel();
                                        }
                                    }).show();
                                }
                                collect.setText(currentVideo.getCollectNum() + "");

                                updateCollectButton();
                                // Only play == 1 with a non-null URL starts the stream;
                                // toggleCollect passes 0 so that only the views refresh.
                                if (play == 1 && currentVideo.getVideoUrl() != null)
                                    playVideo(mVideoView, currentVideo.getVideoUrl());
                            } else {
                                // Codes other than 200 only show the server message here, while
                                // the other requests go to ErrorHandler.
                                ToastUtils.showShort(VideoCourseDetailActivity.this, results.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the section's videos into videoList, picks the starting index from initialVcId,
     * rebuilds the playlist and loads that video with autoplay. Missing data shows a toast; codes
     * other than 200 go to ErrorHandler.
     */
    private void loadSection() {
        AndroidNetworking.get("https://api.course-service.example/app/course/video/section/" + sectionId)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(VideoCourseDetailActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String responseString) {
                        ResultBean results = null;
                        try {
                            results = GsonUtils.parseResultBean(responseString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (results != null) {
                            if (results.getCode() == 200) {
                                if (results.getData() != null) {
                                    courseDetail = GsonUtils.parseImageTextBean(results.getData().toString());
                                    // Refilled in place, so the list object the rest of the class
                                    // reads stays the same.
                                    videoList.clear();
                                    videoList.addAll(courseDetail.getVideos());
                                    if (initialVcId > 0) {
                                        for (int i = 0; i < courseDetail.getVideos().size(); i++) {
                                            if (initialVcId == courseDetail.getVideos().get(i).getVcId()) {
                                                currentIndex = i;
                                            }
                                        }
                                    } else {
                                        currentIndex = 0;
                                    }
                                    setupVideoList();
                                    // A section without videos leaves the list empty.
                                    if (videoList.isEmpty()) {
                                        return;
                                    }
                                    if (videoList.get(currentIndex).getApply() != null) {
                                        loadVideo(videoList.get(currentIndex).getVcId(), 1, videoList.get(currentIndex).getApply().getArId());
                                    } else {
                                        loadVideo(videoList.get(currentIndex).getVcId(), 1, 0);
                                    }
                                } else {
                                    ToastUtils.showShort(VideoCourseDetailActivity.this, "没有数据");
                                }
                            } else {
                                ErrorHandler.handleApiError(VideoCourseDetailActivity.this, results.getMessage(), results.getCode());
                            }
                        }
                    }
                });
    }


    /**
     * Formats seconds as hh:mm:ss, padding each part below 10 with a zero. Example: 3725 gives
     * hour 1, minute 2 and second 5, so "01:02:05". Hours of 100 or more print with all their
     * digits.
     */
    private String formatTime(int seconds) {
        int hour = seconds / 60 / 60;
        int minute = seconds % (60 * 60) / 60;
        int second = seconds % 60;
        String result = "";
        if (hour < 10) {
            result += ("0" + hour + ":");
        } else {
            result += (hour + ":");
        }
        if (minute < 10) {
            result += ("0" + minute + ":");
        } else {
            result += (minute + ":");
        }
        if (second < 10) {
            result += ("0" + second);
        } else {
            result += second;
        }
        return result;
    }

    /**
     * Needs currentVideo to be non-null; a collect record shows the collect drawable, and no
     * record shows the collection drawable.
     */
    private void updateCollectButton() {
        if (currentVideo.getCollect() != null) {
            collection.setBackground(getResources().getDrawable(R.mipmap.collect));
        } else {
            collection.setBackground(getResources().getDrawable(R.mipmap.collection));
        }
    }

    @Override
    public void playVideo(PLVideoTextureView playView, String videoPath) {
        playView.setBufferingIndicator(LoadingView);
        super.playVideo(playView, videoPath);
    }

    @Override
    public void playNext() {
        super.playNext();
        if (currentIndex == videoList.size() - 1) {
            ToastUtils.showShort(this, "已是最后一个视频");
        } else {
            currentIndex++;
            setupVideoList();
            if (videoList.get(currentIndex).getApply() != null) {
                loadVideo(videoList.get(currentIndex).getVcId(), 1, videoList.get(currentIndex).getApply().getArId());
            } else {
                loadVideo(videoList.get(currentIndex).getVcId(), 1, 0);
            }
        }
    }

    /**
     * Scheduled only by the first startHeartbeat call; it runs on the timer thread and only posts
     * message 1 to heartbeatHandler.
     */
    private TimerTask heartbeatTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            heartbeatHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int flag = message.what;
            switch (flag) {
                case 1:
                    reportDuration();
                    break;
            }
        }

    };

    /**
     * Rebuilds the adapter around currentIndex so the highlighted row follows it, then scrolls to
     * that row. Clicking a row repeats this and loads that video, unless
     * PermissionUtils.isFastClick() is true.
     */
    private void setupVideoList() {
        updateNavTitle();
        videoAdapter = new VideoAdapter(VideoCourseDetailActivity.this, videoList, currentIndex);
        list_view.setAdapter(videoAdapter);
        scrollToItem(layoutManager, list_view, currentIndex);
        videoAdapter.setOnItemClickListener(new VideoAdapter.VideoItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) {
                                                    // The clicked row becomes current and is highlighted
                                                    // before the fast-click check, so a quick second
                                                    // click moves the highlight without loading the
                                                    // video.
                                                    currentIndex = position;
                                                    setupVideoList();
                                                    if (videoList.get(currentIndex).getApply() == null) {
                                                        if (!PermissionUtils.isFastClick()) {
                                                            loadVideo(videoList.get(currentIndex).getVcId(), 1, 0);
                                                        }
                                                    } else {
                                                        if (!PermissionUtils.isFastClick()) {
                                                            loadVideo(videoList.get(currentIndex).getVcId(), 1, videoList.get(currentIndex).getApply().getArId());
                                                        }
                                                    }
                                                }
                                            }
        );

    }

    /**
     * Posts the current vcId as courseId, the position in whole seconds and the arId, which is 0
     * without an apply record. It posts only while the player is playing, and responses and errors
     * are not acted on.
     */
    private void reportDuration() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            JSONObject json = new JSONObject();
            try {
                json.put("courseId", videoList.get(currentIndex).getVcId());
                json.put("lastSchedule", mVideoView.getCurrentPosition() / 1000);
                if (videoList.get(currentIndex).getApply() != null) {
                    json.put("arId", videoList.get(currentIndex).getApply().getArId());
                } else {
                    json.put("arId", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post("https://api.course-service.example/app/course/duration")
                    .addHeaders("token", SpUtils.getString2(this, "token"))
                    .addJSONObjectBody(json)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                        @Override
                        public void onError(ANError error) {
                        }

                        @Override
                        public void onResponse(Response response, String responseString) {
                            ResultBean results = null;
                            try {
                                results = GsonUtils.parseResultBean(responseString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (results != null) {
                                if (results.getCode() == 200) {
                                }
                            }
                        }
                    });
        }
    }


    private void updateNavTitle() {
        // navTitle is null before ButterKnife.bind runs and again after unbind.
        if (navTitle == null) return;
        // Uses the generic title when the index is out of range or when the entry or its name is
        // missing or empty.
        if (videoList == null || videoList.isEmpty() || currentIndex < 0 || currentIndex >= videoList.size() || videoList.get(currentIndex) == null || videoList.get(currentIndex).getName() == null || videoList.get(currentIndex).getName().length() <= 0) {
            navTitle.setText("视频课程");
            return;
        }
        navTitle.setText(videoList.get(currentIndex).getName());
    }

    // Reports the playback position once a minute; later calls restart the timer.
    private void startHeartbeat() {
        // A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
        // later calls cancel the timer and schedule a new task on a new Timer.
        if (heartbeatCount > 0) {
            heartbeatTimer.cancel();
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    heartbeatHandler.sendMessage(message);
                }
            }, heartbeatDelay, heartbeatPeriod);
        } else {
            heartbeatTimer.schedule(heartbeatTask, heartbeatDelay, heartbeatPeriod);
        }
        heartbeatCount++;
    }


    @Override
    public void onScreenModeChanged(boolean isFullScreen) {
        super.onScreenModeChanged(isFullScreen);

        setImmersiveMode(isFullScreen);

        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) fl_video.getLayoutParams();
        if (isFullScreen) {
            vp.height = AppUtils.dpToPx(this, 220);
            fl_video.setLayoutParams(vp);
            lv_content.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);

        } else {
            vp.height = -1;
            fl_video.setLayoutParams(vp);
            lv_content.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);

        }
    }
}
