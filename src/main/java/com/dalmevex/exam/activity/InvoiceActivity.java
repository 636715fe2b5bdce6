/*
 * Collects invoice details for one exam registration, then chains two POST requests, one saving
 * the invoice and one creating an enrollment application, before opening the payment screen.
 * onCreate reads erId, the exam name and the amount from the Intent, shows the amount and
 * registers the invoice-type listener. loadInvoiceInfo then prefills the form from any saved
 * invoice. The radio group listener, onInvoiceTypeChanged, is the only writer of invoiceType and
 * switches the form between the unit and personal layouts. submitInvoice validates against that
 * field and posts the form, and on success createApply starts PayActivity and finishes this
 * screen; one loading dialog spans both chained requests.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.error.ANError;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Apply;
import com.dalmevex.exam.entity.InvoiceDetail;

import app.dialog.LoadingDialog;
import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class InvoiceActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.invoice_money)
    TextView invoice_money;
    @BindView(R.id.job_list)
    RadioGroup job_list;
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;
    @BindView(R.id.invoice_unit_title)
    TextView invoice_unit_title;
    @BindView(R.id.invoice_unit)
    EditText invoice_unit;
    @BindView(R.id.invoice_num)
    EditText invoice_num;
    @BindView(R.id.invoice_ele)
    EditText invoice_ele;
    @BindView(R.id.invoice_address)
    EditText invoice_address;
    @BindView(R.id.invoice_phone)
    EditText invoice_phone;
    @BindView(R.id.invoice_account)
    EditText invoice_account;
    @BindView(R.id.invoice_bank)
    EditText invoice_bank;
    @BindView(R.id.invoice_submit)
    TextView invoice_submit;
    @BindView(R.id.invoice_more_layout)
    LinearLayout invoice_more_layout;
    @BindView(R.id.invoice_more_content)
    LinearLayout invoice_more_content;
    @BindView(R.id.invoice_num_layout)
    LinearLayout invoice_num_layout;
    @BindView(R.id.invoice_num_line)
    View invoice_num_line;

    Context context;

    /**
     * Empty until a radio button is checked; "0" means a unit invoice and "1" a personal one, and
     * submitInvoice refuses to send while it is empty.
     */
    private String invoiceType = "";

    /**
     * Enrollment record id from the Intent, 0 when absent; it is sent with both the invoice
     * request and the apply request.
     */
    private int erId;
    private String examName;
    /**
     * Amount from the Intent. This value, not the amount loaded from the server, is posted with
     * the invoice and passed to PayActivity.
     */
    private double money;
    LoadingDialog loadingDialog;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_invoice);
            ButterKnife.bind(this);
            StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
            context = this;
            initViews();
            // 加载发票信息
            loadInvoiceInfo();
        }

        private void initViews() {
            loadingDialog= new LoadingDialog(this);
            // 获取传递过来的参数
            Intent intent = getIntent();
            erId = intent.getIntExtra("erId", 0);
            examName = intent.getStringExtra("name");
            money = intent.getDoubleExtra("money", 0.0d);

            // 设置金额显示（使用SpannableString实现小字号货币符号）
            SpannableString spannableString = new SpannableString("¥"+formatMoney(money));
            // The span covers index 0 to 1, only the ¥ sign, and draws it at 72% of the text size;
            // for money 1000.0 the label reads ¥1000.
            spannableString.setSpan(
                    new RelativeSizeSpan(0.72f),
                    0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            invoice_money.setText(spannableString);
        // Registered before loadInvoiceInfo runs, so the setChecked calls in its response go
        // through onInvoiceTypeChanged and set invoiceType.
        job_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onInvoiceTypeChanged(checkedId);
            }
        });
    }

        /**
         * 格式化金额显示：去除无意义的尾随 0（例如 1000.00 -> 1000）
         * 如果传入的不是有效数字，则原样返回字符串形式。
         */
        private String formatMoney(Object money) {
            // Works through the value's string form. For example, 1000.0 becomes "1000.0", then
            // BigDecimal 1E+3 after stripping, and prints as "1000"; 1.0E7 is accepted with its
            // exponent and prints as 10000000. Text that BigDecimal rejects, such as "NaN", is
            // returned unchanged.
            if (money == null) return "0";
            try {
                // 将传入值解析为 BigDecimal 并去除尾随 0
                java.math.BigDecimal bd = new java.math.BigDecimal(String.valueOf(money)).stripTrailingZeros();
                // 使用 toPlainString 避免科学计数法
                return bd.toPlainString();
            } catch (Exception e) {
                // 解析失败则原样返回字符串
                return String.valueOf(money);
            }
        }

        /**
         * Fetches the invoice saved for erId and fills the form. A code other than 200 goes to the
         * API error handler. A 200 with no data leaves the form blank and invoiceType unset, and a
         * body that fails to parse changes nothing.
         */
        private void loadInvoiceInfo() {
            loadingDialog.show();
            AndroidNetworking.get("https://api.exam-service.example/app/invoice/invoice/invoice")
                    .addHeaders("token", SpUtils.getString2(this, "token"))
                    .addQueryParameter("erId", erId + "")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                @Override
                public void onError(ANError requestError) {
                    // 请求失败
                    loadingDialog.dismiss();
                    ErrorHandler.handleNetworkError(InvoiceActivity.this,requestError.getErrorDetail());
                }

                @Override
                public void onResponse(Response httpResponse, String responseBody) {
                    Log.e("InvoiceActivity ----- ","获取开票内容"+responseBody);

                    loadingDialog.dismiss();
                    // 解析响应数据
                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(responseBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getData() != null) {

                                InvoiceDetail invoiceDetail = GsonUtils.parseInvoiceDetail(resultBean.getData().toString());
                                // 处理发票信息
                                if (invoiceDetail.getInvoiceType()==0){
                                    // When this changes the checked button, the group listener
                                    // runs first and clears the unit name, so the server values
                                    // have to be set after this call.
                                    radio_button1.setChecked(true);
                                    invoice_unit.setText(invoiceDetail.getCompanyName());
                                    invoice_num.setText(invoiceDetail.getDutyParagraph());
                                    invoice_ele.setText(invoiceDetail.getEmail());
                                    invoice_address.setText(invoiceDetail.getAddress());
                                    invoice_phone.setText(invoiceDetail.getPhone());
                                    invoice_account.setText(invoiceDetail.getBankAccount());
                                    invoice_bank.setText(invoiceDetail.getBankName());
                                }else {
                                    // The listener already sets invoiceType to "1" and resets
                                    // these same views, so repeating them here leaves the same
                                    // personal layout.
                                    radio_button2.setChecked(true);
                                    invoice_num_line.setVisibility(View.GONE);
                                    invoice_more_layout.setVisibility(View.GONE);
                                    invoice_num_layout.setVisibility(View.GONE);
                                    invoice_more_content.setVisibility(View.GONE);
                                    invoice_unit_title.setText("个人名称");
                                    invoice_unit.setText("个人");
                                    invoice_unit.setEnabled(false);
                                }

                                // Email is filled for both invoice types, since the personal
                                // branch above sets no email.
                                invoice_ele.setText(invoiceDetail.getEmail());

                                // A server amount, when present, replaces the label built in
                                // initViews, using the same format and span; only the display
                                // changes.
                                if (invoiceDetail.getMoney()!=null){
                                    // 设置金额显示（使用SpannableString实现小字号货币符号）
                                    SpannableString spannableString = new SpannableString("¥"+formatMoney(invoiceDetail.getMoney()));
                                    spannableString.setSpan(
                                            new RelativeSizeSpan(0.72f),
                                            0, 1,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    );
                                    invoice_money.setText(spannableString);
                                }
                            }
                        } else {
                            // 处理错误
                            ErrorHandler.handleApiError(InvoiceActivity.this, resultBean.getMessage(), resultBean.getCode());
                        }
                    }
                }
            });
        }


        /**
         * A cleared group reports -1, which matches no case and leaves invoiceType as it was.
         * Switching to unit clears only the name box. Switching to personal clears the tax number,
         * address, phone, account and bank boxes but keeps the email.
         */
        private void onInvoiceTypeChanged(int checkedId) {

            switch (checkedId) {
                case R.id.radio_button1:
                    // 单位发票
                    if (radio_button1.isChecked()){
                        invoiceType = "0";
                        invoice_num_line.setVisibility(View.VISIBLE);
                        invoice_more_layout.setVisibility(View.VISIBLE);
                        invoice_num_layout.setVisibility(View.VISIBLE);
                        invoice_more_content.setVisibility(View.VISIBLE);
                        invoice_unit_title.setText("单位名称");
                        invoice_unit.setText("");
                        invoice_unit.setEnabled(true);
                    }

                    break;
                case R.id.radio_button2:
                    // 个人发票
                    if (radio_button2.isChecked()){
                        invoiceType = "1";
                        invoice_num_line.setVisibility(View.GONE);
                        invoice_more_layout.setVisibility(View.GONE);
                        invoice_num_layout.setVisibility(View.GONE);
                        invoice_more_content.setVisibility(View.GONE);
                        invoice_unit_title.setText("个人名称");
                        invoice_unit.setText("个人");
                        invoice_num.setText("");
                        invoice_address.setText("");
                        invoice_phone.setText("");
                        invoice_account.setText("");
                        invoice_bank.setText("");
                        invoice_unit.setEnabled(false);
                    }

                    break;
            }
        }

        /**
         * Checks run in order and the first blank field shows its message and stops. An empty
         * invoiceType stops at once, "0" needs the unit name, tax number and email, and any other
         * value needs only the email.
         */
        private void submitInvoice() {
            // 验证必填字段
            if ("".equals(invoiceType)){
                ToastUtils.showShort(context,"请选择发票类型");
                return;
            }else if ("0".equals(invoiceType)){
                if (TextUtils.isEmpty(invoice_unit.getText().toString())) {
                    ToastUtils.showShort(context,"请填写单位名称");
                    return;
                }

                if (TextUtils.isEmpty(invoice_num.getText().toString())) {
                    ToastUtils.showShort(context,"请填写纳税识别号");
                    return;
                }
                if (TextUtils.isEmpty(invoice_ele.getText().toString())) {
                    ToastUtils.showShort(context,"请填写收票人邮箱");
                    return;
                }
            }else {
                if (TextUtils.isEmpty(invoice_ele.getText().toString())) {
                    ToastUtils.showShort(context,"请填写收票人邮箱");
                    return;
                }
            }



            // 创建JSON对象
            JSONObject json = new JSONObject();
            try {
                json.put("invoiceType", invoiceType);
                // Each field is sent as its text, or as an empty string when blank. personName and
                // companyName both carry the name box, for example "个人" for a personal invoice.
                if (invoice_unit.getText().toString()!=null&&!invoice_unit.getText().toString().equals("")&&invoice_unit.getText().toString().length()!=0){
                    json.put("personName", invoice_unit.getText().toString());
                    json.put("companyName", invoice_unit.getText().toString());
                }else {
                    json.put("personName", "");
                    json.put("companyName","");
                }

                if (invoice_num.getText().toString()!=null&&!invoice_num.getText().toString().equals("")&&invoice_num.getText().toString().length()!=0){
                    json.put("dutyParagraph", invoice_num.getText().toString());
                }else {
                    json.put("dutyParagraph","");
                }

                if (invoice_ele.getText().toString()!=null&&!invoice_ele.getText().toString().equals("")&&invoice_ele.getText().toString().length()!=0){
                    json.put("email", invoice_ele.getText().toString());
                }else {
                    json.put("email","");
                }

                if (invoice_address.getText().toString()!=null&&!invoice_address.getText().toString().equals("")&&invoice_address.getText().toString().length()!=0){
                    json.put("address", invoice_address.getText().toString());
                }else {
                    json.put("address","");
                }

                if (invoice_phone.getText().toString()!=null&&!invoice_phone.getText().toString().equals("")&&invoice_phone.getText().toString().length()!=0){
                    json.put("phone", invoice_phone.getText().toString());
                }else {
                    json.put("phone","");
                }

                if (invoice_bank.getText().toString()!=null&&!invoice_bank.getText().toString().equals("")&&invoice_bank.getText().toString().length()!=0){
                    json.put("bankName", invoice_bank.getText().toString());
                }else {
                    json.put("bankName","");
                }

                if (invoice_account.getText().toString()!=null&&!invoice_account.getText().toString().equals("")&&invoice_account.getText().toString().length()!=0){
                    json.put("bankAccount", invoice_account.getText().toString());
                }else {
                    json.put("bankAccount","");
                }
                // Of these puts only this double can throw, when money is NaN or infinite; the
                // exception is then just logged, and the body goes out without erId.
                json.put("money", money);
                json.put("erId", erId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 显示加载动画
            loadingDialog.show();

            // 发送请求
            AndroidNetworking.post("https://api.exam-service.example/app/invoice/invoice/supplyInvoice")
                    .addHeaders("token", SpUtils.getString2(this, "token"))
                    .addJSONObjectBody(json)
                    .setContentType("application/json")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                @Override
                public void onError(ANError requestError) {
                    // 请求失败
                    loadingDialog.dismiss();
                    ErrorHandler.handleNetworkError(InvoiceActivity.this,requestError.getErrorDetail());
                }

                @Override
                public void onResponse(Response httpResponse, String responseBody) {
                    // 解析响应数据
                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(responseBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("resaaBean1","ddd"+responseBody);
                    // On success the dialog stays up and createApply dismisses it when the second
                    // request ends, so the two requests show as one wait.
                    if (resultBean != null && resultBean.getCode() == 200) {

                        // 创建申请
                         createApply(erId);
                    } else {
                        // The invoice was not saved: no apply, no payment.
                        loadingDialog.dismiss();
                        // A null resultBean means the body could not be parsed, and it is reported
                        // with a fixed message through the network error handler.
                        if (resultBean != null) {
                            ErrorHandler.handleApiError(InvoiceActivity.this, resultBean.getMessage(), resultBean.getCode());
                        } else {
                            ErrorHandler.handleNetworkError(InvoiceActivity.this, "发票信息提交失败");
                        }
                    }
                }
            });


        }

        /**
         * Posts erId to create the application. On code 200 the response data is read as an Apply,
         * and its arId, as a string, goes to PayActivity along with the Intent amount and the exam
         * name.
         */
        private void createApply(int erId) {
            // 创建JSON对象
            JSONObject json = new JSONObject();
            try {
                json.put("erId", erId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 发送请求
            AndroidNetworking.post("https://api.exam-service.example/app/exam/apply")
                    .addHeaders("token", SpUtils.getString2(context, "token"))
                    .setContentType("application/json")
                    .addJSONObjectBody(json)
                    .setPriority(Priority.MEDIUM)
                    .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                @Override
                public void onError(ANError requestError) {
                    // 请求失败
                    loadingDialog.dismiss();
                    ErrorHandler.handleNetworkError(context,requestError.getErrorDetail());
                }

                @Override
                public void onResponse(Response httpResponse, String responseBody) {
                    // Dismissed first so the dialog is gone on every outcome, including a parse
                    // failure that leaves resultBean null.
                    loadingDialog.dismiss();
                    // 解析响应数据
                    ResultBean resultBean = null;
                    try {
                        resultBean = GsonUtils.parseResultBean(responseBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200) {
                            // 申请成功
                            Gson gson = new Gson();
                            // The data's string form is parsed again as JSON into an Apply.
                            Apply apply = gson.fromJson(resultBean.getData().toString(), Apply.class);

                            // 跳转到支付界面
                            Intent intent = new Intent(InvoiceActivity.this, PayActivity.class);
                            intent.putExtra("arId", apply.getArId()+"");

                            intent.putExtra("money", money);
                            intent.putExtra("title",examName);
                            startActivity(intent);
                            // Finishing removes the invoice form from the back stack, so leaving
                            // the payment screen does not return here.
                            finish();

                        }else {

                                ErrorHandler.handleApiError(context, resultBean.getMessage(), resultBean.getCode());

                        }
                    }
                }
            });
        }

        /**
         * Called from the generated binding for both views, and the switch tells them apart by
         * view id.
         */
        @OnClick({R.id.iv_back, R.id.invoice_submit})
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.invoice_submit:
                    submitInvoice();
                    break;

            }
        }
}
