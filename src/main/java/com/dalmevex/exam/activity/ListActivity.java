/*
 * Shows one list screen whose content depends on the integer "type" extra: the type picks a title
 * and a request path in setupViews, requestData fetches that path with the stored token and the
 * "erId" extra, and the response callback parses the data into the matching list and adapter. An
 * empty result swaps the list for the noting panel with a type-specific message. For mock tests,
 * item clicks compare the activity's creation time with the parsed open window and either open
 * QuestionWebActivity, show a not-open dialog or show an ended toast.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.Major;
import com.dalmevex.exam.entity.PracticeTest;
import com.dalmevex.exam.entity.WorkCertification;

import app.adapter.ExamAdapter2;
import app.adapter.MajorAdapter;
import app.adapter.PracticeTestAdapter;
import app.adapter.CertificationAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.ErrorHandler;
import app.util.GsonUtils;

import app.dialog.IosAlertDialog;

import okhttp3.Response;

import statusbar.StatusBarUtils;

import app.util.SpUtils;
import app.util.ToastUtils;

import data.UserSession;

/**
 * This activity shows a list of certifications, majors, mock tests or training
 * records depending on the type passed in the intent.
 */
public class ListActivity extends Activity implements View.OnClickListener
{
    /**
     * Intent extra keys; both are read as ints, so a missing extra gives 0.
     */
    private final static String DATA_TYPE = "type";
    private final static String DATA_ERID = "erId";
    /**
     * Recognised type values are 1, 2, 3 and 5; any other value, including the default 0, leaves
     * the title unset and the request path empty, and no list is filled from the response.
     */
    private final static int LIST_TYPE_CERTIFICATION = 1;
    private final static int LIST_TYPE_MAJOR = 2;
    private final static int LIST_TYPE_MOCK_TEST = 3;
    private final static int LIST_TYPE_TRAINING = 5;

    /**
     * Set once in onCreate from the intent and read by setupViews and the response callback.
     */
    private int listType;
    private int erId;

    private MajorAdapter majorAdapter;
    private PracticeTestAdapter practiceAdapter;
    private ExamAdapter2 trainAdapter;
    private CertificationAdapter certAdapter;
    /**
     * Filled by ButterKnife.bind in onCreate through ListActivity_ViewBinding; all are null before
     * that call.
     */
    @BindView(R.id.list) RecyclerView list_view;
    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.nav_title) TextView title;
    @BindView(R.id.noting) LinearLayout noting;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.image) ImageView image;

    /**
     * Results are appended with addAll and the adapter is built over the same list object, so the
     * adapter shows whatever the list holds.
     */
    private ArrayList<Exam> trainList = new ArrayList<>();
    private ArrayList<Major> majorList = new ArrayList<>();
    private ArrayList<WorkCertification> certList = new ArrayList<>();

    /**
     * Starts empty and receives at most one path in setupViews, which requestData appends to the
     * server base.
     */
    private StringBuffer requestUrl = new StringBuffer();

    /**
     * Taken when the activity object is created and never refreshed, so every mock-test click is
     * judged against that moment, not the time of the click.
     */
    Date now = new Date();
    /**
     * Parses the test start and end strings; a string not in this form throws ParseException,
     * leaving the matching field unset.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Both stay null until the mock-test response parses them; null counts as not open in the
     * click handler.
     */
    Date testStartTime = null;
    Date testEndTime = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));

        // Unwrap intent data
        Intent listIntent = getIntent();
        this.listType = listIntent.getIntExtra(DATA_TYPE, 0);
        this.erId = listIntent.getIntExtra(DATA_ERID, 0);

        // setupViews needs the views bound above and the type and erId read here, so it must come
        // last.
        setupViews();
    }

    /*
    * showNotOpenDialog
    * - shows a dialag when exam activity is not yet opened
    * @param startTime - test start time
    */
    private void showNotOpenDialog(String startTime) {
        // Builds a two-button dialog; both buttons only dismiss it, so it is purely informational.
        final IosAlertDialog.IosAlertBuilder builder =
                new IosAlertDialog.IosAlertBuilder(this);

        builder.setTitle("模拟考试暂未开放");
        // startTime arrives already trimmed by the caller.
        builder.setMessage("开放时间：" + startTime);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /*
    * requestData
    * - listType:LIST_TYPE_CERTIFICATION -> GET /app/user/auths
    * - listType:LIST_TYPE_MAJOR -> GET /app/exam/exam/majors/:erId
    * - listType:LIST_TYPE_MOCK_TEST -> GET /app/practice-test
    * - listType:LIST_TYPE_TRAINING -> GET /app/exam/exam/trains
    */
    private void requestData()
    {
        // Create exam request with token and erId
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://exam-server.example" + this.requestUrl.toString());
        // The token saved in shared preferences is sent as a header on every list request.
        request.addHeaders("token", SpUtils.getString2(this, "token"));
        // erId is sent as a query parameter for every type, as 0 when the intent had none; the
        // major type also places the current exam's erId in the path.
        request.addQueryParameter("erId", this.erId + "");

        request.setPriority(Priority.MEDIUM);
        // The listener delivers both the raw OkHttp response and its body as a string.
        request.build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError result) {
                // Request done with error
                ErrorHandler.handleNetworkError(ListActivity.this, result.getErrorDetail());
            }

            @Override
            public void onResponse(Response httpResponse, String responseString) {
                // Request done with success
                Log.e("rultBsean", responseString);

                // Wrap response data into resultBean
                ResultBean resultBean = null;
                // A body that fails to parse leaves resultBean null, and then nothing is shown and
                // no error is reported.
                try { resultBean = GsonUtils.parseResultBean(responseString); } catch (Exception ex) { ex.printStackTrace(); }

                if (resultBean != null)
                {
                    // Only code 200 fills a list; any other code goes to
                    // ErrorHandler.handleApiError with the server message.
                    if (resultBean.getCode() == 200)
                    {
                        // Process different type of list views
                        if (listType == LIST_TYPE_CERTIFICATION)
                        {
                            // getData().toString() is re-parsed into typed objects; the three list
                            // types share this shape of add, build adapter, set adapter, then show
                            // the list or the empty panel.
                            certList.addAll(GsonUtils.parseWorkCertificationList(resultBean.getData().toString()));
                            certAdapter = new CertificationAdapter(ListActivity.this, certList);
                            list_view.setAdapter(certAdapter);
                            if (certList != null && certList.size() > 0)
                            {
                                list_view.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                            }
                            else
                            {
                                date.setText("暂无职业认证信息");
                                list_view.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (listType == LIST_TYPE_MAJOR)
                        {
                            majorList.addAll(GsonUtils.parseMajorList(resultBean.getData().toString()));
                            majorAdapter = new MajorAdapter(ListActivity.this, majorList);
                            list_view.setAdapter(majorAdapter);
                            if (majorList != null && majorList.size() > 0)
                            {
                                list_view.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                            }
                            else
                            {
                                date.setText("暂无信息");
                                list_view.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (listType == LIST_TYPE_MOCK_TEST)
                        {
                            // The mock-test response is one object holding the open window and the
                            // test list, unlike the other types which return a plain list.
                            final PracticeTest ptest = GsonUtils.parsePracticeTest(resultBean.getData().toString());
                            Log.e("onItemClicdk", ptest.getTestStartTime() + "ddd" + ptest.getTestEndTime());
                            try
                            {
                                // If parsing the start throws, the end line is skipped, so
                                // testEndTime keeps its previous value.
                                testStartTime = dateFormat.parse(ptest.getTestStartTime());
                                testEndTime = dateFormat.parse(ptest.getTestEndTime());
                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }
                            // The adapter shows ptest.getList() directly; the click handler
                            // indexes the same list by position to get the name and ptId.
                            practiceAdapter = new PracticeTestAdapter(ListActivity.this, ptest.getList());
                            list_view.setAdapter(practiceAdapter);
                            // The open window is inclusive at both ends and needs both test times
                            // to have parsed. Before the start, the dialog shows the start time
                            // minus its last three characters, which is the ":ss" part of the
                            // pattern. After the end, or with a time that did not parse, a toast
                            // is shown.
                            practiceAdapter.setOnItemClickListener(new PracticeTestAdapter.PracticeTestItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // If the exam is open at this moment
                                    if (testStartTime != null && testEndTime != null && now.getTime() - testStartTime.getTime() >= 0 &&
                                            testEndTime.getTime() - now.getTime() >= 0)
                                    {
                                        // Start the web activity with the exam content
                                        Intent intent = new Intent(ListActivity.this, QuestionWebActivity.class);
                                        // QuestionWebActivity receives the string type "moni"
                                        // along with the item's name and ptId.
                                        intent.putExtra("type", "moni");
                                        intent.putExtra("title", ptest.getList().get(position).getName());
                                        intent.putExtra("ptId", ptest.getList().get(position).getPtId());
                                        startActivity(intent);
                                    }
                                    else if (testStartTime != null && testStartTime.getTime() - now.getTime() > 0)
                                    {
                                        // Exam not opened yet
                                        showNotOpenDialog(ptest.getTestStartTime().substring(0, ptest.getTestStartTime().length() - 3));
                                    }
                                    else
                                    {
                                        // Show exam has ended toast
                                        ToastUtils.showShort(ListActivity.this, "模拟考试时间已经结束");
                                    }
                                }
                            });
                            // The emptiness check uses the test list, so a valid window with no
                            // tests still shows the empty panel.
                            if (ptest.getList() != null && ptest.getList().size() > 0)
                            {
                                list_view.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                            }
                            else
                            {
                                date.setText("暂无模拟考试信息");
                                list_view.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (listType == LIST_TYPE_TRAINING)
                        {
                            trainList.addAll(GsonUtils.parseExamList(resultBean.getData().toString()));
                            trainAdapter = new ExamAdapter2(ListActivity.this, trainList);
                            list_view.setAdapter(trainAdapter);
                            if (trainList != null && trainList.size() > 0)
                            {
                                list_view.setVisibility(View.VISIBLE);
                                noting.setVisibility(View.GONE);
                            }
                            else
                            {
                                date.setText("暂无培训记录");
                                list_view.setVisibility(View.GONE);
                                noting.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else
                    {
                        ErrorHandler.handleApiError(ListActivity.this, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }

    /*
    * setupViews
    * this method sets the item title and requestUrl depend on the listType value
    * also it set views and start the request
    */
    private void setupViews()
    {
        // A layout manager has to be in place before the response callback attaches an adapter, or
        // the RecyclerView lays out no items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list_view.setLayoutManager(layoutManager);
        if (this.listType == LIST_TYPE_CERTIFICATION)
        {
            title.setText("职业认证");
            requestUrl.append("/app/user/auths");
        }
        else if (this.listType == LIST_TYPE_MAJOR)
        {
            // The major type takes its title and path id from UserSession's current exam, so that
            // exam must already be set when type 2 is opened.
            title.setText(UserSession.instance.getCurrentExam().getName());
            requestUrl.append("/app/exam/exam/majors/");
            requestUrl.append(UserSession.instance.getCurrentExam().getErId());
        }
        else if (this.listType == LIST_TYPE_MOCK_TEST)
        {
            title.setText("模拟考试");
            requestUrl.append("/app/practice-test");
        }
        else if (this.listType == LIST_TYPE_TRAINING)
        {
            title.setText("培训记录");
            requestUrl.append("/app/exam/exam/trains");
            // Only the training type swaps the empty-panel image.
            image.setImageDrawable(getResources().getDrawable(R.mipmap.noexam_bg));
        }
        // The request is sent only after requestUrl holds the type's path.
        this.requestData();
    }

    /**
     * ListActivity_ViewBinding forwards debounced clicks on the back view here; the id check keeps
     * other views from closing the screen.
     */
    @Override
    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
