/*
 * Drives enrolment and payment under Robolectric: the enrolment page's state label, the real-name
 * check and agreement popup, the materials upload, the invoice form and the pay screen with its
 * app and WeChat paths. Most tests reach the enrolment page through the hot-exam list, chain each
 * started intent into the next screen, and check the label or the rows the test backend stores.
 * The fake pay classes hold static switches that decide whether a payment looks successful;
 * unpaid() puts them back after each test, and the tests set the backend's pay way and paid flags
 * directly.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import android.app.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;

/** Enrolment page, materials, invoice, payment, signed up. */
public class EnrolmentAndPaymentTest extends AppTest {

    @After
    public void unpaid() {
        // PayTask.resultStatus and WXAPIFactory.installed are static and shared by all tests, so
        // they are reset after each one; otherwise a test that sets installed to true would leak
        // into the next.
        PayTask.resultStatus = "6001";
        WXAPIFactory.installed = false;
    }

    /** The enrolment page of the exam a user taps in the hot-exam list of this major type. */
    private static ExamSpeListActivity enrolmentPage(int majorType) {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HotExamListActivity.class).putExtra("majorType", majorType);
        HotExamListActivity hot = Robolectric.buildActivity(HotExamListActivity.class, list).setup().get();
        RecyclerView rows = hot.findViewById(R.id.hotRecyclerView);
        // The hot list fills asynchronously, so the test waits for at least one item.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // The enrolment page is built from the intent the tapped row started, so it gets exactly
        // the extras the list passes.
        return Robolectric.buildActivity(ExamSpeListActivity.class, shadowOf(hot).getNextStartedActivity()).setup().get();
    }

    private static String button(ExamSpeListActivity page) {
        // title3 holds the page's state label, which every state check compares.
        return ((TextView) page.findViewById(R.id.title3)).getText().toString();
    }

    private static ExamSpeListActivity page(String examJson, int majorType) {
        // The Exam comes from JSON only, so each enrolment state can be set through its JSON
        // fields alone.
        Exam exam = new Gson().fromJson(examJson, Exam.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamSpeListActivity.class)
                .putExtra("exam", exam).putExtra("majorType", majorType);
        return Robolectric.buildActivity(ExamSpeListActivity.class, intent).setup().get();
    }

    @Test
    public void enrolmentPageStateFollowsWindowCheckAndApply() {
        // Shared fields: an enrolment window that is open now and a firstTimePrice of 100.
        String open = "\"name\":\"E\",\"erId\":9,\"firstTimePrice\":100,\"enrollStartTime\":\"2026-01-01 00:00:00\",\"enrollEndTime\":\"2099-01-01 00:00:00\"";
        assertEquals("立即报名", button(page("{" + open + "}", 0)));
        // A window that has already closed gives the ended label, with no check or apply present.
        assertEquals("报名已结束", button(page("{\"name\":\"E\",\"erId\":9,\"enrollStartTime\":\"2020-01-01 00:00:00\",\"enrollEndTime\":\"2020-02-01 00:00:00\"}", 0)));
        // An enrollCheck with status 0 shows the pending-review label.
        assertEquals("已报名，审核中", button(page("{" + open + ",\"enrollCheck\":{\"status\":0}}", 0)));
        // Status 2 means rejected: the label offers to enrol again and failReason appears in
        // dismissreason_word.
        ExamSpeListActivity rejected = page("{" + open + ",\"enrollCheck\":{\"status\":2,\"failReason\":\"证书不清晰\"}}", 0);
        assertEquals("重新报名", button(rejected));
        assertEquals("证书不清晰", ((TextView) rejected.findViewById(R.id.dismissreason_word)).getText().toString());
        // An apply with payStatus 0 shows the first-training price, built from firstTimePrice 100.
        assertEquals("初次培训￥100", button(page("{" + open + ",\"apply\":{\"payStatus\":0}}", 0)));
        // payStatus 1 shows the plain enrolled label.
        assertEquals("已报名", button(page("{" + open + ",\"apply\":{\"payStatus\":1}}", 0)));
    }

    @Test
    public void enrolingChecksRealNameThenOpensTheInvoiceForm() {
        profile("13800000002");
        // This profile lacks real-name certification, so tapping pay stops with a toast and no
        // popup.
        ExamSpeListActivity notCertified = enrolmentPage(1);
        click(notCertified.findViewById(R.id.to_pay));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        profile("13800000003");
        ExamSpeListActivity page = enrolmentPage(1);
        click(page.findViewById(R.id.to_pay));
        // For a certified profile the agreement popup appears asynchronously, and agreeing opens
        // the invoice form.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.button_agree));
        Intent invoice = opened(page);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(2, invoice.getIntExtra("erId", 0));
        // The form gets erId 2 and money 800.0, compared as a double within 0.001.
        assertEquals(800.0, invoice.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void teacherTrainingAppliesDirectly() {
        profile("13800000005");
        // Teacher training of majorType 3 skips the invoice: after agreeing, the page finishes by
        // itself.
        ExamSpeListActivity page = enrolmentPage(3);
        assertEquals("2027年护理师资培训", ((TextView) page.findViewById(R.id.title1)).getText().toString());
        click(page.findViewById(R.id.to_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_agree));
        waitFor(page::isFinishing);
        // The apply for erId 5 is stored already paid, with payStatus 1.
        assertEquals(1, backend.row("applies", "13800000005", 5).get("payStatus").getAsInt());
    }

    @Test
    public void materialsAreUploadedAndTheCheckAwaitsReview() throws IOException {
        profile("13800000003");
        ExamSpeListActivity page = enrolmentPage(2);
        // For majorType 2 the pay button opens the materials form instead of the popup.
        click(page.findViewById(R.id.to_pay));
        Intent materials = opened(page);
        assertEquals(RegistrationInforActivity.class.getName(), materials.getComponent().getClassName());
        RegistrationInforActivity form = Robolectric.buildActivity(RegistrationInforActivity.class, materials).setup().get();
        // The application-form panel appears after loading, while the primary-certificate panel
        // stays hidden for this exam.
        waitFor(() -> form.findViewById(R.id.lv_application_form).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.lv_primary_certi).getVisibility());
        // Submitting before uploading the application form is refused with a toast.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请上传培训申请表", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.iv_application_form));
        pickFromAlbum(form, photo("form.jpg"));
        // The upload finishes asynchronously; the success toast marks the end.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.picc_work_year)).setText("5");
        click(form.findViewById(R.id.tv_submit));
        // Submitting returns to the enrolment page, rebuilt here from that intent, now pending
        // review.
        ExamSpeListActivity again = Robolectric.buildActivity(ExamSpeListActivity.class, opened(form)).setup().get();
        assertEquals("已报名，审核中", button(again));

        // The backend decision uses status 2, the same status that gives the re-enrol label on the
        // page built from JSON.
        backend.decideEnrollCheck("13800000003", 3, 2, "申请表不完整");
        assertEquals("重新报名", button(enrolmentPage(2)));
    }

    /** Through the invoice form to the pay screen of a new apply; returns that pay screen. */
    private ActivityController<PayActivity> invoiceToPay(String phone, int erId) {
        profile(phone);
        Intent form = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("erId", erId).putExtra("money", 800.0).putExtra("name", "2027年伤口造口专项培训");
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, form).setup().get();
        // radio_button2 makes the recipient email required.
        click(invoice.findViewById(R.id.radio_button2));
        click(invoice.findViewById(R.id.invoice_submit));
        assertEquals("请填写收票人邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.invoice_ele)).setText("nurse");
        click(invoice.findViewById(R.id.invoice_submit));
        // "nurse" passes the empty check but fails the format check, and no screen is started.
        waitFor(() -> "收票人邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(invoice).peekNextStartedActivity());
        ((EditText) invoice.findViewById(R.id.invoice_ele)).setText("nurse@example.com");
        click(invoice.findViewById(R.id.invoice_submit));
        // A valid email opens PayActivity with the exam name as title.
        Intent pay = opened(invoice);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2027年伤口造口专项培训", pay.getStringExtra("title"));
        return Robolectric.buildActivity(PayActivity.class, pay).setup();
    }

    /** Taps pay and confirms the notice. */
    private static void pay(PayActivity screen) throws InterruptedException {
        Thread.sleep(1100);
        click(screen.findViewById(R.id.to_pay));
        // The payment goes on after the notice's negative button, as the tests that follow show.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        click(notice.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void invoiceThenAlipayStaysUnpaidUntilThePaymentGoesThrough() throws Exception {
        ActivityController<PayActivity> controller = invoiceToPay("13800000006", 2);
        PayActivity screen = controller.get();
        // arId comes as a string extra and is parsed to match the backend's int id.
        int arId = Integer.parseInt(screen.getIntent().getStringExtra("arId"));
        // The invoice row already holds the email before any payment.
        assertEquals("nurse@example.com", backend.row("invoices", "13800000006", 2).get("email").getAsString());

        pay(screen);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The first payment opens a view intent to the payment app, and the order stays unpaid.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        // Coming back to the screen rechecks the order: the button is enabled again and no result
        // screen starts.
        controller.pause().resume();
        waitFor(() -> screen.findViewById(R.id.to_pay).isEnabled());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        pay(screen);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        shadowOf(screen).getNextStartedActivity();
        // This time the backend marks the order paid before the return, so the check opens
        // SignUpActivity.
        backend.markPaid(arId);
        controller.pause().resume();
        Intent signedUp = opened(screen);
        assertEquals(SignUpActivity.class.getName(), signedUp.getComponent().getClassName());
    }

    @Test
    public void paidFlagIsReadFromBooleansNumbersAndText() throws Exception {
        // The private getJsonBoolean is called by reflection on a bare PayActivity, never set up,
        // with a default of false.
        Method paid = PayActivity.class.getDeclaredMethod("getJsonBoolean", JsonObject.class, String.class, boolean.class);
        paid.setAccessible(true);
        PayActivity screen = new PayActivity();
        // True, 1, "1" and "true" all read as paid.
        for (String json : new String[]{"{\"paid\":true}", "{\"paid\":1}", "{\"paid\":\"1\"}", "{\"paid\":\"true\"}"}) {
            assertEquals(json, true, paid.invoke(screen, JsonParser.parseString(json).getAsJsonObject(), "paid", false));
        }
        // False, 0 and "0" read as unpaid, and a missing key falls back to the default false.
        for (String json : new String[]{"{\"paid\":false}", "{\"paid\":0}", "{\"paid\":\"0\"}", "{}"}) {
            assertEquals(json, false, paid.invoke(screen, JsonParser.parseString(json).getAsJsonObject(), "paid", false));
        }
    }

    @Test
    public void appPayAnswersUnpaidUnlessTheTestSaysPaid() throws Exception {
        // Pay way 0 switches the backend to app payment for this test; it is set back to 1 at the
        // end.
        backend.setPayWay(0);
        ActivityController<PayActivity> controller = invoiceToPay("13800000001", 2);
        PayActivity screen = controller.get();
        pay(screen);
        // The app-pay answer is unpaid, so a failure toast shows and the button can be pressed
        // again.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.to_pay).isEnabled());

        // WeChat is chosen while WXAPIFactory.installed is false, so it cannot start and no screen
        // opens.
        click(screen.findViewById(R.id.weChat));
        pay(screen);
        waitFor(() -> "拉起微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.to_pay).isEnabled());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        WXAPIFactory.installed = true;
        pay(screen);
        // With WeChat installed, the button stays disabled while the payment waits for its answer.
        waitFor(() -> !screen.findViewById(R.id.to_pay).isEnabled());
        Intent wechat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("_wxapi_baseresp_errcode", 0);
        // A WeChat result with error code 0 lets the pay screen open SignUpActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        assertEquals(SignUpActivity.class.getName(), opened(screen).getComponent().getClassName());
        backend.setPayWay(1);
    }

    @Test
    public void signedUpRefreshesTheHomeTabAndCloses() throws Exception {
        profile("13800000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.hotZTRecyclerView);
        click(row(hot, 1, 0));
        assertEquals(ExamSpeListActivity.class.getName(), opened(main).getComponent().getClassName());
        // The adapter instance is kept so a reload of the home tab can be seen as a new adapter.
        RecyclerView.Adapter<?> before = hot.getAdapter();

        // A new apply for erId 3 is made through the invoice form and marked paid in the backend,
        // without using the pay screen.
        backend.markPaid(Integer.parseInt(invoiceToPay("13800000006", 3).get().getIntent().getStringExtra("arId")));
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // go_study closes the sign-up screen, and the home hot list reloads.
        click(screen.findViewById(R.id.go_study));
        assertTrue(screen.isFinishing());
        waitFor(() -> hot.getAdapter() != before);
        // After the reload, the same row opens LearningActivity instead of the enrolment page.
        click(row(hot, 1, 0));
        Intent learning = opened(main);
        assertEquals(LearningActivity.class.getName(), learning.getComponent().getClassName());
        TextView status = Robolectric.buildActivity(LearningActivity.class, learning).setup().get().findViewById(R.id.tv_exam_status);
        // The exam status text is filled asynchronously and must start with the remaining-time
        // prefix.
        waitFor(() -> status.getText().toString().startsWith("还需"));
    }
}
