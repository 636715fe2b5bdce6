/*
 * Lists the training bases for one major and submits the user's preselection for an application.
 * onCreate binds the views and reads arId and majorId from the intent, then calls loadBases.
 * loadBases fetches the bases with the stored token, opens a notice popup and fills the recycler
 * view through a PracticeBaseAdapter. The submit button sends selectedBases, a comma-separated
 * string that needs at least three entries. On code 200 it opens RZSuccessActivity with type 1 and
 * closes this screen. selectedBases is never assigned in this class, so other code must set it
 * before submit gets past its checks.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.TrainBase;

import app.adapter.PracticeBaseAdapter;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

/**
 * Inherits the photo-picking flow from PhotoActivity; the overrides here only delegate or do
 * nothing.
 */
public class PracticeBaseActivity extends PhotoActivity {

    @BindView(R.id.baseRecyclerView)
    RecyclerView baseRecyclerView;

    /**
     * Alias for this activity, used by the network callbacks and toasts.
     */
    Context context;
    private PracticeBaseAdapter adapter;
    /**
     * Sent as arId in the submit body.
     */
    private int applyId;
    private int majorId; // 专业大类id
    private PopupWindow popupWindow;
    /**
     * Comma-separated chosen bases; it stays null until other code assigns it.
     */
    public String selectedBases;
    /**
     * On each successful load this field is reassigned to the parsed list; the clear() before it
     * only empties the old list.
     */
    private ArrayList<TrainBase> bases = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_base);
        ButterKnife.bind(this);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));

        context = PracticeBaseActivity.this;

        // A missing extra defaults to 0, and that 0 is sent unchanged as arId or majorId.
        applyId = getIntent().getIntExtra("arId", 0);
        majorId = getIntent().getIntExtra("majorId", 0);
        initData();
    }

    @Override
    public void onImagesSelected(List<File> imgs) {
        super.onImagesSelected(imgs);
    }

    @Override
    public void setImagePath(String imagePath) {
        super.setImagePath(imagePath);
    }

    /**
     * Overridden empty, so request code 4002 does nothing on this screen.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void initData() {
        loadBases();
    }

    private void loadBases() {
        // majorId is sent as a text query parameter, and the token header comes from SpUtils.
        AndroidNetworking.get("https://exam-api.example/app/train/base/bases-no-page")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addQueryParameter("majorId", majorId + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError e) {
                        ErrorHandler.handleNetworkError(context, e.getErrorDetail());
                    }

                    // Any response, even an error one, first opens the notice popup before the
                    // body is examined.
                    @Override
                    public void onResponse(Response response, String result) {

                        // 弹窗提示
                        showSureDialog();

                        ResultBean resultBean = null;
                        // A body that fails to parse leaves resultBean null, and the response is
                        // then dropped without any message.
                        try {
                            resultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Success needs code 200 and non-null data. A 200 with null data matches
                        // neither branch, so nothing is shown.
                        if (resultBean != null && resultBean.getCode() == 200 && resultBean.getData() != null) {
                            bases.clear();
                            bases = GsonUtils.parseTrainBaseList(resultBean.getData().toString());

                            // The layout manager and the adapter are both recreated on every
                            // successful load.
                            baseRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                            adapter = new PracticeBaseAdapter(PracticeBaseActivity.this, bases);
                            baseRecyclerView.setAdapter(adapter);

                            adapter.setOnItemClickListener(new PracticeBaseAdapter.BaseItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                }
                            });
                        } else if (resultBean != null) {
                            ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                });
    }

    @OnClick({R.id.practice_base_submit})
    void onPracticeBaseSubmitClick(View view) {
        submitPreChoice();
    }

    /**
     * 提交实习选择
     */
    private void submitPreChoice() {

        // null means no base has been chosen yet.
        if (selectedBases == null) {
            ToastUtils.showShort(context, "请先选择实习单位！");
            return;
        }

        // 验证选中的个数
        String[] pre = selectedBases.split(",");
        // The check counts comma-separated entries. "1,2,3" gives 3 and passes, and more than
        // three also passes. "1,2" gives 2 and is rejected, and an empty string splits to one
        // element and is rejected.
        if (pre.length < 3) {
            ToastUtils.showShort(context, "请选择3个实习单位！");
            return;
        }

        // The body is {"arId": applyId, "trainBasePreselect": selectedBases}, with the string sent
        // exactly as it is stored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("arId", applyId);
            jsonObject.put("trainBasePreselect", selectedBases);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("fff",jsonObject.toString());

        AndroidNetworking.post("https://exam-api.example/app/exam/apply/pre-choice-base")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addJSONObjectBody(jsonObject)
                .setContentType("application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError e) {
                        ErrorHandler.handleNetworkError(context, e.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String result) {

                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // On success the result screen gets type 1, and this activity finishes so
                        // Back does not return here.
                        if (resultBean != null && resultBean.getCode() == 200) {
                            Intent intent = new Intent(context, RZSuccessActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                            finish();
                        } else if (resultBean != null) {
                            ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    void onBack(View view) {
        finish();
    }

    /**
     * 实习单位选择须知弹窗
     */
    private void showSureDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_select_pratice_base_info_sure, null, false);

        // The popup is focusable, full width and as tall as its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // This must follow the popup's creation, because dimBackground sets the dismiss listener
        // on popupWindow.
        dimBackground();
        View show_view = LayoutInflater.from(this).inflate(R.layout.activity_practice_base, null);

        popupWindow.showAtLocation(show_view, Gravity.CENTER, 0, 0);

        Button submitBtn = view.findViewById(R.id.info_tip_sure);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void dimBackground() {
        // Dims the whole activity window to 0.7 alpha while the popup shows. The dismiss listener
        // restores 1.0, however the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

}
