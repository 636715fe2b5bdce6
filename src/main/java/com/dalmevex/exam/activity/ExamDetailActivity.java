/*
 * Shows the details of one exam before it starts and launches the test. onCreate reads the Exam
 * and majorType from the intent. loadFormalTestNotice then fetches the notice for that exam's erId
 * and fills the summary texts, plus the web view with the notice's attention HTML. Tapping
 * begin_exam depends on that fetched notice. Until it arrives with at least one question, only a
 * toast is shown; otherwise QuestionWebActivity is started with the exam's id, name and majorType.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.FormalTestNotice;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class ExamDetailActivity extends AppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.begin_exam)
    TextView begin_exam;


    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title11)
    TextView title11;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.web_view)
    WebView web_view;
    Context context;

    private Exam exam;
    /**
     * Null until the notice request succeeds with code 200; onClick checks it before starting the
     * test.
     */
    private FormalTestNotice formalTestNotice;

    /**
     * Forwarded unchanged to QuestionWebActivity; it is 0 when the intent carries no majorType.
     */
    private int majorType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context = this;
        WebSettings mWebSettings = web_view.getSettings();
        // JavaScript is enabled so scripts inside the notice HTML can run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDisplayZoomControls(false);

        // The intent must carry a currentExam, because its name and erId are read right away.
        exam = (Exam) getIntent().getSerializableExtra("currentExam");
        majorType = getIntent().getIntExtra("majorType", 0);
        title11.setText(exam.getName());
        loadFormalTestNotice();

    }

    @OnClick({R.id.back, R.id.begin_exam})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ExamDetailActivity.this.finish();
                break;
            case R.id.begin_exam:
                // Covers both a notice that has not loaded yet and one with zero questions.
                if (formalTestNotice == null || formalTestNotice.getQuestionNum() <= 0) {
                    ToastUtils.showShort(context,"暂无题目");
                }else{
                    Intent intent1 = new Intent(context, QuestionWebActivity.class);
                    intent1.putExtra("type","exam");
                    intent1.putExtra("erId",exam.getErId());
                    intent1.putExtra("title", exam.getName());
                    intent1.putExtra("majorType", majorType);
                    startActivity(intent1);
                }
                break;
        }
    }

    private void loadFormalTestNotice() {
        // The saved token is sent as a header and the exam's erId as a query parameter.
        AndroidNetworking.get("https://exam-server.example/app/formal-test/notice")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addQueryParameter("erId", exam.getErId() + "")
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError errorCode) {
                ErrorHandler.handleNetworkError(context, errorCode.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String responseText) {
                // A parse failure leaves resultBean null, and the response is then dropped without
                // any message.
                ResultBean resultBean = null;
                try {
                    Log.e("formal test notice",responseText);
                    resultBean = GsonUtils.parseResultBean(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        formalTestNotice = GsonUtils.parseFormalTestNotice(resultBean.getData().toString());
                        title1.setText(formalTestNotice.getMajorName());
                        title2.setText(formalTestNotice.getQuestionNum()+"题");
                        title3.setText(formalTestNotice.getFormalTestDuration()+"分钟");
                        // Shows the share left after the learning score; for example, a proportion
                        // of 30 displays "70%".
                        title4.setText((100-formalTestNotice.getLearnScoreProportion())+"%");
                        // With a null base URL, relative links inside the HTML do not resolve
                        // against any server.
                        web_view.loadDataWithBaseURL(null, formalTestNotice.getTestAttention(), "text/html", "utf-8", null);
                    } else {
                        // Non-200 codes go to ErrorHandler with the server's message and code.
                        ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }
}
