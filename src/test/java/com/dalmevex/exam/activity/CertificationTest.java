/*
 * Walks the certification and practical-skill screens end to end against the backend and checks
 * the records that result. Screens are chained the way the app chains them: open builds the next
 * screen from the intent opened took from the previous one, and results are handed back with
 * receiveResult. QR codes reach CaptureActivity as the data bitmap of a camera result. Backend
 * calls such as decideAuth and decideExpert take the reviewer's part, and tests that read
 * UserSession.currentUser load it with profile first.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.UserSession;
import com.dalmevex.exam.entity.CheckCategoryCheckRecord;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Certification, practical skills, checks and training bases. */
public class CertificationTest extends AppTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** In the picker dialog that is showing: choose this option and finish. */
    private static void choose(int option) {
        // Finds the first NumberPicker in the dialog's view tree, sets its value directly and taps
        // the finish label; option goes to setValue, so it must lie within the picker's value
        // range.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(option);
        click(picker.findViewById(R.id.tv_finish));
    }

    @Test
    public void firstRealNameCertificationGoesThroughThreeStepsToReview() throws Exception {
        // Uses profile rather than signedIn, since step two reads the name back from
        // UserSession.currentUser.
        profile("13800000002");
        ShiMingRzChoActivity choice = open(ShiMingRzChoActivity.class, new Intent());
        click(choice.findViewById(R.id.tv_first));
        ShiMingRzActivity one = open(ShiMingRzActivity.class, opened(choice));
        type(one, R.id.tv_realName, "李明");
        type(one, R.id.ev_identity, "37010219900101123X");
        // Gives half a second of looper time before the major selector is tapped, so the screen
        // has time to load what the picker lists.
        long loaded = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > loaded);
        click(one.findViewById(R.id.major_selector));
        choose(1);
        // Only the selfie is uploaded, so the next tap must stop at the missing identity photo.
        upload(one, R.id.iv_zipai, "selfie.jpg");
        click(one.findViewById(R.id.tv_next));
        // Read with no wait, because this check happens on the screen.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        upload(one, R.id.iv_shenfenz, "identity.jpg");
        click(one.findViewById(R.id.tv_next));

        ShiMingRz2Activity two = open(ShiMingRz2Activity.class, opened(one));
        assertEquals("李明", UserSession.currentUser.getRealName());
        click(two.findViewById(R.id.lv_edu));
        choose(2);
        // Education is chosen but there is no diploma yet, so the step is refused.
        click(two.findViewById(R.id.tv_next));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        upload(two, R.id.iv_biye, "diploma.jpg");
        click(two.findViewById(R.id.tv_next));

        ShiMingRz3Activity three = open(ShiMingRz3Activity.class, opened(two));
        click(three.findViewById(R.id.chooseHos));
        // The hospital search is a start for result; its copy on the plain started queue is
        // dropped so that opened later sees only the main screen.
        Intent search = shadowOf(three).getNextStartedActivityForResult().intent;
        shadowOf(three).getNextStartedActivity();
        ChoseHosActivity hospitals = open(ChoseHosActivity.class, search);
        // After typing, the list must show exactly one row, and tapping that row gives the search
        // screen its result.
        type(hospitals, R.id.nurseName, "第二");
        click(row(hospitals.findViewById(R.id.hospital_list), 1, 0));
        shadowOf(three).receiveResult(search, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        type(three, R.id.ev_position, "护师");
        type(three, R.id.ev_hospitalLevel, "二甲");
        type(three, R.id.ev_officePhone, "0531-7654321");
        upload(three, R.id.iv_applicationUrl, "application.jpg");
        click(three.findViewById(R.id.tv_submit));
        Intent main = opened(three);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The backend now holds the application: authStatus 1, the hospital picked in the search,
        // and edtBg 2 from choose(2) in step two.
        assertEquals(1, backend.user("13800000002").get("authStatus").getAsInt());
        assertEquals("市第二人民医院", backend.user("13800000002").getAsJsonObject("we").get("hospital").getAsString());
        assertEquals(2, backend.user("13800000002").getAsJsonObject("eb").get("edtBg").getAsInt());
        // Unbinding the generated ButterKnife binding sets the bound view fields to null, which
        // the check on ev_hospital shows.
        new ShiMingRz3Activity_ViewBinding(three, three.getWindow().getDecorView()).unbind();
        assertEquals(null, three.ev_hospital);

        // The backend refuses the application with status 3 and this reason; profile reloads the
        // session so the failed screen can show the reason.
        backend.decideAuth("13800000002", 3, "照片不清晰");
        profile("13800000002");
        RealNameAuthFailedActivity failed = open(RealNameAuthFailedActivity.class, new Intent());
        assertEquals("原因：照片不清晰", ((TextView) failed.findViewById(R.id.araf_reply)).getText().toString());
        click(failed.findViewById(R.id.araf_change));
        // The change button starts the flow again at its first screen.
        assertEquals(ShiMingRzChoActivity.class.getName(), opened(failed).getComponent().getClassName());
    }

    @Test
    public void practicalSkillsShowTheApplyQrCodeAndOpenRecords() {
        profile("13800000004");
        ShiJianJiNengActivity hub = open(ShiJianJiNengActivity.class, new Intent());
        TextView exam = hub.findViewById(R.id.exam_name);
        waitFor(() -> "2027年伤口造口专项培训".equals(exam.getText().toString()));
        // The QR code shown on the hub is fed to the scanner as if a camera had taken it.
        Bitmap code = ((BitmapDrawable) ((ImageView) hub.findViewById(R.id.qrcode_exam)).getDrawable()).getBitmap();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Bundle picture = new Bundle();
        picture.putParcelable("data", code);
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtras(picture));
        // Scanning the hub's code leads to a screen started with arId 2, the same value the
        // records button passes.
        assertEquals(2, opened(scanner).getIntExtra("arId", 0));
        click(hub.findViewById(R.id.kaohejilu));
        Intent records = opened(hub);
        assertEquals(ExamHisActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(2, records.getIntExtra("arId", 0));
        ExamHisActivity trainee = open(ExamHisActivity.class, records);
        waitFor(() -> "学员4".equals(((TextView) trainee.findViewById(R.id.exam_user)).getText().toString()));
        assertEquals("考核记录", ((TextView) trainee.findViewById(R.id.title_name)).getText().toString());
        // For a trainee the submit button is not shown.
        assertFalse(trainee.findViewById(R.id.tv_submit).isShown());
        click(hub.findViewById(R.id.shijianshouce));
        assertEquals(7, opened(hub).getIntExtra("web_type", 0));
    }

    @Test
    public void expertTileDoesNothingWhileTheUserIsNotLoaded() {
        signedIn("13800000004");
        // The user is signed in but the session holds no user, and with the network down none can
        // be loaded.
        UserSession.currentUser = null;
        unreachable(() -> {
            ShiJianJiNengActivity hub = open(ShiJianJiNengActivity.class, new Intent());
            waitFor(() -> "connectionError".equals(ShadowToast.getTextOfLatestToast()));
            click(hub.findViewById(R.id.zhuanjia));
            assertEquals(null, shadowOf(hub).peekNextStartedActivity());
        });
    }

    @Test
    public void checkRecordWithoutCategoriesLoadsAgainOnReturn() {
        profile("13800000004");
        // categorys is taken off the stored record returned by backend.rows and put back after the
        // first load, so the first load finds no categories and the load after resume finds one.
        JsonObject stored = backend.rows("practiceChecks", "13800000004").get(0);
        JsonElement categories = stored.remove("categorys");
        ActivityController<ExamHisActivity> controller = Robolectric.buildActivity(ExamHisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamHisActivity.class).putExtra("arId", 2)).setup();
        waitFor(() -> "学员4".equals(((TextView) controller.get().findViewById(R.id.exam_user)).getText().toString()));
        stored.add("categorys", categories);
        // Pausing and resuming the screen makes it load again; row then waits for the category row
        // to appear.
        controller.pause().resume();
        row(controller.get().findViewById(R.id.kaoShiRecyclerView), 1, 0);
    }

    @Test
    public void categoryWithoutQuestionsSubmitsAtOnce() {
        signedIn("13800000002");
        // A record with an empty questions list, built directly from JSON and passed as the record
        // extra.
        CheckCategoryCheckRecord empty = new Gson().fromJson(
                "{\"cccrId\":1,\"category\":{\"name\":\"伤口评估\"},\"questions\":[]}", CheckCategoryCheckRecord.class);
        ZhuanjiaKaoHeActivity scoring = open(ZhuanjiaKaoHeActivity.class, new Intent().putExtra("record", empty));
        // With no questions the button already reads 提交, and the first tap submits.
        assertEquals("提交", ((TextView) scoring.findViewById(R.id.check_next)).getText().toString());
        click(scoring.findViewById(R.id.check_next));
        waitFor(scoring::isFinishing);
    }

    @Test
    public void expertApplicationAwaitsReview() {
        profile("13800000005");
        ZhuanJiaRzActivity form = open(ZhuanJiaRzActivity.class, new Intent());
        type(form, R.id.zhuanjia_realname, "学员5");
        type(form, R.id.zhuanjia_telephone, "13800000005");
        type(form, R.id.zhuanjia_unit, "省立医院");
        type(form, R.id.zhuanjia_office, "外科");
        type(form, R.id.zhuanjia_zhicheng, "主任护师");
        click(form.findViewById(R.id.zhuajia_submit));
        Intent success = opened(form);
        assertEquals(2, success.getIntExtra("type", 0));
        // Both the session user and the backend record change, each to expertStatus 1.
        assertEquals(1, UserSession.currentUser.getExpertStatus());
        assertEquals(1, backend.user("13800000005").get("expertStatus").getAsInt());
    }

    @Test
    public void expertScansAndScoresATraineeThenSubmits() throws Exception {
        profile("13800000002");
        // The backend decides this user's expert application with status 2 before the scan.
        backend.decideExpert("13800000002", 2);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The scanner asks for a camera capture as soon as it starts.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bundle picture = new Bundle();
        // The picture is a 300 by 300 QR code, black on white, built with QrCodeUtils and returned
        // under the capture's data extra.
        picture.putParcelable("data", app.util.QrCodeUtils.createQrCode("2,ehkp", 300, 300, "UTF-8", "H", "1", 0xFF000000, 0xFFFFFFFF));
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(picture));
        Intent expert = opened(scanner);
        // An expert's scan adds zhuanjia 1 to the record screen's intent.
        assertEquals(1, expert.getIntExtra("zhuanjia", 0));

        ExamHisActivity record = open(ExamHisActivity.class, expert);
        View category = row(record.findViewById(R.id.kaoShiRecyclerView), 1, 0);
        assertEquals("学员4", ((TextView) record.findViewById(R.id.exam_user)).getText().toString());
        click(category);
        ZhuanjiaKaoHeActivity scoring = open(ZhuanjiaKaoHeActivity.class, opened(record));
        RadioGroup scores = scoring.findViewById(R.id.que_scores);
        click(scoring.findViewById(R.id.check_next));
        // Moving on with no score chosen is refused at once.
        assertEquals("请先打分！", ShadowToast.getTextOfLatestToast());
        // The first question is scored with the first option and the second with the second; the
        // tap after the second score submits and closes the screen.
        scores.check(scores.getChildAt(0).getId());
        click(scoring.findViewById(R.id.check_next));
        scores.check(scores.getChildAt(1).getId());
        click(scoring.findViewById(R.id.check_next));
        waitFor(scoring::isFinishing);

        // Reopened with the same intent to read back the saved score.
        ExamHisActivity again = open(ExamHisActivity.class, expert);
        TextView score = again.findViewById(R.id.exam_score);
        waitFor(() -> "15.00".equals(score.getText().toString()));
        click(row(again.findViewById(R.id.kaoShiRecyclerView), 1, 0));
        // Tapping a scored category opens a dialog; the wait ends once its positive button exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_iosdialog_positive) != null);
        // Unlike the trainee view, the expert view shows the submit button.
        assertTrue(again.findViewById(R.id.tv_submit).isShown());
        click(again.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_iosdialog_positive));
        waitFor(again::isFinishing);
        // The trainee's check record in the backend is now marked finished.
        assertTrue(backend.rows("practiceChecks", "13800000004").get(0).get("isFinish").getAsBoolean());
    }

    @Test
    public void trainingBasesTakeExactlyThreeRankedChoices() {
        signedIn("13800000001");
        PracticeBaseActivity screen = open(PracticeBaseActivity.class, new Intent().putExtra("arId", 1).putExtra("majorId", 1));
        RecyclerView list = screen.findViewById(R.id.baseRecyclerView);
        for (int i = 0; i < 3; i++) {
            // Three of the four rows are ticked, in order.
            click(row(list, 4, i).findViewById(R.id.base_radio));
        }
        click(screen.findViewById(R.id.practice_base_submit));
        Intent success = opened(screen);
        assertEquals(RZSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("type", 0));
        // The backend stores the chosen bases in tap order, separated by commas.
        assertEquals("1,2,3", backend.row("applies", "13800000001", 1).get("trainBasePreselect").getAsString());
    }

    @Test
    public void practiceTestScreenOpensAndGoesBack() {
        PracticeTestActivity screen = open(PracticeTestActivity.class, new Intent());
        click(screen.findViewById(R.id.back));
        // The back button finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
