/*
 * Exercises the learning hub and the screens reached from it: the exam notice, question web pages
 * and their JavaScript bridge, question libraries, the type-driven lists, paper upload and the
 * certificate. hub sets up a profile and clears the session's current exam. It then waits until
 * the hub has loaded the exam for the given erId, so later steps can read it from
 * UserSession.instance. Tests that change a backend apply's flowStatus restore it to 0 in a
 * finally block, so the change does not leak into other tests.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.Tests;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import data.UserSession;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import java.io.File;

/** The learning hub and what opens from it. */
public class LearningTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static LearningActivity hub(String phone, int erId, int majorType) {
        profile(phone);
        // Clearing first makes the wait below see a fresh load, not an exam left over from an
        // earlier test.
        UserSession.instance.setCurrentExam(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningActivity.class)
                .putExtra("erId", erId).putExtra("majorType", majorType);
        LearningActivity hub = Robolectric.buildActivity(LearningActivity.class, intent).setup().get();
        waitFor(() -> UserSession.instance.getCurrentExam() != null && UserSession.instance.getCurrentExam().getErId() == erId);
        return hub;
    }

    /** A picture served by the backend, as a certificate image would be. */
    private static String servedPicture() {
        // Encodes a 30 by 20 solid green bitmap as PNG and stores it on the backend as cert.png.
        // Whatever storeFile returns is then used as the image's URL.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return backend.storeFile("cert.png", png.toByteArray());
    }

    @Test
    public void hubShowsTheExamPickedByErIdAndItsActions() {
        LearningActivity hub = hub("13800000001", 1, 0);
        assertEquals("2027年重症护理专科培训", text(hub, R.id.majorName));
        // The status text is filled after loading; the prefix check avoids depending on the
        // remaining amount.
        waitFor(() -> text(hub, R.id.tv_exam_status).startsWith("还需"));
        // At flowStatus 0, btn_exam is hidden but keeps its space, INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.btn_exam).getVisibility());
        assertFalse(hub.findViewById(R.id.button).isShown());
        assertFalse(hub.findViewById(R.id.button3).isShown());
        assertTrue(hub.findViewById(R.id.kaoshi).isShown());
        assertFalse(hub.findViewById(R.id.kaoshi2).isShown());
        // Copying the hub's intent with majorType 3 gives a hub for the same exam. That hub hides
        // jiaocai and tv_learn_hours and shows kaoshi2 in place of kaoshi.
        Intent teacher = new Intent(hub.getIntent()).putExtra("majorType", 3);
        LearningActivity teacherHub = Robolectric.buildActivity(LearningActivity.class, teacher).setup().get();
        assertFalse(teacherHub.findViewById(R.id.jiaocai).isShown());
        assertFalse(teacherHub.findViewById(R.id.tv_learn_hours).isShown());
        assertTrue(teacherHub.findViewById(R.id.kaoshi2).isShown());

        click(hub.findViewById(R.id.jiaocai));
        // On the ordinary hub, jiaocai only raises a toast instead of opening a screen.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("暂未开启"));
        click(hub.findViewById(R.id.qunliao));
        Intent chat = opened(hub);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the exam's room id under the userId key.
        assertEquals("room1", chat.getStringExtra("userId"));
        click(hub.findViewById(R.id.tv_exam_detail));
        Intent detail = opened(hub);
        // The detail screen gets type 2 and the whole exam as a Serializable extra, identified
        // here by erId 1.
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals(1, ((Exam) detail.getSerializableExtra("exam")).getErId());
    }

    @Test
    public void rejectedPaperIsUploadedAgainFromTheHub() {
        JsonObject flow = backend.row("applies", "13800000001", 1).getAsJsonObject("flowStatus");
        // Status 10 shows the rejected-paper message, and btn_exam then leads to the paper upload
        // screen.
        flow.addProperty("status", 10);
        try {
            LearningActivity hub = hub("13800000001", 1, 0);
            waitFor(() -> "很遗憾，您的论文被驳回".equals(text(hub, R.id.tv_exam_status)));
            click(hub.findViewById(R.id.btn_exam));
            assertEquals(UploadLunWenActivity.class.getName(), opened(hub).getComponent().getClassName());
        } finally {
            flow.addProperty("status", 0);
        }
    }

    @Test
    public void formalNoticeThenTheExamPage() {
        hub("13800000001", 1, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class)
                .putExtra("currentExam", UserSession.instance.getCurrentExam()).putExtra("majorType", 0);
        ExamDetailActivity notice = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        // title1 to title4 show the major, question count, duration and pass rate.
        waitFor(() -> "100题".equals(text(notice, R.id.title2)));
        assertEquals("重症护理", text(notice, R.id.title1));
        assertEquals("90分钟", text(notice, R.id.title3));
        assertEquals("70%", text(notice, R.id.title4));
        click(notice.findViewById(R.id.begin_exam));
        // Starting the exam passes type exam and the erId on to the question page.
        Intent exam = opened(notice);
        assertEquals("exam", exam.getStringExtra("type"));
        assertEquals(1, exam.getIntExtra("erId", 0));
    }

    private static QuestionWebActivity page(Intent extras) {
        // Keeps every given extra and only retargets the intent at QuestionWebActivity.
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), QuestionWebActivity.class);
        return Robolectric.buildActivity(QuestionWebActivity.class, intent).setup().get();
    }

    private static String url(QuestionWebActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void questionPagesCarryTokenAndIdsAndTheBridgeWorks() throws Exception {
        signedIn("13800000001");
        // Every question URL must carry this stored session token.
        String token = app.util.SpUtils.getString2(RuntimeEnvironment.getApplication(), "token");
        QuestionWebActivity exam = page(new Intent().putExtra("type", "exam").putExtra("erId", 1).putExtra("majorType", 0));
        // Each type builds its own route and parameter order. exam puts source before erId, and
        // moni adds ptId and answerType. tiku puts libId and answerType first, record puts erId
        // before source and ends with showCert, and invoice carries only token and source.
        assertEquals("https://exam.example/#/appFormalExam?token=" + token + "&source=Android&erId=1", url(exam));
        assertEquals("https://exam.example/#/appMockExam?token=" + token + "&ptId=7&answerType=1&source=Android&erId=1",
                url(page(new Intent().putExtra("type", "moni").putExtra("ptId", 7).putExtra("answerType", 1).putExtra("erId", 1))));
        QuestionWebActivity tiku = page(new Intent().putExtra("type", "tiku").putExtra("libId", "3").putExtra("answerType", 2));
        assertEquals("https://exam.example/#/appPractice?token=" + token + "&libId=3&answerType=2&source=Android", url(tiku));
        // Without an answerType extra, tiku writes 0, and qcrId 5 is appended as eqId.
        assertEquals("https://exam.example/#/appPractice?token=" + token + "&libId=3&answerType=0&source=Android&eqId=5",
                url(page(new Intent().putExtra("type", "tiku").putExtra("libId", "3").putExtra("qcrId", 5))));
        assertEquals("https://exam.example/#/appFormalExam?token=" + token + "&erId=1&source=Android&showCert=true",
                url(page(new Intent().putExtra("type", "record").putExtra("erId", 1).putExtra("showCert", true))));
        assertEquals("https://exam.example/#/invoice?token=" + token + "&source=Android", url(page(new Intent().putExtra("type", "invoice"))));

        // The object registered as androidJs is called directly, as the page's script would call
        // it.
        QuestionWebActivity.JsBridge bridge = (QuestionWebActivity.JsBridge) shadowOf((WebView) exam.findViewById(R.id.web_view)).getJavascriptInterface("androidJs");
        // From the exam page, going back relaunches LearningActivity with CLEAR_TOP. From the
        // practice page it finishes the activity instead.
        bridge.goBack();
        Intent back = opened(exam);
        assertEquals(LearningActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ((QuestionWebActivity.JsBridge) shadowOf((WebView) tiku.findViewById(R.id.web_view)).getJavascriptInterface("androidJs")).goBack();
        // Idling the main looper lets the finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tiku.isFinishing());

        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Only DCIM is created here. The test then waits until DCIM/Camera holds exactly one
        // non-empty file saved from the served picture.
        camera.getParentFile().mkdirs();
        bridge.saveCertImg(servedPicture());
        waitFor(() -> camera.list() != null && camera.list().length == 1 && new File(camera, camera.list()[0]).length() > 0);
    }

    @Test
    public void librariesListEnrolledFirstAndOpenTheirQuestions() {
        signedIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamLibListActivity.class).putExtra("majorType", 0);
        ExamLibListActivity screen = Robolectric.buildActivity(ExamLibListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.exam_lib_rv);
        // Two libraries are listed, with the enrolled one in row 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("重症护理题库", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_exam_name)).getText().toString());

        // Row 1 first shows a prompt; confirming it opens the enrolment list rather than
        // questions.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ExamSpeListActivity.class.getName(), opened(screen).getComponent().getClassName());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Row 0 opens a dialog: point3 selects answerType 2, and beginning launches the questions
        // with libId 1 as a string.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.point3) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.point3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.beginning));
        Intent questions = opened(screen);
        assertEquals("1", questions.getStringExtra("libId"));
        assertEquals(2, questions.getIntExtra("answerType", -1));
    }

    private static ListActivity list(int type) {
        // Every list is for erId 1; the type extra picks which kind is shown, as the test below
        // checks for types 1, 2, 3 and 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("type", type).putExtra("erId", 1);
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    private static View firstRow(ListActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.list);
        // Waits for at least one row, then lays the list out so row 0 has a bound holder.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listsShowCertificationsMajorsMockTestsAndTrainings() {
        hub("13800000001", 1, 0);
        assertEquals("NO.2026001", ((TextView) firstRow(list(1)).findViewById(R.id.nav_title)).getText().toString());
        ListActivity majors = list(2);
        assertEquals("重症护理", ((TextView) firstRow(majors).findViewById(R.id.nav_title)).getText().toString());
        assertEquals(2, ((RecyclerView) majors.findViewById(R.id.list)).getAdapter().getItemCount());
        // next on the first major opens ExamSpeListActivity, built here from that launch. For this
        // enrolled major, title3 must show the enrolled text.
        click(firstRow(majors).findViewById(R.id.next));
        ExamSpeListActivity enrol = Robolectric.buildActivity(ExamSpeListActivity.class, opened(majors)).setup().get();
        assertEquals("已报名", ((TextView) enrol.findViewById(R.id.title3)).getText().toString());
        assertEquals("模拟考试一", ((TextView) firstRow(list(3)).findViewById(R.id.nav_title)).getText().toString());
        assertEquals("2027年重症护理专科培训", ((TextView) firstRow(list(5)).findViewById(R.id.title1)).getText().toString());
        JsonObject flow = backend.row("applies", "13800000001", 1).getAsJsonObject("flowStatus");
        // Status 11 turns the training row's tip into the view-certificate text; finally restores
        // it to 0.
        flow.addProperty("status", 11);
        try {
            assertEquals("状态：查看证书", ((TextView) firstRow(list(5)).findViewById(R.id.tip_view)).getText().toString());
        } finally {
            flow.addProperty("status", 0);
        }
    }

    @Test
    public void paperUploadLinkIsCopied() {
        signedIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadLunWenActivity.class).putExtra("ftId", 1);
        UploadLunWenActivity screen = Robolectric.buildActivity(UploadLunWenActivity.class, intent).setup().get();
        // The link is loaded with ftId 1 in its path, so the test waits for it before copying.
        waitFor(() -> text(screen, R.id.url_link).startsWith("https://upload.example/papers/1/"));
        click(screen.findViewById(R.id.copy_url));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must match the shown link exactly.
        assertEquals(text(screen, R.id.url_link), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void passedResultOpensTheCertificateWhichSaves() {
        String picture = servedPicture();
        // A passed result: score 88 against pass score 60, flowStatus 11, and a certificate whose
        // URL is the served picture.
        Tests tests = new Gson().fromJson("{\"score\":88,\"passScore\":60,\"flowStatus\":11,\"questionNum\":100,"
                + "\"major\":{\"name\":\"重症护理\"},\"exam\":{\"examType\":1,\"examEndTime\":\"2027-05-01 11:00:00\"},"
                + "\"apply\":{\"examType\":0},\"certificate\":{\"certificateUrl\":\"" + picture + "\"}}", Tests.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAnswerActivity.class).putExtra("testDetail", tests).putExtra("can_test", 0);
        TestAnswerActivity result = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup().get();
        // The score is shown as a float, so 88 reads as 88.0.
        assertEquals("88.0", text(result, R.id.glode));
        assertEquals("恭喜您，通过了本次考试", text(result, R.id.tip));
        click(result.findViewById(R.id.sure));
        // sure passes the certificate URL on unchanged as certificate_url.
        Intent certificate = opened(result);
        assertEquals(picture, certificate.getStringExtra("certificate_url"));

        // Creates DCIM for the save. The test then waits for the certificate image to load before
        // tapping sure, which must confirm with the saved-to-album toast.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        CertificateActivity screen = Robolectric.buildActivity(CertificateActivity.class, certificate).setup().get();
        ImageView image = screen.findViewById(R.id.certificate);
        waitFor(() -> image.getDrawable() != null);
        click(screen.findViewById(R.id.sure));
        assertEquals("证书已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
