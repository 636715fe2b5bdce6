/*
 * Shows the result of one exam attempt passed in as a Tests object and decides what the single
 * sure button does. onCreate reads the attempt and a can_test flag from the intent. showResult
 * then fills the score labels, picks the pass or fail text and image, and records the button's
 * meaning in actionType. onClick reads actionType: 1 opens the certificate screen, 2 checks the
 * deadline and remaining attempts, 3 shows a toast, and 0 does nothing.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Tests;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.dialog.IosAlertDialog;

import app.util.ToastUtils;

import statusbar.StatusBarUtils;

public class TestAnswerActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.glode)
    TextView glode;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.pass_image)
    ImageView pass_image;
    @BindView(R.id.title7)
    TextView title7;
    @BindView(R.id.title8)
    TextView title8;
    @BindView(R.id.title9)
    TextView title9;
    @BindView(R.id.title10)
    TextView title10;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.back)
    LinearLayout back;

    private Tests tests;


    /**
     * Captured when the activity object is created, so the deadline check in onClick compares
     * against the moment this screen opened, not the moment of the tap.
     */
    Date startTime = new Date();
    /**
     * Exam end times are parsed with this pattern; a string that does not match leaves endTime
     * null.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date endTime = null;
    /**
     * Copied from the can_test extra, which defaults to 0; showResult offers a retake only when it
     * is 0.
     */
    private int canTest = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_answer);
        ButterKnife.bind(this);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        Intent intent = getIntent();
        // The caller must put a Tests under testDetail, because showResult dereferences it without
        // a null check.
        tests = (Tests)intent.getSerializableExtra("testDetail");
        canTest = intent.getIntExtra("can_test",0);
        showResult();
    }

    /**
     * Set by showResult and read by onClick. It stays 0 for any case showResult does not cover,
     * such as an exam type other than 0 or 1.
     */
    private int actionType = 0;

    /**
     * Both buttons only dismiss the dialog.
     */
    private void showRetakeDialog() {
        IosAlertDialog.IosAlertBuilder builder = new IosAlertDialog.IosAlertBuilder(TestAnswerActivity.this);
        builder.setTitle("提示");
        builder.setMessage("您还剩一次考试机会，请谨慎考虑");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private void showResult() {
        Log.e("onCrevvat", "vvvvv");
        // A missing or unparsable end time keeps endTime null, which onClick treats as having no
        // deadline.
        if (tests.getExam().getExamEndTime() != null) {
            try {
                endTime = dateFormat.parse(tests.getExam().getExamEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        glode.setText("" + tests.getScore());
        if(tests.getMajor() != null && tests.getMajor().getName() != null) {
            title1.setText(tests.getMajor().getName());
        }
        title2.setText(tests.getQuestionNum() + "题");
        title3.setText(tests.getAnswerNum() + "题");
        title4.setText(tests.getCorrectNum() + "题");
        // The learning proportion and its complement to 100 are shown side by side; a proportion
        // of 30 shows 30% in title5 and 70% in title7.
        title5.setText(tests.getLearnScoreProportion() + "%");
        title6.setText(tests.getLearnScore() + "分");
        title7.setText((100 - tests.getLearnScoreProportion()) + "%");
        title8.setText(tests.getAnswerScore() + "分");
        // Status 21 is checked before the score, so it decides the outcome even when the score
        // passes; the button is hidden.
        if (tests.getFlowStatus() == 21) {
            pass_image.setImageDrawable(getResources().getDrawable(R.mipmap.pass));
            tip.setText("抱歉，您未通过实操考核");
            title10.setText("培训结束");
            sure.setVisibility(View.INVISIBLE);
            actionType = 0;
        } else {
            // Example: a score of 58 against a pass score of 60 with can_test 0 shows the retake
            // button and sets actionType 2. With can_test 1 the button is hidden instead.
            if (tests.getScore() < tests.getPassScore()) {
                pass_image.setImageDrawable(getResources().getDrawable(R.mipmap.pass));
                tip.setText("抱歉，您未通过本次考试");

                if (canTest == 0) {
                    sure.setVisibility(View.VISIBLE);
                    sure.setText("重新考试");
                    actionType = 2;
                } else {
                    sure.setVisibility(View.INVISIBLE);
                    actionType = 0;
                }
            } else {
                // This check always holds, because this branch is reached only when the score is
                // not below the pass score.
                if (tests.getScore() >= tests.getPassScore()) {
                    pass_image.setImageDrawable(getResources().getDrawable(R.mipmap.group));
                    // With status 20 the labels report a pending practical review and the button
                    // is hidden.
                    if (tests.getFlowStatus() == 20) {
                        tip.setText("恭喜您，通过了理论考试");
                        title10.setText("待实操审核");
                        sure.setVisibility(View.INVISIBLE);
                        actionType = 0;
                    } else {
                        tip.setText("恭喜您，通过了本次考试");
                        // Type 1 always shows the certificate button, but it acts only when a
                        // certificate URL exists. Otherwise actionType is 0 and taps are ignored.
                        if (tests.getExam().getExamType() == 1) {
                            sure.setVisibility(View.VISIBLE);
                            sure.setText("查看证书");
                            title10.setText("审核成功");
                            if (tests.getCertificate() != null && tests.getCertificate().getCertificateUrl() != null) {
                                actionType = 1;
                            } else {
                                actionType = 0;
                            }
                        } else if (tests.getExam().getExamType() == 0) {
                            // For type 0 the paper state picks the button. A missing paper URL or
                            // isCheckPass 1 asks for an upload (3), isCheckPass 0 hides the
                            // button, and 2 offers the certificate under the same URL condition as
                            // type 1.
                            if (tests.getApply().getPaperUrl() == null) {
                                sure.setVisibility(View.VISIBLE);
                                sure.setText("上传论文");
                                actionType = 3;
                            } else {
                                if (tests.getApply().getIsCheckPass() == 0) {
                                    sure.setVisibility(View.INVISIBLE);
                                    title10.setText("审核中");
                                    actionType = 0;
                                } else if (tests.getApply().getIsCheckPass() == 1) {
                                    sure.setVisibility(View.VISIBLE);
                                    sure.setText("论文被驳回，请重新上传");
                                    actionType = 3;
                                } else if (tests.getApply().getIsCheckPass() == 2) {
                                    sure.setVisibility(View.VISIBLE);
                                    sure.setText("查看证书");
                                    if (tests.getCertificate() != null && tests.getCertificate().getCertificateUrl() != null) {
                                        actionType = 1;
                                    } else {
                                        actionType = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-button alert that onClick uses for the time-over and no-attempts messages.
     */
    public void showMessage(String message) {
        IosAlertDialog.IosAlertBuilder builder = new IosAlertDialog.IosAlertBuilder(TestAnswerActivity.this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setSingleButtonWithCallback("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.sure, R.id.back})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sure) {
            if (actionType == 1) {
                Intent intent = new Intent(this, CertificateActivity.class);
                intent.putExtra("certificate_url", tests.getCertificate().getCertificateUrl());
                startActivity(intent);
            } else if (actionType == 3) {
                ToastUtils.showShort(this, "请登录网页版上传论文");
            } else if (actionType == 2) {
                // The deadline counts as passed when endTime is at or before startTime. For
                // example, an end time one second before the screen opened gives -1000 ms and
                // shows the time-over message.
                if (endTime != null && endTime.getTime() - startTime.getTime() <= 0) {
                    showMessage("考试时间已结束");
                } else {
                    // Only remaining counts of 0 and 1 are handled; any other count leaves the tap
                    // without effect.
                    if (tests.getApply().getExamCount() == 0) {
                        showMessage("您的机会已用完");
                    } else if (tests.getApply().getExamCount() == 1) {
                        showRetakeDialog();
                    }
                }
            }
        }  else if (i == R.id.back) {
            finish();
        }
    }
}
