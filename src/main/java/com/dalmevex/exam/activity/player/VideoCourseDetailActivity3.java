/*
 * Plays a course video next to a scrollable list of videos from the same section, and reports
 * watch progress while the screen is open. onCreate sets up the player from intent extras and gets
 * the list in one of two ways: from the intent, or by fetching it with loadSectionVideos. Either
 * way it picks currentIndex, builds the list with setupList and calls loadVideo. loadVideo fetches
 * that video's details, offers to resume from a saved position, updates the collect count and
 * starts playback through playVideo. Meanwhile a Timer posts to progressHandler every minute, so
 * reportProgress runs on the main thread. onDestroy stops playback and cancels the timer.
 */
package com.dalmevex.exam.activity.player;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.widget.MediaController;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageTextBean;
import com.dalmevex.exam.entity.Video;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import app.adapter.VideoAdapter;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.androidnetworking.common.Priority;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import playerutils.PlayerConfig;
import playerutils.PlayerTips;

import statusbar.StatusBarUtils;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.util.PermissionUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The superclass onCreate runs first, so the window is already full screen and kept on before this
 * layout is set.
 */
public class VideoCourseDetailActivity3 extends VideoPlayerBaseActivity {

    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.video_view)
    PLVideoTextureView mVideoView;
    @BindView(R.id.LoadingView)
    LinearLayout LoadingView;
    String videoPath;
    /**
     * The default of 1 means that when the "liveStreaming" extra is missing, the stream is treated
     * as live: no cache directory, no start position, and the controller is built for live mode.
     */
    private boolean liveStreaming;

    @BindView(R.id.lv_content)
    LinearLayout lv_content;

    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.list)
    RecyclerView list_view;
    /**
     * onCreate replaces this with the intent's list, or an empty list when none is passed.
     * loadSectionVideos later refills it in place with clear and addAll. currentIndex always
     * indexes into it.
     */
    private ArrayList<Video> videos = new ArrayList<>();
    /**
     * Position in videos of the entry being played. reportProgress reads it to build the report,
     * and setupList passes it to the adapter.
     */
    private int currentIndex = 0;
    @BindView(R.id.collection)
    Button collection;

    private VideoAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Set from each successful loadVideo response and null before the first one.
     * updateCollectButton dereferences it, so it must only be called after a response.
     */
    private Video currentVideo;

    private Toast toast =null;
    /**
     * Cycles through 0, 90, 180 and 270 in onClickRotate.
     */
    private int rotation = 0;
    /**
     * Starts at 1, so the first onClickSwitchScreen moves to mode 2. It wraps from 4 back to 0.
     */
    private int aspectMode=1;

    @BindView(R.id.logo)
    ImageView logo;
    String logoUrl;
    private int sectionId;

    private int initialVcId; // 从列表等处传入的特定视频ID
    private ImageTextBean sectionData; // 存储section的完整数据


    /**
     * Starts playback once the player is prepared. playVideo also calls start straight after
     * setting the path.
     */
    PLOnPreparedListener preparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            Log.e("fff", "onPrepared: fffffff"+preparedTime);
            mVideoView.start();
        }
    };
    private int startCount = 0;
    private static long pollDelayMs = 60 * 1000; // 延迟时间
    private static long pollPeriodMs = 60 * 1000; // 1分钟轮询一次，间隔时间

    /**
     * A TimerTask can be scheduled only once, so this instance is used just for the first
     * scheduleProgressTimer call. It posts what=1 instead of calling reportProgress directly, so
     * the report runs on progressHandler's thread rather than the Timer thread.
     */
    private TimerTask progressTask=new TimerTask() {
        @Override
        public void run() {
            Message message=new Message();
            message.what=1;
            progressHandler.sendMessage(message);
        }
    };
    private int timerStartCount=0;
    /**
     * Built with no Looper argument while the activity is being constructed, so it is bound to
     * that thread's looper. reportProgress therefore reads mVideoView there, not on the Timer
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                reportProgress();
            }
        }
    };

    /**
     * A daemon Timer, so its background thread does not keep the process alive.
     * scheduleProgressTimer replaces it on every call after the first.
     */
    private Timer progressTimer = new Timer(true);
    /**
     * Every case only logs, shows a tip, or (for 20001 and 20002) calls logStreamStats. None of
     * them changes playback or the list.
     */
    private PLOnInfoListener infoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra, Object info) {
            Log.i("fff", "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10002:
                    Log.i("fff", "First audio render time: " + extra + "ms");
                    break;
                case 10004:
                    Log.i("fff", "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i("fff", "audio frame rendering, ts = " + extra);
                    break;
                case 10003:
                    Log.i("fff", "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i("fff", "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    Log.i("fff", mVideoView.getMetadata().toString());
                    break;
                case 200:
                    Log.i("fff", "Connected !");
                    break;
                case 3:
                    PlayerTips.showTips(VideoCourseDetailActivity3.this, "First video render time: " + extra + "ms");
                    break;
                case 20001:
                case 20002:
                    logStreamStats();
                    break;
                case 10001:
                    Log.i("fff", "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called at the start of every loadVideo. The first call uses the original timer and
     * progressTask. Later calls cancel the current timer, which drops its pending reports, and
     * schedule a fresh task on a new Timer, because a cancelled Timer or an already-scheduled
     * TimerTask throws IllegalStateException if scheduled again. Switching videos therefore
     * restarts the countdown: the next report comes 60000 ms after the switch.
     */
    private void scheduleProgressTimer(){
        if (timerStartCount>0) {
            progressTimer.cancel();
            progressTimer=new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message=new Message();
                    message.what=1;
                    progressHandler.sendMessage(message);
                }
            }, pollDelayMs, pollPeriodMs);
        }else {
            progressTimer.schedule(progressTask, pollDelayMs, pollPeriodMs);
        }
        timerStartCount++;
    }

    /**
     * Code -3 shows a tip and returns false. Code -4 shows a tip, returns true and keeps the
     * activity open. Code -2 and any unlisted code show a tip and close the activity.
     */
    private PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode, Object o) {
            Log.e("fff", "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    PlayerTips.showTips(VideoCourseDetailActivity3.this, "IO Error !");
                    return false;
                case -2:
                    PlayerTips.showTips(VideoCourseDetailActivity3.this, "failed to open player !");
                    finish();
                    break;
                case -4:
                    PlayerTips.showTips(VideoCourseDetailActivity3.this, "failed to seek !");
                    return true;
                default:
                    PlayerTips.showTips(VideoCourseDetailActivity3.this, "unknown error !");
                    finish();
                    break;
            }
            return true;
        }
    };


    /**
     * Reaching the end of a video closes the screen; nothing here moves on to the next list entry.
     */
    private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i("fff", "Play Completed !");

            PlayerTips.showTips(VideoCourseDetailActivity3.this, "Play Completed !");
            finish();
        }
    };

    private PLOnBufferingUpdateListener bufferingListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int precent) {
            Log.i("fff", "onBufferingUpdate: " + precent);
        }
    };
    private PLOnVideoSizeChangedListener videoSizeListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i("fff", "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    /**
     * The options must be set on the view before any path is given in playVideo, because they are
     * read when playback is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodetail3);
        ButterKnife.bind(this);

        videoPath = getIntent().getStringExtra("videoPath");
        liveStreaming = getIntent().getIntExtra("liveStreaming", 1) == 1;
        mVideoView.setBufferingIndicator(LoadingView);
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        AVOptions options = new AVOptions();
        options.setInteger("timeout",  10000);
        options.setInteger("live-streaming", liveStreaming ? 1 : 0);
        options.setInteger("mediacodec", codec);
        options.setInteger("log-level", getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);
        boolean cache = getIntent().getBooleanExtra("cache", false);
        // The cache directory is used only for non-live playback, and only when the "cache" extra
        // is true.
        if (!liveStreaming && cache) {
            options.setString("cache-dir", PlayerConfig.CACHE_DIR);
        }
        if (!liveStreaming) {
            // The "start-pos" extra is in seconds and the option takes milliseconds, so an extra
            // of 30 becomes 30000.
            options.setInteger("start-position", getIntent().getIntExtra("start-pos", 0) * 1000);
        }

        mVideoView.setAVOptions(options);
        // The two flags passed are the inverse of each other, both taken from liveStreaming.
        MediaController mediaController = new MediaController(this, !liveStreaming, liveStreaming);
        mediaController.setOnClickSpeedAdjustListener(speedListener);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnInfoListener(infoListener);
        mVideoView.setOnVideoSizeChangedListener(videoSizeListener);
        mVideoView.setOnBufferingUpdateListener(bufferingListener);
        mVideoView.setOnCompletionListener(completionListener);
        mVideoView.setOnErrorListener(errorListener);
        mVideoView.setOnPreparedListener(preparedListener);
        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));

        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        // The section id arrives under the "video" extra. A value of 0 means no section is known.
        sectionId=getIntent().getIntExtra("video", 0);
        initialVcId = getIntent().getIntExtra("vcId", 0);
        logoUrl=getIntent().getStringExtra("logoUrl");
        // This can be null when no "list" extra was passed. The next check replaces null with an
        // empty list, so later clear and addAll calls have a list to work on.
        videos = (ArrayList<Video>) getIntent().getSerializableExtra("list");

        if (logoUrl != null) {
            Glide.with(this).load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.video_placeholder))
                    .into(logo);
        }
        if (videos == null) {
            videos = new ArrayList<>();
        }
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(layoutManager);
        // With no passed list, setup continues asynchronously in loadSectionVideos if a section id
        // is known. With no section id, nothing is loaded and the list gets no adapter.
        if (videos == null || videos.size()==0) {
            // 如果只有sectionId，需要先获取section数据
            if (sectionId != 0) {
                loadSectionVideos();
            }
            return;
        }


        // 找到指定视频的索引
        if (initialVcId > 0) {
            // The loop does not break, so the last entry with a matching vcId wins. If nothing
            // matches, currentIndex keeps its initial 0.
            for (int i = 0; i < videos.size(); i++) {
                if (initialVcId == videos.get(i).getVcId()) {
                    currentIndex = i;
                }
            }
        } else {
            currentIndex = 0;
        }
        // The list is built before the request, so the chosen entry shows at once. The video's
        // details arrive later.
        setupList();

        // The entry's apply arId is sent when present; otherwise 0 is sent, which loadVideo turns
        // into an empty query value.
        if (videos.get(currentIndex).getApply() != null) {
            loadVideo(videos.get(currentIndex).getVcId(), 1, videos.get(currentIndex).getApply().getArId());
        } else {
            loadVideo(videos.get(currentIndex).getVcId(), 1, 0);
        }
    }

    /**
     * 根据秒数获取对应时间
     * @param mss 秒数
     * @return 时间格式
     */
    private  String formatTime(int mss) {
        // For example, 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, which
        // formats as "01:02:05". Each part is padded to two digits, and hours of 100 or more are
        // printed in full.
        int hours = mss / 60 / 60;
        int minutes = (mss % 3600) / 60;
        int seconds = mss % 60;
        String str="";
        if (hours < 10) {
            str=str+"0"+hours;
        }else{
            str=str+ hours;
        }
        str+=":";
        if (minutes < 10) {
            str+="0"+minutes;
        }else{
            str+=minutes;
        }
        str+=":";
        if (seconds < 10) {
            str+="0"+seconds;
        }else{
            str+=seconds;
        }
        return str;
    }

    private void updateCollectButton() {
        // Chooses between two drawables depending on whether the current video's collect field is
        // null.
        if (currentVideo.getCollect() != null) {
            collection.setBackground(getResources().getDrawable(R.mipmap.collect));
        } else {
            collection.setBackground(getResources().getDrawable(R.mipmap.collection));
        }
    }

    /**
     * Restarts the progress timer, then requests the video's details with the stored token. On a
     * 200 reply it replaces currentVideo, re-syncs currentIndex, may prompt to resume, and plays
     * when autoPlay is 1. A body that fails to parse leaves bean null and is ignored.
     */
    private void loadVideo(int videoId, int autoPlay, int arId) {

        try {
            scheduleProgressTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "https://exam-api.example/app/course/video/" + videoId;
        String str = "";
        // An arId of 0 is sent as an empty string; for example, 15 is sent as "15".
        if (arId != 0) {
            str += arId;
        }

        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(VideoCourseDetailActivity3.this, "token"))
                .addQueryParameter("arId", str)

                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        Log.e("onResponse: fff",requestError.getErrorBody());
                        ErrorHandler.handleNetworkError(VideoCourseDetailActivity3.this, requestError.getErrorDetail());

                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onResponse(Response httpResponse, String returnedData) {
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(returnedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                currentVideo = GsonUtils.parseVideo(bean.getData().toString());
                                // currentIndex is recomputed from the reply, with the last match
                                // winning. A positive vcId that is missing from videos leaves the
                                // index unchanged, and a vcId of 0 or less resets it to 0.
                                if (currentVideo.getVcId() > 0) {
                                    for (int i = 0; i < videos.size(); i++) {
                                        if (currentVideo.getVcId() == videos.get(i).getVcId()) {
                                            currentIndex = i;
                                        }
                                    }
                                } else {
                                    currentIndex = 0;
                                }

                                // The resume prompt appears only when the server reports a
                                // positive last position.
                                if (currentVideo.getSchedule() != null && currentVideo.getSchedule().getLastSchedule() > 0) {
                                    final int next = currentVideo.getSchedule().getLastSchedule();
                                    int vcId = SpUtils.getInt2(VideoCourseDetailActivity3.this, "vcId", 0);
                                    int videoSeconds = SpUtils.getInt2(VideoCourseDetailActivity3.this, "videoSchedule", 0);
                                    int pro = next;
                                    // A position saved on the device takes precedence when it is
                                    // for the same video and positive. For example, if the server
                                    // says 120 but the device saved 300 for this vcId, the prompt
                                    // shows 00:05:00 and confirming seeks to 300000 ms.
                                    if (vcId == currentVideo.getVcId() && videoSeconds > 0) {
                                        pro = videoSeconds;
                                    }

                                    String timeStr=formatTime(pro);
                                    // A final copy is needed so the click listener can capture it.
                                    final int position = pro;

                                    new AlertDialog.Builder(VideoCourseDetailActivity3.this).setTitle("提示").setMessage("您上次观看到"+timeStr+"，是否继续观看").setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Log.e("onClick: ffff"," 跳转到指定位置"+position);
                                            // The position is stored in seconds and seekTo takes
                                            // milliseconds.
                                            mVideoView.seekTo(position*1000);
                                            dialog.cancel();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).show();
                                }

                                VideoCourseDetailActivity3.this.collect.setText(currentVideo.getCollectNum() + "");
                                updateCollectButton();
                                // Playback starts even while the resume dialog is open. The seek
                                // happens only when the user confirms.
                                if (autoPlay == 1) {
                                    if (currentVideo.getVideoUrl() != null) {
                                        playVideo(currentVideo.getVideoUrl());
                                    }
                                }
                            } else {
                                ErrorHandler.handleApiError(VideoCourseDetailActivity3.this, bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }


    /**
     * 获取section下的所有视频列表
     */
    private void loadSectionVideos() {
        // Fetches the section's videos and refills videos in place. It then chooses the entry
        // matching initialVcId (last match wins, otherwise 0), rebuilds the list and loads that
        // entry. A reply whose data is null only shows a toast.
        String url = "https://exam-api.example/app/course/video/section/" + sectionId;
        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(VideoCourseDetailActivity3.this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                        ErrorHandler.handleNetworkError(VideoCourseDetailActivity3.this, requestError.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response httpResponse, String returnedData) {
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(returnedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    // 解析section数据
                                    sectionData = GsonUtils.parseImageTextBean(bean.getData().toString());
                                    // 更新视频列表
                                    videos.clear();
                                    videos.addAll(sectionData.getVideos());

                                    // 找到指定视频的索引
                                    if (initialVcId > 0) {
                                        for (int i = 0; i < sectionData.getVideos().size(); i++) {
                                            if (initialVcId == sectionData.getVideos().get(i).getVcId()) {
                                                currentIndex = i;
                                            }
                                        }
                                    } else {
                                        currentIndex = 0;
                                    }

                                    setupList();
                                    // A section without videos leaves the list empty.
                                    if (videos.isEmpty()) {
                                        // Returning here keeps videos.get(currentIndex) from
                                        // throwing IndexOutOfBoundsException when the section has
                                        // no videos.
                                        return;
                                    }
                                    // 加载指定视频
                                    if (videos.get(currentIndex).getApply() != null) {
                                        loadVideo(videos.get(currentIndex).getVcId(), 1, videos.get(currentIndex).getApply().getArId());
                                    } else {
                                        loadVideo(videos.get(currentIndex).getVcId(), 1, 0);
                                    }
                                } else {
                                    ToastUtils.showShort(VideoCourseDetailActivity3.this, "没有数据");
                                }
                            } else {
                                ErrorHandler.handleApiError(VideoCourseDetailActivity3.this, bean.getMessage(), bean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter on every call, passing the current index, and scrolls to that entry. A
     * click stores the new index and rebuilds the list at once. loadVideo runs only when
     * PermissionUtils.isFastClick() returns false, so a rejected click still changes the list but
     * not the video.
     */
    private void setupList() {
        adapter = new VideoAdapter(this, videos, currentIndex);
        list_view.setAdapter(adapter);
        scrollToPosition(layoutManager,list_view, currentIndex);
        adapter.setOnItemClickListener(new VideoAdapter.VideoItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currentIndex = position;
                setupList();
                if (videos.get(currentIndex).getApply() == null) {
                    if (!PermissionUtils.isFastClick()) {
                        loadVideo(videos.get(currentIndex).getVcId(), 1, 0);
                    }
                } else {
                    if (!PermissionUtils.isFastClick()) {
                        loadVideo(videos.get(currentIndex).getVcId(), 1, videos.get(currentIndex).getApply().getArId());
                    }
                }
            }
        });
    }


    /**
     * Runs on progressHandler's thread once a minute. It does nothing when the view is gone or not
     * playing, so a paused video sends no reports.
     */
    private void reportProgress() {
        if (mVideoView==null||!mVideoView.isPlaying()){
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("courseId", videos.get(currentIndex).getVcId());
            // The player position is in milliseconds and the report is in whole seconds; for
            // example, 95400 becomes 95.
            params.put("lastSchedule", mVideoView.getCurrentPosition() / 1000);


            if (videos.get(currentIndex).getApply() != null) {
                params.put("arId", videos.get(currentIndex).getApply().getArId());
            } else {
                params.put("arId", 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post("https://exam-api.example/app/course/duration")
                .addHeaders("token", SpUtils.getString2(VideoCourseDetailActivity3.this, "token"))
                .addJSONObjectBody(params)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError requestError) {
                    }

                    @Override
                    public void onResponse(Response httpResponse, String returnedData) {
                        ResultBean bean = null;
                        try {
                            bean = GsonUtils.parseResultBean(returnedData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            bean.getCode();
                        }
                    }
                });
    }

    private void logStreamStats() {
        long bitrate = mVideoView.getVideoBitrate() / 1024;
        int fps = mVideoView.getVideoFps();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Each controller speed button passes a fixed value to setPlaySpeed.
     */
    private MediaController.SpeedAdjustListener speedListener = new MediaController.SpeedAdjustListener() {
        @Override
        public void onSpeedSlow() {
            mVideoView.setPlaySpeed(65538);
        }

        @Override
        public void onSpeedNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onSpeedFast() {
            mVideoView.setPlaySpeed(131073);
        }
    };

    /**
     * There are three cases, chosen from the visible range. A target at or above the first visible
     * item, or below the last one, is brought into view with scrollToPosition. A visible target is
     * scrolled to the top by its child's top offset; for example, with first visible 3 and target
     * 5, child 2 is used. Before the first layout, both lookups return -1, so any position of 0 or
     * more falls through to scrollToPosition.
     */
    public static void scrollToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView recyclerView, int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }



    /**
     * start is called right away, and preparedListener calls it again once the source is prepared.
     */
    public void playVideo(String videoPath) {
        Log.e("initView: fff", videoPath);
        mVideoView.setVideoPath(videoPath);
        mVideoView.start();
    }

    public void onClickRotate(View v) {
        // For example, 270 + 90 = 360, which wraps to 0.
        rotation = (rotation + 90) % 360;
        this.mVideoView.setDisplayOrientation(rotation);
    }

    public void onClickSwitchScreen(View v) {
        // The tip is chosen from the mode the view reports back, not from aspectMode itself.
        aspectMode = (aspectMode + 1) % 5;
        mVideoView.setDisplayAspectRatio(aspectMode);
        switch (mVideoView.getDisplayAspectRatio()) {
            case 0:
                PlayerTips.showTips(this, "Origin mode");
                break;
            case 2:
                PlayerTips.showTips(this, "Paved parent !");
                break;
            case 3:
                PlayerTips.showTips(this, "16 : 9 !");
                break;
            case 4:
                PlayerTips.showTips(this, "4 : 3 !");
                break;
            case 1:
                PlayerTips.showTips(this, "Fit parent !");
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback and the progress Timer both stop here.
        mVideoView.stopPlayback();
        // Only the timer held in the field is cancelled here. Every earlier timer was already
        // cancelled in scheduleProgressTimer.
        progressTimer.cancel();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
        toast=null;
    }
}
