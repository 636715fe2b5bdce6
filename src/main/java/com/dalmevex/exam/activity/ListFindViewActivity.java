/*
 * Lists video courses grouped by major, for the major type passed in the intent. onCreate inflates
 * a standalone RadioGroup for major tabs, then initViews starts loadMajors and sets the request
 * path. When the majors arrive they fill both the tab strip and a horizontal major list, and the
 * first major's videos are requested. Choosing a tab or a list item sets selectedMajor and
 * selectedMajorId and reloads videos for that major. Tapping a video opens its detail only when it
 * can be browsed; otherwise the current major's exam decides between a toast and a sign-up dialog.
 * Every success branch requires type 1.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Major;
import com.dalmevex.exam.entity.Video;

import app.adapter.CourseAdapter;
import app.adapter.MajorAdapter2;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.PermissionUtils;
import app.util.ScreenInfo;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;
import java.util.Map;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class ListFindViewActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.edit_view)
    TextView edit_view;

    @BindView(R.id.list)
    RecyclerView list_view;

    @BindView(R.id.noting)
    LinearLayout noting;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.nav_title)
    TextView title;

    @BindView(R.id.major_list)
    RecyclerView major_list_view;

    @BindView(R.id.horizontalscrollview)
    HorizontalScrollView horizontalscrollview;

    /**
     * Inflated in onCreate outside the content layout and placed into horizontalscrollview by
     * populateMajorTabs. Its children are the major tabs, added in majors order.
     */
    private RadioGroup majorRadioGroup;
    private CourseAdapter videoAdapter;
    private MajorAdapter2 majorAdapter;
    /**
     * Path suffix set by initViews for type 1. It stays empty for any other type.
     */
    private StringBuffer urlPath = new StringBuffer();
    private ArrayList<Video> videos = new ArrayList<>();
    private ArrayList<Major> majors = new ArrayList<>();
    /**
     * Taken from the intent's type extra. Only 1 sets the title, the path and the list contents.
     */
    private int type = 0;

    /**
     * Sent as the majorType query parameter. Defaults to 0 when the extra is absent.
     */
    private int majorType;
    /**
     * Set when a tab in majorRadioGroup is checked or a major in the list is picked. While it is 0,
     * onResume does not reload.
     */
    private int selectedMajorId;

    /**
     * Set to the first major on load and on each pick in the tabs or the major list. The video
     * click handler reads its exam to choose between the toast and the sign-up dialog.
     */
    private Major selectedMajor = null;


    /**
     * Fetches the videos of one major and rebuilds the list with a new CourseAdapter, whose cover
     * comes from the response's logo. Success responses are ignored unless type is 1, and a parse
     * failure drops the response silently. Called from the first load, from tab and list picks,
     * and from onResume.
     */
    private void loadVideosByMajor(int majorId){
        AndroidNetworking.get("https://api.example"+urlPath.toString())
                .addHeaders("token", SpUtils.getString2(ListFindViewActivity.this,"token"))
                .addQueryParameter("majorId",""+majorId)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(ListFindViewActivity.this, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        ResultBean ressultBean = null;
                        try {
                            ressultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(ressultBean!=null) {
                            if(ressultBean.getCode() == 200) {
                                if(type == 1){
                                    videos.clear();
                                    videos.addAll(GsonUtils.parseVideoList(ressultBean.getData().toString()));
                                    videoAdapter = new CourseAdapter(ListFindViewActivity.this,videos,ressultBean.getLogo());
                                    list_view.setAdapter(videoAdapter);
                                    // The empty placeholder is toggled here, but its text is left
                                    // as it was.
                                    if (videos == null || videos.size() <= 0) {
                                        noting.setVisibility(View.VISIBLE);
                                    }else{
                                        noting.setVisibility(View.GONE);
                                    }
                                    // Reads selectedMajor when the tap happens, not when this list
                                    // was loaded.
                                    videoAdapter.setOnItemClickListener(new CourseAdapter.CourseItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {
                                            //跳转
                                            boolean cb = videos.get(postion).isCanBrowse();
                                            // Browsable videos open the detail screen. Otherwise a
                                            // null exam on selectedMajor shows a toast, and a
                                            // non-null one shows a dialog whose positive button
                                            // opens ExamSpeListActivity with that exam and type 1.
                                            if(cb){
                                                // Skipped when PermissionUtils.isFastClick returns
                                                // true, so taps it treats as rapid repeats open
                                                // nothing.
                                                if (!PermissionUtils.isFastClick()){
                                                    Intent intent = new Intent(ListFindViewActivity.this,VideoCourseDetailActivity.class);
                                                    intent.putExtra("vcId",videos.get(postion).getVcId());
                                                    // The cover URL comes from the adapter built for the
                                                    // latest response. The whole list travels as a
                                                    // Serializable under "list".
                                                    intent.putExtra("logoUrl",videoAdapter.coverUrl);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("list",videos);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                }
                                            }else if(selectedMajor.getExam()==null){
                                                ToastUtils.showShort(ListFindViewActivity.this,"该专业暂无进行中的培训，请留意后续通知");
                                            }else{
                                                new AlertDialog.Builder(ListFindViewActivity.this)
                                                        .setTitle("提示")
                                                        .setMessage("请先报名该专业培训，方可查看课程")
                                                        .setPositiveButton("去报名", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();
                                                                Intent intent = new Intent(ListFindViewActivity.this, ExamSpeListActivity.class);
                                                                intent.putExtra("exam", selectedMajor.getExam());
                                                                intent.putExtra("type", 1);
                                                                startActivity(intent);
                                                            }
                                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                }).show();
                                            }

                                        }
                                    });
                                }
                            } else {
                                ErrorHandler.handleApiError(ListFindViewActivity.this, ressultBean.getMessage(), ressultBean.getCode());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the majors for majorType. A network error or a non-200 code sets the placeholder
     * text to the no-courses message. A parse failure leaves the screen unchanged.
     */
    private void loadMajors(){
        AndroidNetworking.get("https://api.example/app/major/majors")
                .addHeaders("token", SpUtils.getString2(ListFindViewActivity.this,"token"))
                .addQueryParameter("majorType",""+majorType)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(ListFindViewActivity.this, error.getErrorDetail());
                        date.setText("暂无视频课程");
                    }

                    @Override
                    public void onResponse(Response response, String result) {
                        ResultBean ressultBean = null;
                        try {
                            ressultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(ressultBean!=null) {
                            if(ressultBean.getCode() == 200) {
                                if(type == 1){
                                    majors.clear();
                                    majors.addAll(GsonUtils.parseMajorList(ressultBean.getData().toString()));
                                    // Tabs are built before the adapter. Checking the first tab
                                    // inside populateMajorTabs already fires its listener, which
                                    // requests that major's videos.
                                    populateMajorTabs();
                                    majorAdapter = new MajorAdapter2(ListFindViewActivity.this,majors);
                                    major_list_view.setAdapter(majorAdapter);
                                    if (majors == null || majors.size() <= 0) {
                                        noting.setVisibility(View.VISIBLE);
                                        date.setText("暂无视频课程");
                                    }else{
                                        noting.setVisibility(View.GONE);
                                        // Makes the first major the default selection for the
                                        // video click handler and loads its videos.
                                        selectedMajor = majors.get(0);
                                        loadVideosByMajor(majors.get(0).getMajorId());
                                    }
                                    // A pick in this list leaves the tab strip's checked state
                                    // alone. The highlight is applied by hand across the holders
                                    // the adapter passes in.
                                    majorAdapter.setOnItemClickListener(new MajorAdapter2.MajorItemClickListener() {
                                        @Override
                                        public void onItemClick(MajorAdapter2.MajorViewHolder majorViewHolder, int position,Map<String, MajorAdapter2.MajorViewHolder> holders) {
                                            selectedMajor = majors.get(position);
                                            // onResume reloads this major too.
                                            selectedMajorId = selectedMajor.getMajorId();
                                            for (Map.Entry<String, MajorAdapter2.MajorViewHolder> entry : holders.entrySet()) {
                                                String key = entry.getKey();
                                                MajorAdapter2.MajorViewHolder value = entry.getValue();
                                                // Holder keys are positions written as strings. For
                                                // example, tapping position 2 shows greenName only
                                                // on the holder keyed "2" and the plain name on all
                                                // the others.
                                                if(key.equals(position+"")){
                                                    value.greenName.setVisibility(View.VISIBLE);
                                                    value.name.setVisibility(View.GONE);
                                                }else{
                                                    value.greenName.setVisibility(View.GONE);
                                                    value.name.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            loadVideosByMajor(majors.get(position).getMajorId());
                                        }
                                    });
                                }
                            } else {
                                ErrorHandler.handleApiError(ListFindViewActivity.this, ressultBean.getMessage(), ressultBean.getCode());
                                date.setText("暂无视频课程");
                            }
                        }
                    }
                });
    }


    /**
     * The major strip scrolls horizontally and the video list vertically. loadMajors only starts
     * the request; urlPath is appended before this method returns, and loadVideosByMajor reads it
     * later from the majors response.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        major_list_view.setLayoutManager(layoutManager);

        loadMajors();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListFindViewActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_view.setLayoutManager(linearLayoutManager);
        if(type == 1){
            title.setText("视频课程");
            urlPath.append("/app/course/video/courses");
        }
    }

    /**
     * Adds one RadioButton per major, tagged with its majorId, with the default button drawable
     * made transparent so only the text and underline background show. The listener is attached
     * before the first button is checked, so that check triggers a load. The group is finally
     * added to horizontalscrollview, which accepts only one child, so this must run once.
     */
    private void populateMajorTabs(){
        int size = majors.size();
        final int screenWidth = ScreenInfo.getInstance(this).getScreenWidth();
        for (int i=0;i<size;i++){
            Major major = majors.get(i);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setTag(major.getMajorId());
            radioButton.setText(major.getName());
            radioButton.setTextSize(16);
            radioButton.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(10,0,10,0);
            radioButton.setLayoutParams(lp);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButton.setTextColor(getResources().getColorStateList(R.color.check_txt_color));
            radioButton.setBackgroundResource(R.drawable.radiobutton_underline);
            majorRadioGroup.addView(radioButton);
        }
        majorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(group.getCheckedRadioButtonId());
                // Uses the checked button's child index as the majors index. This holds only while
                // the group's children are exactly the buttons added above, in order.
                int index = group.indexOfChild(rb);
                // The scroll target is left minus screenWidth / 4.5. For example, on a 1080 px
                // screen 1080 / 4.5 = 240, so a tab whose left edge is at 600 px scrolls the strip
                // to x = 360, leaving the tab 240 px from the left edge.
                selectedMajor = majors.get(index);
                // 滚动到指定位置 宽度的最近1/4
                horizontalscrollview.smoothScrollTo(rb.getLeft()-(int)(screenWidth / 4.5), 0);

                //加载对应的资料
                selectedMajorId = (int)rb.getTag();
                // The tag was boxed from majorId in the loop above, and the cast unboxes it back.
                loadVideosByMajor((int)rb.getTag());
            }
        });

        // With no majors, no tab is checked and no load starts from here.
        if(majors !=null && !majors.isEmpty()){
            RadioButton childAt = (RadioButton) majorRadioGroup.getChildAt(0);
            childAt.setChecked(true);
        }
        horizontalscrollview.addView(majorRadioGroup);
    }

    @Override
    @OnClick({R.id.back,R.id.edit_view})
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.back:
                finish();
                break;

            // Opens the text search screen in video mode (type 2).
            case R.id.edit_view:
                Intent intent = new Intent(ListFindViewActivity.this,ListFindActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_find_view);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        majorType = intent.getIntExtra("majorType",0);
        // The tab group comes from its own layout and stays detached until populateMajorTabs adds
        // it to the scroll view.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.item_radiogroup, null);
        RadioGroup radioGroup = inflate.findViewById(R.id.radio_group);
        majorRadioGroup = radioGroup;
        // Needs type and majorType read first, because both the majors request and the path depend
        // on them.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the detail or sign-up screen refetches the picked major's videos and
        // builds a fresh adapter.
        if(selectedMajorId>0){
            loadVideosByMajor(selectedMajorId);
        }
    }
}
