/*
 * Shows the details of one exam, either as an enrollment screen or as an exam screen, and runs the
 * enrollment and payment flow from its bottom button. onCreate reads the Exam, the page type and
 * majorType from the launching Intent, then computes enrollState once from the enrollment window.
 * onResume calls bindExamDetails every time the screen appears; it fills the views, and
 * updatePayButton or updatePayButtonSimple then sets the button's label and clickability. The
 * predicates needsPayment, isEnrolled, isAwaitingReview and isRejected all read the shared exam
 * and enrollCheck fields; the labels and onClick combine them. A tap either goes straight to the
 * real-name check and pay popup, or first asks the server for material requirements, which can
 * send the user to RegistrationInforActivity instead.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.EnrollCheck;
import com.dalmevex.exam.entity.EnrollMaterialRequirement;
import com.dalmevex.exam.entity.Exam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

/**
 * Implements View.OnClickListener so the bound back and to_pay views, wired by the ButterKnife
 * binding, share one onClick switch.
 */
public class ExamSpeListActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.view_pay)
    LinearLayout view_pay;
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time2_desc)
    TextView time2_desc;
    @BindView(R.id.web_view)
    WebView web_view;
    LoadingDialog loadingDialog;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.to_pay)
    LinearLayout to_pay;
    Context activityContext;
    private PopupWindow payPopup;

    @BindView(R.id.price_title)
    TextView price_title;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.baomingfeiyong_)
    TextView baomingfeiyong_;
    @BindView(R.id.baomingfeiyong)
    LinearLayout baomingfeiyong;

    @BindView(R.id.baomingjiezhi_)
    TextView baomingjiezhi_;
    @BindView(R.id.baomingjiezhi)
    LinearLayout baomingjiezhi;

    @BindView(R.id.baomingstate_word)
    TextView baomingstate_word;

    //驳回原因的界面
    @BindView(R.id.dismissreason_line)
    TextView dismissreason_line;
    @BindView(R.id.dismissreason_layout)
    LinearLayout dismissreason_layout;
    @BindView(R.id.dismissreason_word)
    TextView dismissreason_word;
    @BindView(R.id.baomingxinxi_layout)
    LinearLayout baomingxinxi_layout;

    /**
     * Only updateEnrollState sets this. It stays 0 when either enrollment date is missing or fails
     * to parse, so the button then shows the not-started state.
     */
    private int enrollState = 0; // 0未开始 1报名中 3已结束
    /**
     * The fee forwarded to InvoiceActivity as "money". bindExamDetails sets it, except on the
     * teacher-training layout, where it stays 0.0.
     */
    private double payAmount = 0.0;
    /**
     * Taken from the Intent extra "type", default 1. 2 selects the exam-details layout, and 3
     * switches the pay label to the "立即缴费" form.
     */
    private int pageType = 0;
    /**
     * Taken from the "majorType" extra, default 1. 3 routes to the simplified button and, on
     * agree, to applyTeacherTrain instead of InvoiceActivity.
     */
    int majorType;
    
    /**
     * Captured when the activity object is constructed, so enrollState compares the window against
     * that moment, not against the time of each resume.
     */
    Date now = new Date();
    /**
     * The pattern must match the server's enroll start and end strings exactly. Without an
     * explicit locale or zone, SimpleDateFormat uses the device defaults.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date enrollStartDate = null;
    Date enrollEndDate = null;
    Exam exam = null;
    /**
     * Copied from exam in onCreate. Its status drives the review (0), payment (1) and rejected (2)
     * states, but only when exam has no apply record.
     */
    EnrollCheck enrollCheck = null;
    
    /**
     * The apply record wins when present: payStatus 0 means payment is outstanding, whatever
     * enrollCheck says. Only without an apply record does enrollCheck status 1 count. With
     * neither, the answer is false.
     */
    private boolean needsPayment() {
        if (exam != null && exam.getApply() != null) {
            return exam.getApply().getPayStatus() == 0;
        }

        
        if (enrollCheck != null) {
            return enrollCheck.getStatus() == 1;
        }
        
        return false;
    }
    
    /**
     * True only with no apply record and enrollCheck status 0. The same guard in isRejected
     * (status 2) makes the two mutually exclusive.
     */
    private boolean isAwaitingReview() {
        if (exam != null && exam.getApply() == null && enrollCheck != null) {
            return enrollCheck.getStatus() == 0;
        }
        return false;
    }
    
    private boolean isRejected() {
        if (exam != null && exam.getApply() == null && enrollCheck != null) {
            return enrollCheck.getStatus() == 2;
        }
        return false;
    }
    
    private boolean isTeacherTrain() {
        return majorType == 3;

    }
    
    /**
     * Two guards run before any request: an erId of 0 counts as missing, and authStatus must equal
     * 2. The GET then sends the stored token header and erId. If any of the four require flags is
     * set, the user goes to RegistrationInforActivity with erId. Otherwise verifyAuthAndShowPay
     * opens the pay popup.
     */
    private void checkMaterialsAndEnroll() {
        if (exam == null || exam.getErId() == 0) {
            ToastUtils.showShort(activityContext, "报名信息缺失");
            return;
        }
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(activityContext, "请先完成实名认证");
            return;
        }
        // The dialog is dismissed as the first step of both callbacks, so it closes whether the
        // request fails or succeeds.
        loadingDialog.show();
        String finderUrl = "https://api.exam.example/app/exam/enroll-material-requirement";

        AndroidNetworking.get(finderUrl).addHeaders("token", SpUtils.getString2(activityContext, "token")).addQueryParameter("erId", String.valueOf(exam.getErId())).setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError errorEntity) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(activityContext, errorEntity.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String responseString) {
                loadingDialog.dismiss();
                // If the body fails to parse, resultBean stays null and neither branch below runs,
                // so the user sees no message.
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getCode() == 200 && resultBean.getData() != null) {
                    // The data element is turned back into a string and re-parsed to get the typed
                    // requirement object.
                    EnrollMaterialRequirement requirement = new Gson().fromJson(resultBean.getData().toString(), EnrollMaterialRequirement.class);
                    if (requirement != null && (requirement.isRequireApplicationForm() || requirement.isRequirePrimaryCerti() || requirement.isRequirePiccWorkYear() || requirement.isRequireMonthPiccNum())) {
                        Intent intent = new Intent(ExamSpeListActivity.this, RegistrationInforActivity.class);
                        intent.putExtra("erId", exam.getErId());
                        startActivity(intent);
                    } else {
                        verifyAuthAndShowPay();
                    }
                } else if (resultBean != null) {
                    ErrorHandler.handleApiError(activityContext, resultBean.getMessage(), resultBean.getCode());
                }
            }
        });
    }
    
    /**
     * Builds a focusable popup (the last constructor argument) with protocol links and
     * agree/disagree buttons. payPopup must be assigned before dimBackground runs, because
     * dimBackground attaches its dismiss listener to this instance.
     */
    private void showPayPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popview = layoutInflater.inflate(R.layout.to_pay_pop, null, false);
        payPopup = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ExamSpeListActivity.this.dimBackground();
        View main_layout = LayoutInflater.from(ExamSpeListActivity.this).inflate(R.layout.activity_learning, null);
        // The anchor handed to showAtLocation is a freshly inflated activity_learning layout, not
        // this screen's root.
        payPopup.showAtLocation(main_layout, Gravity.CENTER, 0, 0);
        Button agreeButton = popview.findViewById(R.id.button_agree);
        Button disagreeButton = popview.findViewById(R.id.button_not_agree);
        TextView user_protocol = popview.findViewById(R.id.user_protocol);
        TextView yinsi_protocol = popview.findViewById(R.id.yinsi_protocol);

        user_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamSpeListActivity.this, WebActivity.class);
                intent.putExtra("web_type", 1);
                startActivity(intent);
            }
        });
        
        yinsi_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamSpeListActivity.this, WebActivity.class);
                intent.putExtra("web_type", 2);
                startActivity(intent);
            }
        });
        // The popup is dismissed first so its dismiss listener restores the window alpha before
        // anything else happens. The non-teacher path also finishes this screen after starting
        // InvoiceActivity, so Back does not return here.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopup.dismiss();
                // 直接调用报名接口
                if (majorType == 3) {
                    applyTeacherTrain(exam.getErId());
                } else {
                    Intent intent = new Intent(ExamSpeListActivity.this, InvoiceActivity.class);
                    intent.putExtra("money", payAmount);
                    intent.putExtra("name", exam.getName());
                    intent.putExtra("erId",exam.getErId());
                    startActivity(intent);
                    ExamSpeListActivity.this.finish();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopup.dismiss();
            }
        });
        
    }

    
    /**
     * POSTs a JSON body {"erId": erId} with the token header. Code 200 closes the screen. Any
     * other code goes to handleApiError, and a body that fails to parse shows nothing.
     */
    private void applyTeacherTrain(int erId) {
        loadingDialog.show();
        String finderUrl = "https://api.exam.example/app/exam/apply/teacherTrain";
        JSONObject object = new JSONObject();
        try {
            object.put("erId", erId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(finderUrl).addHeaders("token", SpUtils.getString2(activityContext, "token")).setContentType("application/json").addJSONObjectBody(object).setPriority(Priority.MEDIUM).build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError errorEntity) {
                loadingDialog.dismiss();
                ErrorHandler.handleNetworkError(activityContext, errorEntity.getErrorDetail());
            }

            @Override
            public void onResponse(Response response, String responseString) {
                loadingDialog.dismiss();
                ResultBean resultBean = null;
                try {
                    resultBean = GsonUtils.parseResultBean(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        ExamSpeListActivity.this.finish();
                    } else {
                        ErrorHandler.handleApiError(activityContext, resultBean.getMessage(), resultBean.getCode());
                    }
                }
            }
        });
    }
    
    /**
     * Both parses share one try block, so a bad start string also leaves enrollEndDate unparsed.
     * When now equals the end instant, neither before nor after holds, so the state is 1: both
     * bounds are inclusive.
     */
    private void updateEnrollState() {
        try {
            if (exam != null && exam.getEnrollStartTime() != null) {
                enrollStartDate = dateFormat.parse(exam.getEnrollStartTime());
            }
            if (exam != null && exam.getEnrollEndTime() != null) {
                enrollEndDate = dateFormat.parse(exam.getEnrollEndTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (exam != null && enrollStartDate != null && enrollEndDate != null) {
            if (now.before(enrollStartDate)) {
                enrollState = 0;
            } else if (now.after(enrollEndDate)) {
                enrollState = 3;
            } else {
                enrollState = 1;
            }
        }
    }
    
    /**
     * Resets the button to clickable green first, because it runs on every resume and an earlier
     * pass may have disabled it. The checks go in order: window not open, window closed, enrolled,
     * awaiting review. So an enrolled user whose window has closed sees the ended label. The three
     * remaining labels all leave the button tappable.
     */
    private void updatePayButton() {
        to_pay.setClickable(true);
        to_pay.setBackground(getResources().getDrawable(R.drawable.background_green));
        if (enrollState == 0) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_green1));
            to_pay.setClickable(false);
            title3.setText("报名未开始");
            return;
        }
        if (enrollState == 3) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_green1));
            to_pay.setClickable(false);
            title3.setText("报名已结束");
            return;
        }
        if (isEnrolled()) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_gray_16));
            to_pay.setClickable(false);
            title3.setText("已报名");
            return;
        }
        if (isAwaitingReview()) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_gray_16));
            to_pay.setClickable(false);
            title3.setText("已报名，审核中");
            return;
        }
        if (needsPayment()) {
            title3.setText(getPayButtonText());
        } else if (isRejected()) {
            title3.setText("重新报名");
        } else {
            title3.setText("立即报名");
        }
    }
    
    // 仅根据报名状态更新按钮，不显示价格文案
    private void updatePayButtonSimple() {
        to_pay.setClickable(true);
        to_pay.setBackground(getResources().getDrawable(R.drawable.background_green));
        if (enrollState == 0) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_green1));
            to_pay.setClickable(false);
            title3.setText("报名未开始");
            return;
        }
        if (enrollState == 3) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_green1));
            to_pay.setClickable(false);
            title3.setText("报名已结束");
            return;
        }
        if (isEnrolled()) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_gray_16));
            to_pay.setClickable(false);
            title3.setText("已报名");
            return;
        }
        if (isAwaitingReview()) {
            to_pay.setBackground(getResources().getDrawable(R.drawable.background_gray_16));
            to_pay.setClickable(false);
            title3.setText("已报名，审核中");
            return;
        }
        if (isRejected()) {
            title3.setText("重新报名");
        } else {
            title3.setText("立即报名");
        }
    }
    
    /**
     * Enforces the same authStatus 2 rule as checkMaterialsAndEnroll, because onClick can reach
     * the popup through this method alone when payment is due.
     */
    private void verifyAuthAndShowPay() {
        if (UserSession.currentUser.getAuthStatus() != 2) {
            ToastUtils.showShort(activityContext, "请先完成实名认证");
            return;
        }
        showPayPopup();
    }
    
    /**
     * Dims the whole window to 70% alpha while the popup shows. The dismiss listener restores 1.0
     * however the popup closes: agree, disagree, or an outside tap.
     */
    private void dimBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow消失后恢复背景
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Whole amounts print without decimals and others with two. For example, 120.0 casts to 120,
     * compares equal and gives "120", while 99.5 casts to 99, differs and gives "99.50".
     */
    private String formatPrice(double amount) {
        long intPart = (long) amount;
        if (amount == (double) intPart) {
            return String.format(Locale.CHINA, "%d", intPart);
        }
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    /**
     * Picks renewal pricing when the apply record's examType is 1, or else when willExamType is 1.
     * An apply record with examType 0 therefore still yields the renewal price if willExamType is
     * 1.
     */
    private double getFeeAmount() {
        if (exam == null) return 0;
        // 已报名且类型为换证，使用换证价格
        if (exam.getApply() != null && exam.getApply().getExamType() == 1) {
            return exam.getRenewalPrice();
        }
        // 拟报名类型为换证也使用换证价格
        if (exam.getWillExamType() == 1) {
            return exam.getRenewalPrice();
        }
        // 其余使用初次培训价格
        return exam.getFirstTimePrice();
    }

    private String getPriceText() {
        return formatPrice(getFeeAmount()) + "元";
    }

    /**
     * pageType 3 overrides the type-based label. Otherwise the prefix comes from the apply
     * record's examType, or from willExamType when there is no record. The amount always comes
     * from getFeeAmount.
     */
    private String getPayButtonText() {
        if (pageType == 3) { return "立即缴费￥" + formatPrice(getFeeAmount()); }
        int type = 0;
        if (exam != null && exam.getApply() != null) {
            type = exam.getApply().getExamType();
        } else if (exam != null) {
            type = exam.getWillExamType();
        }
        return type == 1 ? "换证培训￥" + formatPrice(getFeeAmount()) : "初次培训￥" + formatPrice(getFeeAmount());
    }

    /**
     * The first match wins. isEnrolled is tested before needsPayment because both read the same
     * payStatus, with opposite meanings.
     */
    private String getEnrollStatusText() {
        if (isEnrolled()) return "已报名";
        if (needsPayment()) return "待缴费";
        if (isAwaitingReview()) return "审核中";
        if (isRejected()) return "已驳回";
        return "未报名";
    }

    private boolean isEnrolled() {
        return exam != null && exam.getApply() != null && exam.getApply().getPayStatus() != 0;
    }

    /**
     * Runs on every resume. It creates a new LoadingDialog before the null check, so the network
     * methods always have a dialog. The exam branch (pageType 2) shows the exam end date in both
     * time views and hides the pay bar. The enrollment branch shows the enrollment and study date
     * ranges, plus fee, status and rejection rows.
     */
    private void bindExamDetails() {
        loadingDialog = new LoadingDialog(activityContext);
        if (exam == null) return;
        title.setText(pageType == 2 ? "考试详情" : "报名详情");
        title1.setText(exam.getName());
        final String contentHtml = exam.getContent();
        if (contentHtml != null) {
            web_view.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
        }
        if (pageType == 2) { //考试界面
            if(exam!=null){
                time1.setText(DateUtils.convertDate(exam.getExamEndTime(), "yyyy/MM/dd"));
                time2.setText(DateUtils.convertDate(exam.getExamEndTime(), "yyyy/MM/dd"));
            }

            view_pay.setVisibility(View.GONE);
            title.setText("考试详情");
            title1.setText(exam.getName());
            if (exam != null && exam.getContent() != null) {
                web_view.loadDataWithBaseURL(null, exam.getContent(), "text/html", "utf-8", null);
            }
            // This branch calls exam.getApply() without a null check, so it expects an apply
            // record. Prices here are plain double concatenation, so 120.0 shows as "120.0元", not
            // through formatPrice.
            if (exam.getApply().getExamType() == 0) {
                price_title.setText("初次报名费用：");
                price.setText(exam.getFirstTimePrice() + "元");
                payAmount = exam.getFirstTimePrice();
            } else if (exam.getApply().getExamType() == 1) {
                price_title.setText("换证报名费用：");
                price.setText(exam.getRenewalPrice() + "元");
                payAmount = exam.getRenewalPrice();
            }
            baomingjiezhi.setVisibility(View.GONE);
            baomingjiezhi_.setVisibility(View.GONE);
        } else { //报名界面
            view_pay.setVisibility(View.VISIBLE);
            money.setVisibility(View.GONE);
            // 时间1为报名时间，时间2为考试时间
            time1.setText(DateUtils.convertDate(exam.getEnrollStartTime() ,"yyyy/MM/dd") + "～" + DateUtils.convertDate(exam.getEnrollEndTime() ,"yyyy/MM/dd"));
            time2_desc.setText("理论学习时间：");
            time2.setText(DateUtils.convertDate(exam.getExamStartTime() ,"yyyy/MM/dd") + "～" + DateUtils.convertDate(exam.getExamEndTime() ,"yyyy/MM/dd"));
            
            // Returns early, so the status and rejection rows keep whatever they showed before,
            // and payAmount is not recomputed.
            if (isTeacherTrain()) {
                baomingxinxi_layout.setVisibility(View.GONE);
                price.setText("");
                updatePayButtonSimple();
                return;
            }
            
            baomingxinxi_layout.setVisibility(View.VISIBLE);
            baomingfeiyong_.setVisibility(View.VISIBLE);
            baomingfeiyong.setVisibility(View.VISIBLE);
            price_title.setText("报名费用：");
            payAmount = getFeeAmount();
            price.setText(getPriceText());
            baomingstate_word.setText(getEnrollStatusText());
            // Compares against the string getEnrollStatusText returns for isRejected, which turns
            // the status red only in the rejected state.
            if("已驳回".equals(getEnrollStatusText())){
                baomingstate_word.setTextColor(getResources().getColor(R.color.failRed));
            }else{
                baomingstate_word.setTextColor(getResources().getColor(R.color.black_word));
            }

            if(isRejected()){
                dismissreason_layout.setVisibility(View.VISIBLE);
                dismissreason_line.setVisibility(View.VISIBLE);
                dismissreason_word.setTextColor(getResources().getColor(R.color.failRed));
                // A null enrollCheck, or a null or blank reason, shows "无".
                String reason = enrollCheck != null ? enrollCheck.getFailReason() : "";
                dismissreason_word.setText(reason == null || reason.trim().isEmpty() ? "无" : reason);
            }else{
                dismissreason_layout.setVisibility(View.GONE);
                dismissreason_line.setVisibility(View.GONE);
                dismissreason_word.setTextColor(getResources().getColor(R.color.black_word));
                dismissreason_word.setText("");
            }
            updatePayButton();
        }
    }

    @OnClick({R.id.back, R.id.to_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.to_pay:
                // Repeats the button's disabled cases, so a tap does nothing unless the window is
                // open and the user is neither awaiting review nor enrolled. When payment is due,
                // the material-requirement request is skipped.
                if (enrollState == 1 && !isAwaitingReview() && !isEnrolled()) {
                    // 需要缴费则直接弹出缴费窗口，否则先检查报名资料要求
                    if (needsPayment()) {
                        verifyAuthAndShowPay();
                    } else {
                        checkMaterialsAndEnroll();
                    }
                }
                break;
        }
    }

    /**
     * Expects a non-null "exam" Serializable extra, since getEnrollCheck is called on it directly.
     * JavaScript is enabled for the exam's HTML content. View binding is deferred to onResume,
     * which always follows onCreate, so enrollState is ready before the first bindExamDetails.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_spclist);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        activityContext = this;
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        Intent intent = getIntent();
        exam = (Exam) intent.getSerializableExtra("exam");
        enrollCheck = exam.getEnrollCheck();
        pageType = intent.getIntExtra("type", 1);
        majorType = intent.getIntExtra("majorType", 1);
        updateEnrollState();

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        bindExamDetails();
    }
}
