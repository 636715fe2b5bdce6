/*
 * Shows a course's pictures one at a time as a paged slideshow with previous and next controls.
 * onCreate reads rtcId from the intent and calls loadCourse, which fetches the course with the
 * stored token, sets the title and fills pictures. The click handlers then move currentIndex
 * through that list, load each picture into image with Glide and toggle the two controls, while
 * updatePageNumber shows the position as "n/total". The network callback and the click handlers
 * share currentIndex and pictures, so paging only has effect once a successful response has filled
 * the list.
 */
package com.dalmevex.exam.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.ImageText;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import com.bumptech.glide.Glide;

public class PPtActivity extends Activity implements View.OnClickListener {

    /**
     * page works as the previous control and page1 as the next control, per the mapping in
     * onClick.
     */
    @BindView(R.id.page)
    TextView page;
    @BindView(R.id.page1)
    TextView page1;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Zero-based position in pictures; the paging methods only step when a neighbouring picture
     * exists, so it stays between 0 and size-1.
     */
    private int currentIndex = 0;
    private ArrayList<String> pictures = new ArrayList<>();
    /**
     * Read from the "rtcId" intent extra, 0 when absent, and appended to the course URL.
     */
    private int rtcId = 0;
    
    // 更新页码显示
    private void updatePageNumber() {
        // Converts the zero-based index to a one-based label, e.g. index 0 of 5 pictures shows
        // "1/5".
        tv_num.setText((currentIndex + 1) + "/" + pictures.size());
    }
    
    // 加载课程详情数据
    private void loadCourse() {
        // The token header comes from SpUtils; the listener callbacks update the views directly.
        AndroidNetworking.get("https://api.example/app/course/rich/" + rtcId)
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(PPtActivity.this, error.getErrorDetail());
                    }
                    
                    @Override
                    public void onResponse(Response response, String data) {
                        Log.e("web_resultBean2", data);
                        // A parse failure is only printed, leaving resultBean null, so the
                        // response is dropped without any message.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        if (resultBean != null) {
                            // Only code 200 fills the views; any other code goes to ErrorHandler
                            // with the server's message and code.
                            if (resultBean.getCode() == 200) {
                                // 解析课程数据
                                ImageText imageText = GsonUtils.parseImageText(resultBean.getData().toString());
                                title.setText(imageText.getName());
                                
                                // 清空并更新图片列表
                                pictures.clear();
                                pictures.addAll(imageText.getPicList());
                                
                                if (pictures != null && pictures.size() > 0) {
                                    Glide.with(PPtActivity.this).load(pictures.get(0)).into(image);
                                    // With a single picture there is no next page, so the next
                                    // control is removed (GONE) rather than just hidden.
                                    if (pictures.size() == 1) {
                                        page1.setVisibility(View.GONE);
                                    }
                                    // Only reached with at least one picture; an empty list leaves
                                    // tv_num and image unchanged.
                                    updatePageNumber();
                                }
                            } else {
                                ErrorHandler.handleApiError(PPtActivity.this, resultBean.getMessage(), resultBean.getCode());
                            }
                        }
                    }
                });
    }
    
    // 显示下一页图片
    private void showNextPage() {
        if (pictures != null && pictures.size() > 0) {
            // Stepping to any page before the last keeps both controls shown; stepping onto the
            // last hides next with INVISIBLE, which keeps its space. With 3 pictures: index 0 goes
            // to 1, index 1 goes to 2 and hides next, index 2 matches neither branch and stays.
            if (currentIndex < pictures.size() - 2) {
                currentIndex++;
                Glide.with(this).load(pictures.get(currentIndex)).into(image);
                page.setVisibility(View.VISIBLE);
                page1.setVisibility(View.VISIBLE);
            } else if (currentIndex == pictures.size() - 2) {
                currentIndex++;
                Glide.with(this).load(pictures.get(currentIndex)).into(image);
                page.setVisibility(View.VISIBLE);
                page1.setVisibility(View.INVISIBLE);
            }
            // Runs even when no step happened, redrawing the same number.
            updatePageNumber();
        }
    }
    
    // 显示上一页图片
    private void showPrevPage() {
        if (pictures != null && pictures.size() > 0) {
            // Mirrors showNextPage: stepping from 1 to 0 hides previous, stepping from above 1
            // keeps both shown, and at 0 nothing changes.
            if (currentIndex == 1) {
                currentIndex = currentIndex - 1;
                Glide.with(this).load(pictures.get(currentIndex)).into(image);
                page.setVisibility(View.INVISIBLE);
                page1.setVisibility(View.VISIBLE);
            } else if (currentIndex > 1) {
                currentIndex = currentIndex - 1;
                Glide.with(this).load(pictures.get(currentIndex)).into(image);
                page.setVisibility(View.VISIBLE);
                page1.setVisibility(View.VISIBLE);
            }
            updatePageNumber();
        }
    }

    /**
     * The same method is the ButterKnife click target for all three ids and the
     * View.OnClickListener implementation; it tells the views apart by id.
     */
    @OnClick({R.id.page, R.id.page1, R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page:
                showPrevPage();
                break;
            case R.id.page1:
                showNextPage();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizonal_picture);
        // Must follow setContentView so the bound views exist; the annotated fields stay null
        // until this call.
        ButterKnife.bind(this);

        // Guarded because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API level M (23);
        // setting it this way replaces any other system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 修改状态栏文字颜色
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        
        // 获取传入的rtcId
        rtcId = getIntent().getIntExtra("rtcId", 0);
        
        // 加载课程数据
        loadCourse();
    }
}
