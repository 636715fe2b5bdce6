/*
 * Loads which materials an exam registration needs and hides the inputs it does not need. Tapping
 * a picture records a photoType and opens PhotoActivity's picker; chosen files go to uploadImages.
 * setImagePath stores whatever path it receives under the current photoType. submit checks only
 * the required fields in a fixed order, posts everything as JSON, and on success returns to the
 * enrolment list with the exam from the answer.
 */
package com.dalmevex.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.bumptech.glide.Glide;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.EnrollMaterialRequirement;
import com.dalmevex.exam.entity.Exam;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;
import okhttp3.Response;
import statusbar.StatusBarUtils;

/**
 * The registration materials an exam ("erId") asks for: the application form and primary
 * certificate pictures, PICC work years and monthly PICC number. They are submitted as an enrol
 * check for staff to review; the enrolment page then shows again, with the check under review.
 */
public class RegistrationInforActivity extends PhotoActivity {

    /**
     * The registration id from the intent, 0 if absent; it is sent with both requests.
     */
    private int erId;
    /**
     * Null until the requirement request succeeds; submit does nothing while it is null.
     */
    private EnrollMaterialRequirement requirement;
    /**
     * This and primaryCertiUrl stay null until setImagePath delivers a path for their photoType.
     */
    private String applicationFormUrl;
    private String primaryCertiUrl;
    /** Which picture the next upload fills: 1 application form, 2 primary certificate. */
    private int photoType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_infor);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        erId = getIntent().getIntExtra("erId", 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_application_form).setOnClickListener(v -> pick(1));
        findViewById(R.id.iv_primary_certi).setOnClickListener(v -> pick(2));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Fired once from onCreate; until it answers, all four inputs keep the layout's
        // visibility.
        AndroidNetworking.get("https://api.exam.example/app/exam/enroll-material-requirement")
                .addHeaders("token", SpUtils.getString2(this, "token"))
                .addQueryParameter("erId", String.valueOf(erId))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new Answer() {
                    @Override
                    void onSuccess(ResultBean resultBean) {
                        requirement = new Gson().fromJson(resultBean.getData().toString(), EnrollMaterialRequirement.class);
                        // Each flag decides visibility; hidden fields are GONE and take no space.
                        show(R.id.lv_application_form, requirement.isRequireApplicationForm());
                        show(R.id.lv_primary_certi, requirement.isRequirePrimaryCerti());
                        show(R.id.picc_work_year, requirement.isRequirePiccWorkYear());
                        show(R.id.month_picc_num, requirement.isRequireMonthPiccNum());
                    }
                });
    }

    private void show(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * photoType is read when a path arrives, not when the picker opened, so the last tapped
     * picture decides where the path goes.
     */
    private void pick(int type) {
        photoType = type;
        showBottomDialog();
    }

    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
        // The parent handles the selection first; then the files are uploaded.
        uploadImages(files);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
        // With photoType still 0, no picture has been tapped yet and the path is dropped.
        if (photoType == 1) {
            applicationFormUrl = path;
            Glide.with(this).load(path).into((ImageView) findViewById(R.id.iv_application_form));
        } else if (photoType == 2) {
            primaryCertiUrl = path;
            Glide.with(this).load(path).into((ImageView) findViewById(R.id.iv_primary_certi));
        }
    }

    /**
     * Returns silently if the requirement has not loaded or its request failed.
     */
    private void submit() {
        if (requirement == null) {
            return;
        }
        String workYear = ((EditText) findViewById(R.id.picc_work_year)).getText().toString().trim();
        String piccNum = ((EditText) findViewById(R.id.month_picc_num)).getText().toString().trim();
        // The checks run in this order and stop at the first failure, showing one toast at a time;
        // fields that are not required are never checked.
        if (requirement.isRequireApplicationForm() && TextUtils.isEmpty(applicationFormUrl)) {
            ToastUtils.showShort(this, "请上传培训申请表");
        } else if (requirement.isRequirePrimaryCerti() && TextUtils.isEmpty(primaryCertiUrl)) {
            ToastUtils.showShort(this, "请上传初级证书");
        } else if (requirement.isRequirePiccWorkYear() && !workYear.matches("\\d+")) {
            ToastUtils.showShort(this, "请填写PICC工作年限");
        } else if (requirement.isRequireMonthPiccNum() && !piccNum.matches("\\d+")) {
            ToastUtils.showShort(this, "请填写每月PICC例数");
        } else {
            JSONObject body = new JSONObject();
            try {
                body.put("erId", erId);
                // A null URL, for a picture that was not needed, leaves its key out of the body.
                body.put("applicationFormUrl", applicationFormUrl);
                body.put("primaryCertiUrl", primaryCertiUrl);
                // A blank field becomes null, and org.json's put with null removes the key, so the
                // body simply omits it.
                body.put("piccWorkYear", workYear.isEmpty() ? null : Integer.valueOf(workYear));
                body.put("monthPiccNum", piccNum.isEmpty() ? null : Integer.valueOf(piccNum));
            } catch (JSONException e) {
                return;
            }
            AndroidNetworking.post("https://api.exam.example/app/exam/enroll-check")
                    .addHeaders("token", SpUtils.getString2(this, "token"))
                    .addJSONObjectBody(body)
                    .setContentType("application/json")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsOkHttpResponseAndString(new Answer() {
                        // The answer's data is read as the updated exam and passed on together
                        // with its majorType.
                        @Override
                        void onSuccess(ResultBean resultBean) {
                            // Back to the enrolment page, which now shows the check under review.
                            Exam exam = new Gson().fromJson(resultBean.getData().toString(), Exam.class);
                            ToastUtils.showShort(RegistrationInforActivity.this, "提交成功，请等待审核");
                            // If an enrolment list is already in the task, CLEAR_TOP closes the
                            // activities above it; if not, a new one opens, and finish() removes
                            // this form in either case.
                            startActivity(new Intent(RegistrationInforActivity.this, ExamSpeListActivity.class)
                                    .putExtra("exam", exam).putExtra("majorType", exam.getMajorType())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        }
                    });
        }
    }

    /** A code-200 answer goes to onSuccess; any other code or a failure is shown. */
    private abstract class Answer implements OkHttpResponseAndStringRequestListener {
        /**
         * Subclasses receive only successful answers. Answer is an inner class, so its error paths
         * use this activity as the context.
         */
        abstract void onSuccess(ResultBean resultBean);

        @Override
        public void onResponse(Response response, String body) {
            ResultBean resultBean = GsonUtils.parseResultBean(body);
            if (resultBean.getCode() == 200) {
                onSuccess(resultBean);
            } else {
                ErrorHandler.handleApiError(RegistrationInforActivity.this, resultBean.getMessage(), resultBean.getCode());
            }
        }

        @Override
        public void onError(ANError error) {
            ErrorHandler.handleNetworkError(RegistrationInforActivity.this, error.getErrorDetail());
        }
    }
}
