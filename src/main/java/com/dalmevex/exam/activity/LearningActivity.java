/*
 * Drives a training dashboard screen that, on each resume, reads a major type and an optional
 * enrollment id from its launch intent, fetches the user's enrolled exams and question libraries
 * over HTTP, and redraws from the results. fetchEnrolledExams picks currentExam and hands it to
 * refreshExamStatus, which maps the exam's flow status to a status line, a date line and one
 * action button; fetchAnswerTotal builds the library rows. Most click handlers read the shared
 * currentExam and majorType, refuse to act before the exam start time, then open another screen
 * with extras taken from the selected exam. Network callbacks parse a ResultBean envelope and
 * treat code 200 as success.
 */
package com.dalmevex.exam.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ChatRoom;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.ExamLib;
import com.dalmevex.exam.entity.ExamLibSta;
import com.dalmevex.exam.entity.ExamLibTotal;

import app.dialog.AnswerTipDialog;
import app.dialog.IosAlertDialog;
import app.dialog.LoadingDialog;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import data.UserSession;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import okhttp3.Response;
import statusbar.StatusBarUtils;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the selected exam as shared state. The fetch callbacks set currentExam and the handlers
 * read it at click time, so a tap before the first response arrives sees null, skips the
 * start-time gate and falls through to whatever the handler does without an exam.
 */
public class LearningActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate and used by toasts, intents, dialogs and the network
     * callbacks.
     */
    Context context;

    @BindView(R.id.tv_exam_status)
    TextView examStatusTV;
    @BindView(R.id.tv_exam_date)
    TextView examDateTV;
    @BindView(R.id.tv_exam_detail)
    TextView examDetailTV;
    /**
     * Single action button whose label, click listener and visibility refreshExamStatus replaces
     * for each flow status.
     */
    @BindView(R.id.btn_exam)
    Button examBtn;
    @BindView(R.id.lunwen_desc)
    TextView lunwen_desc;
    @BindView(R.id.iv_qunl)
    ImageView iv_qunl;
    /**
     * Container that populateExamLibList fills with one inflated row per question library.
     */
    @BindView(R.id.recycle_qbs)
    LinearLayout recycleExamLib;
    @BindView(R.id.majorName)
    TextView majorName;
    @BindView(R.id.tv_learn_hours)
    TextView learnVideoHours;
    @BindView(R.id.learn_tip)
    ImageView learnVideoMark;

    /**
     * Wrapper for the two survey cards; the end of refreshExamStatus shows it only when at least
     * one card is visible and majorType is not 3.
     */
    @BindView(R.id.survey_layout)
    LinearLayout surveyLayout;

    @BindView(R.id.jdjx_survey)
    RelativeLayout jdjxSurvey;

    @BindView(R.id.llpx_survey)
    RelativeLayout llpxSurvey;
    /**
     * initData shows hang1 and hang2 and hides hang3, or the reverse when majorType is 3.
     */
    @BindView(R.id.hang1)
    LinearLayout hang1;
    @BindView(R.id.hang2)
    LinearLayout hang2;
    @BindView(R.id.hang3)
    LinearLayout hang3;
    /**
     * Paper card that fetchEnrolledExams shows only for examType 0 with paperStatus 9, 10, 11 or
     * 16.
     */
    @BindView(R.id.upload_lunwen)
    RelativeLayout upload_lunwen;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.jiezhi_time)
    TextView jiezhi_time;
    @BindView(R.id.xueshi)
    RelativeLayout xueshi;
    /**
     * Hidden in onCreate and made visible only after fetchAnswerTotal returns at least one library
     * for a majorType other than 3.
     */
    @BindView(R.id.shitiji_layout)
    LinearLayout shitijiLayout;

    /**
     * Last list from fetchEnrolledExams; cleared and refilled on each successful response.
     */
    List<Exam> exams = new ArrayList<>();
    /**
     * Selected exam, or null before the first successful fetch; an erId that matches no entry
     * leaves it at its earlier value.
     */
    Exam currentExam = null;
    /**
     * Read from the intent; 0 means take the first enrolled exam, any other value selects the exam
     * whose getErId equals it.
     */
    int erId = 0;
    /**
     * Read from the intent on each resume with default 0. It is sent as a query parameter, picks
     * which status table refreshExamStatus uses, and with the value 3 hides the learning rows, the
     * hours row and the library list.
     */
    int majorType;
    /**
     * Cache for the duration tip HTML; null until fetchDurationTip succeeds, after which taps show
     * it without a new request.
     */
    String tipText = null;

    /**
     * Binds views and colours the status bar only; loading waits for onResume, so returning from a
     * child screen triggers a refetch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;
        // The library section stays hidden until fetchAnswerTotal finds at least one library.
        shitijiLayout.setVisibility(View.GONE);
        recycleExamLib.setFocusableInTouchMode(false);
    }

    /**
     * Calls initData each time the screen comes to the front, so exam status and libraries reflect
     * what child screens such as an exam, a survey or an upload changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Closes this screen with no further state to save.
     */
    @OnClick(R.id.back)
    public void onGoBackClick(View button){
        finish();
    }

    /**
     * Opens the course list with courseType 1. The start-time check runs only when an exam is
     * selected; with none selected the list opens at once.
     */
    @OnClick(R.id.jiaocai)
    void onJCClick(View v) {
        if (currentExam != null) {
            // Compares the current time in milliseconds with examStartTime parsed as yyyy-MM-dd
            // HH:mm:ss; before that moment a long toast shows the study window as start and end
            // dates and the method returns without navigating.
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListUpdateActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("courseType", 1);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }


    /**
     * Checks attempts before the pass flag, so a user with two or more recorded attempts sees the
     * used-up message even if isPass is 2; only when neither applies does it open
     * ExamDetailActivity with the whole exam and majorType. Callers must have a currentExam with a
     * non-null apply record.
     */
    private void startExam(){
        // Example: examCount 1 and isPass 0 pass both checks and launch the detail screen;
        // examCount 2 stops here with a one-button dialog.
        if(currentExam.getApply().getExamCount()>=2){
            new IosAlertDialog.IosAlertBuilder(context)
                    .setMessage("考试机会已用完")
                    .setSingleButton(getResources().getString(R.string.ok))
                    .create().show();
        } else if(currentExam.getApply().getIsPass()==2){
            new IosAlertDialog.IosAlertBuilder(context)
                    .setMessage("考试已通过")
                    .setSingleButton(getResources().getString(R.string.ok))
                    .create().show();
        } else {
            // The exam object travels as an intent extra together with this screen's majorType.
            Intent intent2 = new Intent(context, ExamDetailActivity.class);
            intent2.putExtra("currentExam", currentExam);
            intent2.putExtra("majorType", majorType);
            startActivity(intent2);
        }
    }

    /**
     * Same gate as the other course entries; courseType 2 selects this list.
     */
    @OnClick(R.id.jiaoxuedagang)
    void onJXDGClick(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListUpdateActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("courseType", 2);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * courseType 0 selects this list; the kejian2 handler below sends the same extras.
     */
    @OnClick(R.id.kejian)
    void onKJClick(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListUpdateActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("courseType", 0);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * Decides whether the theory exam may start. It needs authStatus 2, a selected exam with an
     * apply record and a time past examStartTime; then flow status 1 or 2 calls startExam and the
     * other listed statuses only show a toast. Status values missing from the relevant table
     * produce no feedback at all.
     */
    @OnClick(R.id.kaoshi)
    void onKaoshiClick(View v) {
        // The auth check comes first and uses the same toast as the missing-exam case below, so
        // both look alike to the user.
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(context, "学时未满，没有开放考试");
            return;
        }

        // A missing exam or apply record falls to the final else and shows the hours-not-met
        // toast.
        if (currentExam != null && currentExam.getApply()!=null) {
            if (currentExam != null) {
                if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                    ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                    return;
                }
            }
            // examType 0 uses the long table that covers practice and paper stages; any other
            // examType uses the short table with statuses 0 to 3, 11 and 13. Both expect
            // getFlowStatus to be non-null.
            if (currentExam.getApply().getExamType() == 0) {
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    ToastUtils.showShort(context,"您学时不够，暂未开放理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    // Statuses 1 and 2 match the ready and retry labels that refreshExamStatus
                    // shows, and both defer to startExam, which still enforces the attempt and
                    // pass limits.
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    ToastUtils.showShort(context,"很遗憾，您未通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 4) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 5) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 6) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 7) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 20) {
                    ToastUtils.showShort(context,"实践考核已通过，等待管理员实操审核");
                } else if (currentExam.getFlowStatus().getStatus() == 21) {
                    ToastUtils.showShort(context,"实操考核未通过，培训结束");
                } else if (currentExam.getFlowStatus().getStatus() == 8) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 9) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 10) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 12) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 14) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                }
            } else {
                // Short table for non-zero examType; statuses 11 and 13 here show a pass and an
                // ended-time message respectively.
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    ToastUtils.showShort(context,"您学时不够，暂未开放理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    ToastUtils.showShort(context,"很遗憾，您未通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    ToastUtils.showShort(context,"很遗憾，考试时间已经结束");
                }
            }
        } else {
            ToastUtils.showShort(context, "学时未满，没有开放考试");
        }
    }

    /**
     * Second entry point for the theory exam with checks and outcomes identical to onKaoshiClick,
     * so a change to either status table needs the same change here.
     */
    @OnClick(R.id.kaoshi2)
    void onKaoshiClick2(View v) {
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(context, "学时未满，没有开放考试");
            return;
        }

        if (currentExam != null && currentExam.getApply()!=null) {
            if (currentExam != null) {
                if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                    ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                    return;
                }
            }
            if (currentExam.getApply().getExamType() == 0) {
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    ToastUtils.showShort(context,"您学时不够，暂未开放理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    ToastUtils.showShort(context,"很遗憾，您未通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 4) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 5) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 6) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 7) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 20) {
                    ToastUtils.showShort(context,"实践考核已通过，等待管理员实操审核");
                } else if (currentExam.getFlowStatus().getStatus() == 21) {
                    ToastUtils.showShort(context,"实操考核未通过，培训结束");
                } else if (currentExam.getFlowStatus().getStatus() == 8) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 9) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 10) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 12) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 14) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                }
            } else {
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    ToastUtils.showShort(context,"您学时不够，暂未开放理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    startExam();
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    ToastUtils.showShort(context,"很遗憾，您未通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    ToastUtils.showShort(context,"恭喜，您已通过理论考试");
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    ToastUtils.showShort(context,"很遗憾，考试时间已经结束");
                }
            }
        } else {
            ToastUtils.showShort(context, "学时未满，没有开放考试");
        }
    }

    /**
     * Opens the mock test list (type 3) for the selected exam. Unlike the course entries it
     * requires authStatus 2 and an exam with an apply record before the start-time gate, so
     * currentExam is non-null when getErId is read below.
     */
    @OnClick(R.id.monishiti)
    void onMockTestClick(View v) {
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(context, "请先完成实名认证");
            return;
        }
        if (currentExam == null || currentExam.getApply() == null) {
            ToastUtils.showShort(context, "请先报考培训");
            return;
        }
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("type", 3);
        // erId comes from the selected exam, not from the intent field of the same name.
        intent.putExtra("erId",currentExam.getErId());
        startActivity(intent);
    }

    /**
     * Same target and extras as onKJClick, bound to the second layout row.
     */
    @OnClick(R.id.kejian2)
    void onKJClick2(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListUpdateActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("courseType", 0);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * Duplicate of onMockTestClick for the second layout row; keep both in step.
     */
    @OnClick(R.id.monishiti2)
    void onMockTestClick2(View v) {
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(context, "请先完成实名认证");
            return;
        }
        if (currentExam == null || currentExam.getApply() == null) {
            ToastUtils.showShort(context, "请先报考培训");
            return;
        }
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("erId",currentExam.getErId());
        startActivity(intent);
    }

    /**
     * Opens the question library list for majorType after the start-time gate; no auth or apply
     * check is made here.
     */
    @OnClick(R.id.lianxitiku)
    void onShitijiClick(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ExamLibListActivity.class);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * Same checks and extras as onShitijiClick, bound to the second layout row.
     */
    @OnClick(R.id.lianxitiku2)
    void onShitijiClick2(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }

        Intent intent = new Intent(context, ExamLibListActivity.class);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * The first tap, or any tap while the cache is empty, starts a request whose success handler
     * both caches and shows the text; later taps show the cache directly.
     */
    @OnClick(R.id.learn_tip)
    void onTipClick(View v) {
        if (TextUtils.isEmpty(tipText)) {
            fetchDurationTip();
        } else {
            showHtmlDialog(tipText);
        }
    }

    /**
     * Opens a survey web page in WebViewActivity, passing the apply record's arId, a source marker
     * and the stored token as query parameters. Without a selected exam or apply record arId falls
     * back to 0.
     */
    @OnClick(2131230870)
    void onWenJuan1Click(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (currentExam != null && currentExam.getApply() != null) {
            intent.putExtra("url", "https://h5.exam-app.example/#/investigation?arId=" + currentExam.getApply().getArId() + "&source=Android&token=" + SpUtils.getString2(this, "token"));
        } else {
            intent.putExtra("url", "https://h5.exam-app.example/#/investigation?arId=0&source=Android&token=" + SpUtils.getString2(this, "token"));
        }
        intent.putExtra("title", "理论培训满意度调查表");
        startActivity(intent);
    }

    /**
     * Same pattern as the first survey handler with a different page and title; arId also falls
     * back to 0.
     */
    @OnClick(2131230871)
    void onWenJuan2Click(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (currentExam != null && currentExam.getApply() != null) {
            intent.putExtra("url", "https://h5.exam-app.example/#/trainScore?arId=" + currentExam.getApply().getArId() + "&source=Android&token=" + SpUtils.getString2(this, "token"));
        } else {
            intent.putExtra("url", "https://h5.exam-app.example/#/trainScore?arId=0&source=Android&token=" + SpUtils.getString2(this, "token"));
        }
        intent.putExtra("title", "单位教学质量反馈表");
        startActivity(intent);
    }

    /**
     * Acts only for paperStatus 16 or 10, the states in which fetchEnrolledExams labels this
     * button for upload or re-upload; for 9 a tap does nothing and for 11 the button is hidden.
     */
    @OnClick(R.id.button3)
    void onbutton3Click(View v) {
        if (currentExam != null && currentExam.getFlowStatus() != null && (currentExam.getFlowStatus().getPaperStatus() == 16 || currentExam.getFlowStatus().getPaperStatus() == 10)) {
            Intent intent = new Intent(context, UploadLunWenActivity.class);
            // ftId comes from the first formal entry only and is left out when the list is null or
            // empty, so the upload screen may start without it.
            if (currentExam != null && currentExam.getFormals() != null && !currentExam.getFormals().isEmpty()) {
                intent.putExtra("ftId", currentExam.getFormals().get(0).getFtId());
            }
            startActivity(intent);
        }
    }

    /**
     * Fetches chat room info for the selected exam's erId and, on code 200, opens
     * GroupChatActivity with chatType 3, the room's getHxId as userId and the room itself. Both
     * callbacks dismiss the loading dialog before doing anything else.
     */
    @OnClick(R.id.qunliao)
    void onQunLiaoClick(View v) {
        if (currentExam == null) {
            ToastUtils.showShort(context, "请先参加培训，再进入群聊");
            return;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        AndroidNetworking.get("https://api.exam-app.example/app/chat/room/info")
                .addHeaders("token",SpUtils.getString2(context,"token"))
                .addQueryParameter("erId",""+currentExam.getErId())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        dialog.dismiss();
                        // A body that fails to parse is only logged; resultBean stays null and the
                        // method ends silently after the dialog closes.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if(resultBean!=null){
                            if(resultBean.getCode() == 200){
                                // getData is turned back into a JSON string and parsed a second
                                // time into ChatRoom.
                                ChatRoom chatRoom = GsonUtils.parseChatRoom(resultBean.getData().toString());
                                Intent intent = new Intent(context,GroupChatActivity.class);
                                intent.putExtra("chatType",3);
                                intent.putExtra("userId",chatRoom.getHxId());
                                intent.putExtra("chatRoom",chatRoom);
                                startActivity(intent);
                            }else{
                               // Non-200 codes go to ErrorHandler with the server message and
                               // code.
                               ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }


    /**
     * Requires authStatus 2 but no selected exam; majorId is added only when an exam exists.
     */
    @OnClick(R.id.zhibokecheng)
    void onBroadCastClick(View view) {
        if(UserSession.currentUser.getAuthStatus()!=2){
            ToastUtils.showShort(context, "请先完成实名认证");
            return;
        }
        Intent intent = new Intent(context,BroadCastActivity.class);
        if(currentExam!=null) {
            intent.putExtra("majorId",currentExam.getMajorId());
        }
        startActivity(intent);
    }

    /**
     * Opens the video list with type 1 and majorType after the start-time gate.
     */
    @OnClick(R.id.shipinkecheng)
    void onVideoClick(View v) {
        if (currentExam != null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        Intent intent = new Intent(context, ListFindViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("majorType", majorType);
        startActivity(intent);
    }

    /**
     * Passes currentExam as it is, so the extra can be null when tapped before the exam list
     * loads; type is 2 here, while library rows send 1 or 3.
     */
    @OnClick(R.id.tv_exam_detail)
    void showExamDetail(View v) {
        Intent intent = new Intent(context, ExamSpeListActivity.class);
        intent.putExtra("exam", currentExam);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Maps the selected exam to the status card. majorType other than 1 and 2 splits on examType:
     * 0 gets the full table through practice, paper and certificate stages, other values a short
     * theory-only table; majorType 1 and 2 share a table with practice results 20 and 21 and no
     * paper stage. Each branch sets the status line, date line, button label, listener and
     * visibility, then shared code shows both text views, the learned hours and the survey cards.
     * Expects getApply and getFlowStatus to be non-null.
     */
    private void refreshExamStatus() {

        // Before any exam is selected the card keeps its layout defaults.
        if (currentExam == null) {
            return;
        }
        majorName.setText(currentExam.getName());
        examDetailTV.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        if(majorType != 1 && majorType != 2) {
            if (currentExam.getApply().getExamType() == 0) {
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    // Remaining hours come from formatRemainingHours; for example needing 10800
                    // and having 2700 gives 8100 / 2700 = 3.00.
                    examStatusTV.setText("还需" + formatRemainingHours(currentExam.getApply().getNeedLearnDuration(), currentExam.getApply().getYetLearnDuration()) + "学时开放考试");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    examStatusTV.setText("您已满足考试条件");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("立即考试");
                    // Listeners are replaced on each refresh; branches that only hide the button
                    // leave the previous listener attached but out of reach.
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startExam();
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("重新考试");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startExam();
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 理论考试未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 4) {
                    examStatusTV.setText("恭喜，您已通过考试");
                    examDateTV.setText("选择实习单位截止时间：" + DateUtils.convertDate(currentExam.getChoiceEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("选择实习单位");
                    // Survey visibility set in this branch is replaced by the block at the end of
                    // the method, which recomputes all three survey views from the apply record.
                    if(majorType !=3) {
                        surveyLayout.setVisibility(View.VISIBLE);
                    }
                    llpxSurvey.setVisibility(View.VISIBLE);
                    jdjxSurvey.setVisibility(View.GONE);

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends arId from the apply record and majorId so the chooser works on
                            // this enrollment.
                            Intent intent = new Intent(LearningActivity.this, PracticeBaseActivity.class);
                            intent.putExtra("arId", currentExam.getApply().getArId());
                            intent.putExtra("majorId", currentExam.getMajorId());
                            LearningActivity.this.startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 44) {
                    examStatusTV.setText("恭喜，您已通过考试");
                    examDateTV.setText("选择实习单位截止时间：" + DateUtils.convertDate(currentExam.getChoiceEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("已选择实习单位");
                    if(majorType!=3) {
                        surveyLayout.setVisibility(View.VISIBLE);
                    }
                    llpxSurvey.setVisibility(View.VISIBLE);
                    jdjxSurvey.setVisibility(View.GONE);

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort(context, "已经选择实习单位");
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 5) {
                    examStatusTV.setText("实习单位已分配");
                    examDateTV.setText("实践考核时间：" + DateUtils.convertDate(currentExam.getPracticeStartTime(), "yyyy/MM/dd") + "~" + DateUtils.convertDate(currentExam.getPracticeEndTime(), "yyyy/MM/dd"));
                    // The button appears only once the current time reaches practiceStartTime;
                    // label and listener are set regardless, so the button works as soon as a
                    // later refresh shows it.
                    Date now = new Date();
                    Date start = DateUtils.parseDate(currentExam.getPracticeStartTime(), "yyyy-MM-dd HH:mm:ss");
                    if (now.getTime() < start.getTime()) {
                        examBtn.setVisibility(View.GONE);
                    } else {
                        examBtn.setVisibility(View.VISIBLE);
                    }
                    examBtn.setText("实践考核");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Practice screens are keyed by erId only.
                            Intent intent = new Intent(LearningActivity.this, ShiJianJiNengActivity.class);
                            intent.putExtra("erId", currentExam.getErId());
                            LearningActivity.this.startActivity(intent);
                        }
                    });
                } else if (currentExam.getFlowStatus().getStatus() == 6) {
                    examStatusTV.setText("实践考核进行中");
                    examDateTV.setText("实践考核截止时间：" + DateUtils.convertDate(currentExam.getPracticeEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("实践考核");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(LearningActivity.this, ShiJianJiNengActivity.class);
                            intent.putExtra("erId", currentExam.getErId());
                            LearningActivity.this.startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 7) {
                    // Terminal failure statuses hide the button with INVISIBLE, which keeps its
                    // space in the layout, while status 5 uses GONE.
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 实践考核未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 8) {
                    //上传论文
                    examBtn.setVisibility(View.VISIBLE);
                    // Status 8 is driven by paperStatus: 16 and 10 offer upload, 9 hides the
                    // button, 11 offers the certificate; any other paper value leaves the button
                    // visible with the label it already had.
                    if(currentExam.getFlowStatus()!=null){
                        if(currentExam.getFlowStatus().getPaperStatus()==16){//待提交论文
                            examStatusTV.setText("上传论文");
                            examDateTV.setText("培训截止时间："+ DateUtils.convertDate(currentExam.getTrainEndTime(),"yyyy/MM/dd"));
                            examBtn.setText("立即上传");
                        }else if(currentExam.getFlowStatus().getPaperStatus()==9){//审核中
                            examStatusTV.setText("论文正在审核中");
                            examDateTV.setText("培训截止时间："+ DateUtils.convertDate(currentExam.getTrainEndTime(),"yyyy/MM/dd"));
                            examBtn.setVisibility(View.GONE);
                        }else if(currentExam.getFlowStatus().getPaperStatus()==10){//审核失败
                            examStatusTV.setText("很遗憾，您的论文被驳回");
                            examDateTV.setText("培训截止时间："+ DateUtils.convertDate(currentExam.getTrainEndTime(),"yyyy/MM/dd"));
                            examBtn.setText("重新上传");
                        }else if(currentExam.getFlowStatus().getPaperStatus()==11){//审核成功
                            examStatusTV.setText("恭喜您，您的论文已通过");
                            examDateTV.setText("培训截止时间："+ DateUtils.convertDate(currentExam.getTrainEndTime(),"yyyy/MM/dd"));
                            examBtn.setText("查看证书");
                        }
                    }
                    if(majorType !=3) {
                        surveyLayout.setVisibility(View.VISIBLE);
                    }
                    llpxSurvey.setVisibility(View.VISIBLE);
                    jdjxSurvey.setVisibility(View.VISIBLE);

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener re-reads paperStatus at click time: 16 or 10 opens the
                            // upload screen, anything else opens the record page without showCert.
                            if(currentExam.getFlowStatus()!=null && (currentExam.getFlowStatus().getPaperStatus()==16 || currentExam.getFlowStatus().getPaperStatus()==10)) {
                                //上传论文
                                Intent intent = new Intent(context, UploadLunWenActivity.class);
                                if (currentExam != null && currentExam.getFormals() != null && !currentExam.getFormals().isEmpty()) {
                                    intent.putExtra("ftId", currentExam.getFormals().get(0).getFtId());
                                }
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, QuestionWebActivity.class);
                                intent.putExtra("type","record");
                                intent.putExtra("erId",currentExam.getErId());
                                intent.putExtra("title",currentExam.getName());
                                startActivity(intent);
                            }
                        }
                    });
                } else if (currentExam.getFlowStatus().getStatus() == 9) {
                    // Top-level statuses 9 and 10 use paperEndTime for the date, 11 uses
                    // trainEndTime and 12 shows a reason instead of a date.
                    examStatusTV.setText("论文正在审核中");
                    examDateTV.setText("截止时间：" + DateUtils.convertDate(currentExam.getPaperEndTime(), "yyyy/MM/dd"));
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 10) {
                    examStatusTV.setText("很遗憾，您的论文被驳回");
                    examDateTV.setText("截止时间：" + DateUtils.convertDate(currentExam.getPaperEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("重新上传");

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //上传论文
                            Intent intent = new Intent(context, UploadLunWenActivity.class);
                            // ftId from the first formal entry, omitted when there is none.
                            if (currentExam.getFormals() != null && !currentExam.getFormals().isEmpty()) {
                                intent.putExtra("ftId", currentExam.getFormals().get(0).getFtId());
                            }
                            startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    examStatusTV.setText("恭喜您，您的论文已通过");
                    examDateTV.setText("截止时间：" + DateUtils.convertDate(currentExam.getTrainEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("查看证书");

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QuestionWebActivity.class);
                            intent.putExtra("type","record");
                            intent.putExtra("erId",currentExam.getErId());
                            intent.putExtra("title",currentExam.getName());
                            // showCert true is what separates this certificate view from the plain
                            // record view opened by the status 8 listener.
                            intent.putExtra("showCert",true);
                            startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 12) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 论文审核未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 考试时间已经结束，理论考试未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 14) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 实习单位分配时间已过，实习单位未选择");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 15) {
                    // Status 15 shows only the study start date with the button hidden.
                    examStatusTV.setText("暂未到学习时间");
                    examDateTV.setText("开始时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy/MM/dd"));
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 17) {
                    examStatusTV.setText("恭喜，您已通过考试");
                    examDateTV.setText("培训截止时间：" + DateUtils.convertDate(currentExam.getTrainEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("查看证书");

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QuestionWebActivity.class);
                            intent.putExtra("type", "record");
                            intent.putExtra("erId", currentExam.getErId());
                            intent.putExtra("title", currentExam.getName());
                            intent.putExtra("showCert", true);
                            startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 19) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因:培训时间已到,论文审核未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                }
            } else {
                // Short theory-only table for non-zero examType; it has no practice or paper
                // stages.
                if (currentExam.getFlowStatus().getStatus() == 0) {
                    examStatusTV.setText("还需" + formatRemainingHours(currentExam.getApply().getNeedLearnDuration(), currentExam.getApply().getYetLearnDuration()) + "学时开放考试");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 1) {
                    examStatusTV.setText("您已满足考试条件");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("立即考试");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startExam();
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 2) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("重新考试");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startExam();
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 3) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 理论考试未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 11) {
                    // Here status 11 shows a pass with trainEndTime and the certificate button,
                    // and sets survey views that the end block recomputes.
                    examStatusTV.setText("恭喜，您已通过考试");
                    examDateTV.setText("截止时间：" + DateUtils.convertDate(currentExam.getTrainEndTime(), "yyyy/MM/dd"));
                    if(majorType !=3) {
                        surveyLayout.setVisibility(View.VISIBLE);
                    }
                    llpxSurvey.setVisibility(View.VISIBLE);
                    jdjxSurvey.setVisibility(View.GONE);

                    examBtn.setText("查看证书");
                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QuestionWebActivity.class);
                            intent.putExtra("type","record");
                            intent.putExtra("erId",currentExam.getErId());
                            intent.putExtra("title",currentExam.getName());
                            intent.putExtra("showCert",true);
                            startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 13) {
                    examStatusTV.setText("很遗憾，您未通过考试");
                    examDateTV.setText("原因: 考试时间已经结束，理论考试未通过");
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 15) {
                    examStatusTV.setText("暂未到学习时间");
                    examDateTV.setText("开始时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy/MM/dd"));
                    examBtn.setVisibility(View.INVISIBLE);
                } else if (currentExam.getFlowStatus().getStatus() == 17) {
                    examStatusTV.setText("恭喜，您已通过考试");
                    examDateTV.setText("培训截止时间：" + DateUtils.convertDate(currentExam.getTrainEndTime(), "yyyy/MM/dd"));
                    examBtn.setText("查看证书");

                    examBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QuestionWebActivity.class);
                            intent.putExtra("type", "record");
                            intent.putExtra("erId", currentExam.getErId());
                            intent.putExtra("title", currentExam.getName());
                            intent.putExtra("showCert", true);
                            startActivity(intent);
                        }
                    });
                    examBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Table for majorType 1 and 2: no survey or paper states, and practice results 20 and
            // 21 end in a waiting or failed message with the button hidden.
            if (currentExam.getFlowStatus().getStatus() == 0) {
                examStatusTV.setText("还需" + formatRemainingHours(currentExam.getApply().getNeedLearnDuration(), currentExam.getApply().getYetLearnDuration()) + "学时开放考试");
                examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 1) {
                examStatusTV.setText("您已满足考试条件");
                examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                examBtn.setText("立即考试");
                examBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startExam();
                    }
                });
                examBtn.setVisibility(View.VISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 2) {
                examStatusTV.setText("很遗憾，您未通过考试");
                examDateTV.setText("理论考试截止时间：" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy/MM/dd"));
                examBtn.setText("重新考试");
                examBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startExam();
                    }
                });
                examBtn.setVisibility(View.VISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 3) {
                examStatusTV.setText("很遗憾，您未通过考试");
                examDateTV.setText("原因: 理论考试未通过");
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 5) {
                // Status 5 here differs from the full table only in its status line; the
                // start-time visibility rule is the same.
                examStatusTV.setText("理论考试已通过");
                examDateTV.setText("实践考核时间：" + DateUtils.convertDate(currentExam.getPracticeStartTime(), "yyyy/MM/dd") + "~" + DateUtils.convertDate(currentExam.getPracticeEndTime(), "yyyy/MM/dd"));
                Date now = new Date();
                Date start = DateUtils.parseDate(currentExam.getPracticeStartTime(), "yyyy-MM-dd HH:mm:ss");
                if (now.getTime() < start.getTime()) {
                    examBtn.setVisibility(View.GONE);
                } else {
                    examBtn.setVisibility(View.VISIBLE);
                }
                examBtn.setText("实践考核");
                examBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LearningActivity.this, ShiJianJiNengActivity.class);
                        intent.putExtra("erId", currentExam.getErId());
                        LearningActivity.this.startActivity(intent);
                    }
                });
            } else if (currentExam.getFlowStatus().getStatus() == 6) {
                examStatusTV.setText("实践考核进行中");
                examDateTV.setText("实践考核截止时间：" + DateUtils.convertDate(currentExam.getPracticeEndTime(), "yyyy/MM/dd"));
                examBtn.setText("实践考核");
                examBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LearningActivity.this, ShiJianJiNengActivity.class);
                        intent.putExtra("erId", currentExam.getErId());
                        LearningActivity.this.startActivity(intent);
                    }
                });
                examBtn.setVisibility(View.VISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 7) {
                examStatusTV.setText("很遗憾，您未通过考试");
                examDateTV.setText("原因: 实践考核未通过");
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 20) {
                // Status 20 is a waiting state, so no action is offered until a later refresh
                // brings a new status.
                examStatusTV.setText("实践考核已通过");
                examDateTV.setText("等待管理员实操审核");
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 21) {
                examStatusTV.setText("很遗憾，您未通过考试");
                examDateTV.setText("原因: 实操考核未通过");
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 13) {
                examStatusTV.setText("很遗憾，您未通过考试");
                examDateTV.setText("原因: 考试时间已经结束，理论考试未通过");
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 15) {
                examStatusTV.setText("暂未到学习时间");
                examDateTV.setText("开始时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy/MM/dd"));
                examBtn.setVisibility(View.INVISIBLE);
            } else if (currentExam.getFlowStatus().getStatus() == 17) {
                examStatusTV.setText("恭喜，您已通过考试");
                examDateTV.setText("培训截止时间：" + DateUtils.convertDate(currentExam.getTrainEndTime(), "yyyy/MM/dd"));
                examBtn.setText("查看证书");

                examBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, QuestionWebActivity.class);
                        intent.putExtra("type", "record");
                        intent.putExtra("erId", currentExam.getErId());
                        intent.putExtra("title", currentExam.getName());
                        intent.putExtra("showCert", true);
                        startActivity(intent);
                    }
                });
                examBtn.setVisibility(View.VISIBLE);
            }
        }
        // Both text views are made visible only after a branch has filled them, so an unmatched
        // status shows whatever text they held before.
        examStatusTV.setVisibility(View.VISIBLE);
        examDateTV.setVisibility(View.VISIBLE);

        // Converts learned seconds to class hours in two rounded steps: divide by 60 to two
        // places, then by 45 to two places. Example: 5400 gives 90.00 then 2.00; 100 gives 1.67
        // then 0.04.
        BigDecimal yetLearnHours = new BigDecimal(currentExam.getApply().getYetLearnDuration()).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(45), 2, BigDecimal.ROUND_HALF_UP);
        learnVideoHours.setText(yetLearnHours.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());


        // The first card needs no rrssrId yet and either a pass (isPass 2) or examCount 2.
        int totalCheckCount = 0;
        if(currentExam.getApply().getRrssrId()==null && (currentExam.getApply().getIsPass() == 2 || currentExam.getApply().getExamCount()==2)){
            llpxSurvey.setVisibility(View.VISIBLE);
            totalCheckCount = 1;
        } else {
            llpxSurvey.setVisibility(View.GONE);
        }

        // The second card needs isPracticePass 2, no btqfrId yet and majorType 0.
        if(currentExam.getApply().getIsPracticePass() == 2 && currentExam.getApply().getBtqfrId()==null && majorType == 0){
            jdjxSurvey.setVisibility(View.VISIBLE);
            totalCheckCount = totalCheckCount+1;
        } else {
            jdjxSurvey.setVisibility(View.GONE);
        }

        // Example: isPass 2 with rrssrId null and isPracticePass 1 gives a count of 1, so the
        // wrapper shows with only the first card, unless majorType is 3.
        if(totalCheckCount>0 && majorType !=3) {
            surveyLayout.setVisibility(View.VISIBLE);
        } else {
            surveyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each resume: rereads majorType and erId from the intent, sets which rows are
     * visible, then starts two independent requests whose callbacks may finish in either order.
     */
    private void initData() {

        majorType = getIntent().getIntExtra("majorType", 0);
        erId = getIntent().getIntExtra("erId", 0);
        // majorType 3 hides the learning rows, the hours row and the library list, showing only
        // hang3.
        if(majorType == 3){
            hang1.setVisibility(View.GONE);
            hang2.setVisibility(View.GONE);
            hang3.setVisibility(View.VISIBLE);
            xueshi.setVisibility(View.GONE);
            shitijiLayout.setVisibility(View.GONE);
        }else{
            // This branch leaves xueshi and shitijiLayout as they are; fetchAnswerTotal opens
            // shitijiLayout later when libraries exist.
            hang1.setVisibility(View.VISIBLE);
            hang2.setVisibility(View.VISIBLE);
            hang3.setVisibility(View.GONE);
        }


        // majorType must be read before these calls, since both send it as a query parameter.
        fetchEnrolledExams();
        fetchAnswerTotal();

    }

    /**
     * Loads the duration tip without a loading dialog; on code 200 the data is read as a plain
     * string, cached in tipText and shown as HTML. A parse failure leaves resultBean null and
     * nothing is shown.
     */
    private void fetchDurationTip(){
        AndroidNetworking.get("https://api.exam-app.example/app/setting/duration-description")
                .addHeaders("token",SpUtils.getString2(context,"token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener( ) {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(resultBean!=null){
                            if(resultBean.getCode() == 200){
                                tipText = resultBean.getData().getAsString();
                                showHtmlDialog(tipText);
                            }else{
                                ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Loads enrolled exams for majorType, selects currentExam, stores it in UserSession and
     * redraws the status card, then fills the paper card. The whole success path sits in one try,
     * so any exception while parsing or drawing ends in a single error toast.
     */
    private void fetchEnrolledExams() {
        AndroidNetworking.get("https://api.exam-app.example/app/exam/exam/yet-enroll-exams")
                .addHeaders("token",SpUtils.getString2(context,"token"))
                .addQueryParameter("majorType",""+majorType)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        Log.e("fff","onResponse: ffff" + body);
                        try {
                            ResultBean resultBean = GsonUtils.parseResultBean(body);
                            if (resultBean != null) {
                                if (resultBean.getCode() == 200) {
                                    // exams is cleared before adding so repeated resumes do not
                                    // accumulate entries.
                                    exams.clear();
                                    exams.addAll(GsonUtils.parseExamList(resultBean.getData().toString()));
                                    if (exams.size() > 0) {
                                        // With erId set, the first exam whose getErId matches
                                        // wins; if none matches, currentExam keeps its earlier
                                        // value, which is null on the first load.
                                        if(erId !=0){
                                            for(Exam exam1:exams){
                                                if(exam1.getErId()==erId){
                                                    currentExam = exam1;
                                                    break;
                                                }
                                            }
                                        }else {
                                            currentExam = exams.get(0);
                                        }
                                        // Runs only for a non-empty list; an empty one touches
                                        // neither UserSession nor the status card.
                                        UserSession.instance.setCurrentExam(currentExam);
                                        refreshExamStatus();
                                    }

                                    // The paper card reads currentExam even when the list was
                                    // empty, so it can reflect an exam selected by an earlier
                                    // response.
                                    if (currentExam != null && currentExam.getApply() != null && currentExam.getApply().getExamType() == 0 && currentExam.getFlowStatus()!=null && (currentExam.getFlowStatus().getPaperStatus()==9 || currentExam.getFlowStatus().getPaperStatus()==10 || currentExam.getFlowStatus().getPaperStatus()==11 || currentExam.getFlowStatus().getPaperStatus()==16)) {
                                        //提交论文
                                        upload_lunwen.setVisibility(View.VISIBLE);
                                        // The deadline is reparsed and reformatted from yyyy-MM-dd
                                        // HH:mm:ss to yyyy/MM/dd; a null trainEndTime leaves the
                                        // text unchanged.
                                        if(currentExam.getTrainEndTime()!=null) {
                                            jiezhi_time.setText(DateUtils.formatDate(DateUtils.parseDate(currentExam.getTrainEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd"));
                                        }
                                        // Each paper state sets both the description and the
                                        // button: 16 and 10 label it for upload, which
                                        // onbutton3Click acts on, 9 shows a review label, and 11
                                        // hides the button.
                                        if(currentExam.getFlowStatus().getPaperStatus()==16){
                                            lunwen_desc.setText("论文待上传");
                                            button3.setText("上传");
                                        } else if(currentExam.getFlowStatus().getPaperStatus()==9){
                                            lunwen_desc.setText("论文审核中");
                                            button3.setText("审核中");
                                        } else if(currentExam.getFlowStatus().getPaperStatus()==10){
                                            lunwen_desc.setText("论文审核失败");
                                            button3.setText("重新上传");
                                        } else if(currentExam.getFlowStatus().getPaperStatus()==11){
                                            lunwen_desc.setText("论文审核成功");
                                            button3.setVisibility(View.GONE);
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The toast covers parse errors and errors raised while drawing the
                            // status card alike.
                            ToastUtils.showShort(context, "设置考试状态错误");
                        }
                    }
                });
    }

    /**
     * Loads question library totals for majorType. On code 200 with at least one library it sets
     * the section's visibility and rebuilds the rows; an empty or missing list leaves rows from an
     * earlier load in place.
     */
    private void fetchAnswerTotal() {
        AndroidNetworking.get("https://api.exam-app.example/app/answer/total")
                .addHeaders("token",SpUtils.getString2(context,"token"))
                .addQueryParameter("majorType",""+majorType)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if(resultBean!=null){
                            if(resultBean.getCode() == 200){
                                ExamLibTotal examLibTotal = GsonUtils.parseExamLibTotal(resultBean.getData().toString());
                                if(examLibTotal!=null && examLibTotal.getExamLibs()!=null && examLibTotal.getExamLibs().size()>0){

                                    if(majorType ==3){
                                        shitijiLayout.setVisibility(View.GONE);
                                    }else{
                                        shitijiLayout.setVisibility(View.VISIBLE);
                                    }

                                    // enrolled libraries first, the rest after them
                                    List<ExamLib> list = examLibTotal.getExamLibs();
                                    List<ExamLib> listHaved = new ArrayList<>();
                                    List<ExamLib> listNo = new ArrayList<>();
                                    // The split keeps server order inside each group: for A (not
                                    // enrolled), B (enrolled), C (not), D (enrolled) the result is
                                    // B, D, A, C.
                                    for(ExamLib examLib : list){
                                        if(examLib.getApply()!=null){
                                            listHaved.add(examLib);
                                        }else {
                                            listNo.add(examLib);
                                        }
                                    }
                                    // The list returned by getExamLibs is refilled in place rather
                                    // than copied.
                                    list.clear();
                                    list.addAll(listHaved);
                                    list.addAll(listNo);
                                    populateExamLibList(list);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the rows from scratch; removing all views first keeps rows from doubling when a
     * resume reloads the data.
     */
    private void populateExamLibList(List<ExamLib> list){
        recycleExamLib.removeAllViews();
        // libs and position are final copies captured by each row's listener, so a tap reports
        // that row's index in the list passed in.
        final List<ExamLib> libs = list;
        for (int i=0;i<list.size();i++){
            final int position = i;
            ExamLib examLib = list.get(position);
            View view = getLayoutInflater().inflate(R.layout.adapter_examlib_list, recycleExamLib, false);
            ImageView examLibThumb = view.findViewById(R.id.exam_lib_thumb);
            TextView tvExamName = view.findViewById(R.id.tv_exam_name);
            TextView tvAnswerNum = view.findViewById(R.id.tv_answer_num);
            ImageView lockExamLib = view.findViewById(R.id.lock_exam_lib);
            TextView enrollEndTime = view.findViewById(R.id.enroll_end_time);

            // Glide loads the thumbnail into the row's image view asynchronously.
            Glide.with(context)
                    .load(examLib.getThumbUrl())
                    .into(examLibThumb);
            tvExamName.setText(examLib.getName());
            // Shows answered over total questions, for example 12/50.
            tvAnswerNum.setText("已答题：" + examLib.getAnswerQuestions() + "/" + examLib.getTotalQuestions());

            // A library counts as enrolled when it has an apply record; enrolled rows hide the
            // lock and the enrollment deadline, other rows show the lock and, when an exam is
            // attached, its enrollment end text.
            boolean hasEnrolled = false;
            if(examLib.getApply()!=null){
                hasEnrolled = true;
            }
            lockExamLib.setVisibility(hasEnrolled?View.GONE:View.VISIBLE);

            if(hasEnrolled){
                enrollEndTime.setVisibility(View.GONE);
            }else{
                if(examLib.getExam()!=null){
                    enrollEndTime.setText(examLib.getExam().getEnrollEndTime()+"报名结束");
                    enrollEndTime.setVisibility(View.VISIBLE);
                }else{
                    enrollEndTime.setVisibility(View.GONE);
                }
            }

            // Taps go through onExamLibClick, which applies the start-time gate before anything
            // else.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onExamLibClick(libs,position);
                }
            });
            recycleExamLib.addView(view);
        }
    }

    /**
     * Gates on the exam start time, then opens statistics for an enrolled library or offers
     * enrollment for the others.
     */
    private void onExamLibClick(final List<ExamLib> list, final int position){
        if(currentExam!=null) {
            if (new Date().getTime() < DateUtils.parseDate(currentExam.getExamStartTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                ToastUtils.showLong(context, "暂未开启，理论学习时间：" + DateUtils.convertDate(currentExam.getExamStartTime(), "yyyy-MM-dd") + "～" + DateUtils.convertDate(currentExam.getExamEndTime(), "yyyy-MM-dd"));
                return;
            }
        }
        ExamLib examLib = list.get(position);
        if(examLib.getApply()!=null){
            fetchExamLibStat(examLib.getElId());
        }else{
            // A library with an exam attached gets a confirm dialog whose positive button opens
            // the exam list for that exam; without one only a toast says no training is running.
            if(examLib.getExam()!=null){
                new android.app.AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("请先报名该专业培训，方可查看课程")
                        .setPositiveButton("去报名", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The dialog is cancelled before navigating so it does not stay
                                // over this screen.
                                dialog.cancel();
                                Intent intent = new Intent(context, ExamSpeListActivity.class);
                                intent.putExtra("exam", examLib.getExam());
                                // The type extra is 3 when the library's exam has majorType 1 and
                                // 1 otherwise, while majorType carries this screen's own value.
                                if (examLib.getExam().getMajorType() == 1) {
                                    intent.putExtra("type", 3);
                                } else {
                                    intent.putExtra("type", 1);
                                }
                                intent.putExtra("majorType", majorType);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                        .show();

            }else{
                ToastUtils.showShort(context, "该专业暂无进行中的培训，请留意后续通知");
            }
        }
    }

    // durations are in seconds; one class hour is 45 minutes
    private String formatRemainingHours(int needLearnDuration,int yetLearnDuration){
        // Clamping at 0 turns an over-learned apply into 0.00 instead of a negative value, for
        // example need 2700 and have 5400 gives 0.00; Locale.CHINA keeps the dot as decimal
        // separator whatever the device locale.
        double learnHours = Math.max(0,needLearnDuration-yetLearnDuration)/(double)(45*60);
        return String.format(Locale.CHINA,"%.2f",learnHours);
    }


    /**
     * Shows server-provided HTML as a one-button alert; the dim is set on the dialog's window,
     * which getWindow may return as null, hence the check.
     */
    public void showHtmlDialog(String html){
        Dialog dialog = new android.app.AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(Html.fromHtml(html))
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();

        Window window = dialog.getWindow();
        if(window!=null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 0.45 darkens the content behind the dialog by that fraction.
            window.setDimAmount(0.45f);
        }
    }

    /**
     * Shows a loading dialog, fetches answer statistics for libId and hands them to
     * showExamLibStat; both callbacks dismiss the dialog first.
     */
    private void fetchExamLibStat(final int libId) {
        final Dialog loadingDialog = LoadingDialog.create(this,"加载中",false,false,false).show();
        AndroidNetworking.get("https://api.exam-app.example/app/answer/exam-lib-total/"+libId)
                .addHeaders("token", SpUtils.getString2(context,"token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        loadingDialog.dismiss();
                        ErrorHandler.handleNetworkError(context,error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        loadingDialog.dismiss();
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if(resultBean!=null){
                            if(resultBean.getCode() == 200){
                                Gson gson = new Gson();
                                // Parses with a fresh Gson rather than GsonUtils, after turning
                                // getData back into a JSON string.
                                ExamLibSta examLibStat = gson.fromJson(resultBean.getData().toString(),ExamLibSta.class);
                                // libId is passed through because the dialog's callback needs it
                                // to open the question page.
                                showExamLibStat(examLibStat,libId);

                            }else{
                                ErrorHandler.handleApiError(context,resultBean.getMessage(),resultBean.getCode());
                            }
                        }
                    }
                });
    }


    /**
     * Builds an AnswerTipDialog from the statistics. The begin callback gets a code and an
     * answerType: code 1 opens QuestionWebActivity in library mode, any other code shows a toast
     * that the question list is empty. The close callback does nothing.
     */
    public void showExamLibStat(final ExamLibSta examLibStat, final int libId){

        AnswerTipDialog.AnswerTipBuilder builder = new AnswerTipDialog.AnswerTipBuilder(context);
        builder.bindExam(examLibStat);

        builder.setBeginCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int code,int answerType) {
                if (code == 1) {
                    Intent intent = new Intent(context, QuestionWebActivity.class);
                    intent.putExtra("type","tiku");
                    // libId goes out as a String extra, not an int, alongside the library name as
                    // title and the chosen answerType.
                    intent.putExtra("libId",""+libId);
                    intent.putExtra("title",examLibStat.getExamLibName());
                    intent.putExtra("answerType",answerType);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(context, "该问题列表为空");
                }
            }
        });

        builder.setCloseCallback(new AnswerTipDialog.BeginCallback() {
            @Override
            public void onBegin(int code,int answerType) {
            }
        });
        builder.create().show();
    }
}
