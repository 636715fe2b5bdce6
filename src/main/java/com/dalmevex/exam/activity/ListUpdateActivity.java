/*
 * Shows a scrolling row of major tabs and, under it, a two-column grid of courses for the selected
 * major, fetched from the exam server with the stored token. onCreate reads the intent extras and
 * calls initViews, which starts loadMajors. A successful major response goes through the
 * main-thread handler, which builds the tabs and the major adapter and then calls loadCourses for
 * the first major. Picking a tab or a major item reloads the grid. Tapping a course opens a viewer
 * for its type, or, if the course can't be browsed, shows a toast or a prompt to enrol.
 */
package com.dalmevex.exam.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageText;
import com.dalmevex.exam.entity.Major;

import app.adapter.ImageTextAdapter;
import app.adapter.MajorAdapter2;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;
import java.util.Map;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.ScreenInfo;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.error.ANError;

import data.UserSession;

public class ListUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.edit_view)
    TextView edit_view;
    @BindView(R.id.list)
    RecyclerView list_view;
    @BindView(R.id.major_list)
    RecyclerView major_list_view;
    @BindView(R.id.noting)
    LinearLayout noting;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.horizontalscrollview)
    HorizontalScrollView horizontalscrollview;


    /**
     * Holds the course endpoint path and stays empty unless type is 1. loadCourses puts the host
     * in front of it, so for any other type the course request goes to the bare host.
     */
    private StringBuffer urlPath = new StringBuffer();

    /**
     * Course items for the current major. The list is cleared and refilled on each course
     * response, and item clicks read it by adapter position.
     */
    private ArrayList<ImageText> imageTexts = new ArrayList<>();
    /**
     * The majors in server order. The tab children, the major adapter's positions and the indexes
     * used to set selectedMajor all rely on this order.
     */
    private ArrayList<Major> majors = new ArrayList<>();

    private ImageTextAdapter imageTextAdapter;
    private MajorAdapter2 majorAdapter;

    /**
     * Content is loaded and shown only when this is 1, both in loadMajors and in loadCourses.
     */
    private int type = 0;
    /**
     * Used as an index into UserSession.CourseTypes.names for the title and the empty-state text,
     * and sent as the category parameter. The default is 2 when the extra is absent.
     */
    private int courseType = 2;
    private int majorType;
    /**
     * Stays null until a major list arrives, so onClick falls back to majorId 0 and a null exam.
     */
    private Major selectedMajor = null;

    /**
     * Inflated in onCreate without a parent and attached to the scroll view only by addMajorTabs.
     */
    private RadioGroup majorTabGroup;

    /**
     * Must run after ButterKnife.bind and after the extras are read, because it uses the bound
     * views, type and courseType.
     */
    private void initViews() {

        LinearLayoutManager majorManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//需要横向滚动
        major_list_view.setLayoutManager(majorManager);
        // The request is started before the course path is appended below. Course requests are
        // made only from handlers of the major response.
        loadMajors();

        LinearLayoutManager listManager = new LinearLayoutManager(this);
        listManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(listManager);

        if (type == 1) {
            urlPath.append("/app/course/rich/courses");
        }
        // courseType must be a valid index into the names array, or this throws.
        navTitle.setText(UserSession.CourseTypes.names[courseType]);
    }


    /**
     * Adds one tab per major to majorTabGroup, in list order, and attaches the group to the scroll
     * view. Call it only once per group, because a HorizontalScrollView may host a single direct
     * child and a second addView would throw.
     */
    private void addMajorTabs(){
        //在点击radiobutton滚动显示

        int size = majors.size();
        int screenWidth =  ScreenInfo.getInstance(this).getScreenWidth();
        for (int i = 0; i < size; i++) {

            Major major = majors.get(i);

            RadioButton radioButton = new RadioButton(this);
            // The tag carries the major id that the checked-change listener later passes to
            // loadCourses.
            radioButton.setTag(major.getMajorId());
            radioButton.setText(major.getName());
            radioButton.setTextSize(16);
            radioButton.setGravity(Gravity.CENTER);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(10,0,10,0);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_txt_color));
            radioButton.setBackgroundResource(R.drawable.radiobutton_underline);

            majorTabGroup.addView(radioButton);
        }

        // The listener must be set before the first tab is checked, or that check would not load
        // courses. Picking a tab selects its major and reloads its courses.
        majorTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton =group.findViewById(group.getCheckedRadioButtonId());

                // Because tabs are added in the same order as majors, the child index of the
                // checked button equals its index in majors.
                selectedMajor = majors.get(group.indexOfChild(radioButton));

                // Scrolls so the checked tab sits about screenWidth/4.5 from the left edge. For
                // example, on a 1080-pixel screen the offset is 240, and a tab whose left is 600
                // scrolls to 360.
                horizontalscrollview.smoothScrollTo(radioButton.getLeft() - (int)(screenWidth/4.5),0);
                loadCourses((Integer) radioButton.getTag());
            }
        });

        // Checking the first tab fires the listener above, which selects the first major and
        // requests its courses.
        if(majors!=null && !majors.isEmpty())
            ((RadioButton)majorTabGroup.getChildAt(0)).setChecked(true);

        horizontalscrollview.addView(majorTabGroup);
    }

    /**
     * Requests the majors for majorType with the saved token. On a 200 code with type 1, it hands
     * the data to the handler as message 3. On any other code or a network error, it reports the
     * error and shows the empty text.
     */
    private void loadMajors() {

        String url =  "https://exam.example/app/major/majors";

        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("majorType", "" + majorType)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError requestError) {

                        ErrorHandler.handleNetworkError(ListUpdateActivity.this, requestError.getErrorDetail());

                        date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                    }

                    @Override
                    public void onResponse(Response httpResponse, String stringResult) {

                        ResultBean resultBean = null;
                        try {
                            // A body that can't be parsed leaves resultBean null, and the response
                            // is then ignored without any message.
                            resultBean = GsonUtils.parseResultBean(stringResult);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        if (resultBean != null) {

                            if (resultBean.getCode() == 200) {
                                if (type == 1) {//加载专业列表
                                    Message msg = new Message();
                                    msg.what = 3;
                                    // The data is passed on as its string form and parsed again
                                    // into Major objects in the handler.
                                    msg.obj = resultBean.getData().toString();
                                    handler.sendMessage(msg);
                                }
                            } else {
                                ErrorHandler.handleApiError(ListUpdateActivity.this, resultBean.getMessage(), resultBean.getCode());

                                date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                            }
                        }
                    }
                });
    }


    /**
     * Handles both back and edit_view, which reach this method through the bindings.
     */
    @OnClick({R.id.back, R.id.edit_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_view: {
                Intent intent = new Intent(this, ListFndActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("category",courseType);
                // With no major selected yet, the search screen gets id 0 and a null exam.
                intent.putExtra("majorId", selectedMajor == null ? 0 : selectedMajor.getMajorId());
                intent.putExtra("exam", selectedMajor == null ? null : selectedMajor.getExam());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_update);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));

        Intent intent = getIntent();
        // Read before initViews, which depends on type and courseType.
        type = intent.getIntExtra("type", 0);
        courseType = intent.getIntExtra("courseType",2);
        majorType = intent.getIntExtra("majorType", 0);

         // The radio group comes from its own layout and is kept only as a detached view until
         // tabs are added.
         majorTabGroup = (RadioGroup) ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_radiogroup,null).findViewById(R.id.radio_group);

        initViews();
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 3: the major list has been loaded
            if (msg.what == 3) {
                majors.clear();
                String stringResult = (String) msg.obj;
                // Reuses the same list instance, so the index mapping in addMajorTabs stays valid.
                majors.addAll(GsonUtils.parseMajorList(stringResult));

                // The tabs are built before the adapter, so checking the first tab already starts
                // a course load.
                addMajorTabs();

                majorAdapter = new MajorAdapter2(ListUpdateActivity.this, majors);
                major_list_view.setAdapter(majorAdapter);

                // With majors present, the first one becomes selected and its courses are
                // requested here as well. With none, the empty view and text are shown instead.
                if (majors != null && majors.size() > 0) {
                    noting.setVisibility(View.GONE);
                    selectedMajor = majors.get(0);

                    loadCourses(selectedMajor.getMajorId());

                } else {
                    noting.setVisibility(View.VISIBLE);
                    date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                }

                // The listener is set after setAdapter, so clicks are handled by whatever listener
                // is current at the time of the click.
                majorAdapter.setOnItemClickListener(new MajorAdapter2.MajorItemClickListener() {
                    @Override
                    public void onItemClick(MajorAdapter2.MajorViewHolder view, int position, Map<String, MajorAdapter2.MajorViewHolder> holderMap) {

                        selectedMajor = majors.get(position);

                        // holderMap is keyed by the position as a string, so position 2 matches
                        // key "2". Only that holder shows greenName, and every other holder shows
                        // name.
                        for (Map.Entry<String, MajorAdapter2.MajorViewHolder> entry : holderMap.entrySet()) {
                            String key = entry.getKey();
                            MajorAdapter2.MajorViewHolder value = entry.getValue();
                            if (key.equals("" + position)) {
                                value.greenName.setVisibility(View.VISIBLE);
                                value.name.setVisibility(View.GONE);
                            } else {
                                value.greenName.setVisibility(View.GONE);
                                value.name.setVisibility(View.VISIBLE);
                            }
                        }

                        loadCourses(selectedMajor.getMajorId());
                    }
                });
            }
        }
    };

    /**
     * Requests the courses of majorId in category courseType. With type 1 and a 200 code, it
     * rebuilds the grid and its click handling. Errors show the empty text, in the same way as
     * loadMajors.
     */
    public void loadCourses(int majorId) {

        // Equals the bare host unless initViews appended the course path.
        String url = "https://exam.example" + urlPath.toString();

        AndroidNetworking.get(url)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("majorId", "" + majorId)
                .addQueryParameter("category",""+courseType)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError requestError) {

                        ErrorHandler.handleNetworkError(ListUpdateActivity.this, requestError.getErrorDetail());

                        date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                    }

                    @Override
                    public void onResponse(Response httpResponse, String stringResult) {
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(stringResult);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        if (resultBean != null) {

                            if (resultBean.getCode() == 200) {
                                if (type == 1) {

                                    imageTexts.clear();
                                    imageTexts.addAll(GsonUtils.parseImageTextList(resultBean.getData().toString()));

                                    // The layout manager and adapter are replaced on every
                                    // response rather than reused.
                                    list_view.setLayoutManager(new GridLayoutManager(ListUpdateActivity.this, 2));
                                    list_view.setHasFixedSize(true);
                                    list_view.setNestedScrollingEnabled(false);
                                    imageTextAdapter = new ImageTextAdapter(ListUpdateActivity.this, imageTexts);
                                    list_view.setAdapter(imageTextAdapter);

                                    // An empty result hides nothing. It shows the empty view with
                                    // the text for the course type.
                                    if (imageTexts != null && imageTexts.size() > 0) {
                                        noting.setVisibility(View.GONE);
                                    } else {
                                        noting.setVisibility(View.VISIBLE);
                                        date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                                    }

                                    imageTextAdapter.setOnItemClickListener(new ImageTextAdapter.ImageTextItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            ImageText imageText = imageTexts.get(position);

                                            // Browsable items open by type: 0 opens WebActivity
                                            // with web_type 3, 1 opens PPtActivity, and 2 or 3
                                            // open WordShowActivity. Any other type does nothing.
                                            if(imageText.isCanBrowse()) {

                                                if (imageText.getType() == 0) {
                                                    Intent intent = new Intent(ListUpdateActivity.this, WebActivity.class);
                                                    intent.putExtra("rtcId", imageText.getRtcId());
                                                    intent.putExtra("web_type", 3);
                                                    startActivity(intent);
                                                } else if (imageText.getType() == 1) {
                                                    Intent intent = new Intent(ListUpdateActivity.this, PPtActivity.class);
                                                    intent.putExtra("rtcId", imageText.getRtcId());
                                                    startActivity(intent);
                                                } else if (imageText.getType() == 2) {
                                                    Intent intent = new Intent(ListUpdateActivity.this, WordShowActivity.class);
                                                    intent.putExtra("rtcId", imageText.getRtcId());
                                                    startActivity(intent);
                                                } else if (imageText.getType() == 3) {
                                                    Intent intent = new Intent(ListUpdateActivity.this, WordShowActivity.class);
                                                    intent.putExtra("rtcId", imageText.getRtcId());
                                                    startActivity(intent);
                                                }
                                            }else {
                                                // This branch runs only after a major is selected,
                                                // because courses are requested only for a chosen
                                                // major. A missing exam gives a toast, and an exam
                                                // offers enrolment through a dialog.
                                                if(selectedMajor.getExam() == null){
                                                     ToastUtils.showShort(ListUpdateActivity.this,"该专业暂无进行中的培训，请留意后续通知");
                                                }else {
                                                    new AlertDialog.Builder(ListUpdateActivity.this)
                                                            .setTitle("提示")
                                                            .setMessage("请先报名该专业培训，方可查看课程")
                                                            .setPositiveButton("去报名", new DialogInterface.OnClickListener() {

                                                                @Override
                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                    dialog.cancel();
                                                                    // Passes the selected major's exam to
                                                                    // ExamSpeListActivity with type 1.
                                                                    Intent intent = new Intent(ListUpdateActivity.this,ExamSpeListActivity.class);
                                                                    intent.putExtra("exam",selectedMajor.getExam());
                                                                    intent.putExtra("type", 1);
                                                                    startActivity(intent);
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                    dialog.cancel();
                                                                }
                                                            })
                                                            .show();
                                                }

                                            }
                                        }
                                    });

                                }
                            } else {
                                ErrorHandler.handleApiError(ListUpdateActivity.this, resultBean.getMessage(), resultBean.getCode());

                                date.setText("暂无" + UserSession.CourseTypes.names[courseType]);
                            }
                        }
                    }
                });
    }
}
