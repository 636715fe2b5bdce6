/*
 * Walks the main screen's tabs (home, news, notice, mine, learn) and a few screens they open,
 * checking which activity each row or button starts and with which extras. Each case builds a
 * fresh MainActivity through tab(), which checks one radio button and idles the main looper so the
 * tab's fragment is in place before views are looked up. Content loaded from the server is awaited
 * with waitFor. Started intents are read back through opened() and compared by class name with
 * target(). UserSession is static and keeps its state between steps, so the learn test clears the
 * current exam first and waits for each user's exam to load.
 */
package com.dalmevex.exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.activity.GroupChatActivity;
import com.dalmevex.exam.activity.HotExamListActivity;
import com.dalmevex.exam.activity.LearningActivity;
import com.dalmevex.exam.activity.MainActivity;
import com.dalmevex.exam.activity.MesssageActivity;
import com.dalmevex.exam.activity.NewsDetailActivity;
import com.dalmevex.exam.activity.QuestionWebActivity;
import com.dalmevex.exam.activity.SetActivity;
import com.dalmevex.exam.activity.ShiJianJiNengActivity;
import com.dalmevex.exam.activity.hx.ChatActivity;
import com.dalmevex.exam.entity.Exam;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import data.UserSession;
import in.srain.cube.views.ptr.PtrFrameLayout;
import android.os.Looper;
import java.time.Duration;

/** The five tabs of the main screen, and the screens their rows open. */
public class TabsTest extends AppTest {

    /**
     * The screen is fully set up before the tab is checked, so the default tab has already been
     * created by then.
     */
    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_button)).check(id);
        // Without this idle the fragment change posted by the check would not have run yet, and
        // findViewById would miss the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Expects an explicit intent: an implicit one has no component, and getComponent returns null,
     * which fails here with a NullPointerException.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersHotExamsAndEntryRows() {
        signedIn("13800000001");
        MainActivity main = tab(R.id.tab_home);
        // The Banner's ViewPager is reached as its child 0.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.main_learning_banner)).getChildAt(0);
        // Waits until the adapter reports four pages and at least one page view is attached, since
        // clicking child 0 needs a laid-out page.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4 && pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        Intent banner = opened(main);
        assertEquals(HotExamListActivity.class.getName(), target(banner));
        // The first banner opens the hot exam list with majorType 0.
        assertEquals(0, banner.getIntExtra("majorType", -1));

        // A row in hotZKRecyclerView opens LearningActivity with erId 1, while a row in
        // hotZXRecyclerView opens ExamSpeListActivity with type 3.
        click(row(main.findViewById(R.id.hotZKRecyclerView), 1, 0));
        Intent paid = opened(main);
        assertEquals(LearningActivity.class.getName(), target(paid));
        assertEquals(1, paid.getIntExtra("erId", 0));
        click(row(main.findViewById(R.id.hotZXRecyclerView), 1, 0));
        Intent unpaid = opened(main);
        assertEquals(ExamSpeListActivity.class.getName(), target(unpaid));
        assertEquals(3, unpaid.getIntExtra("type", 0));

        click(main.findViewById(R.id.zk_item));
        // The zk_item entry also sends majorType 0, the same value as the first banner.
        assertEquals(0, opened(main).getIntExtra("majorType", -1));
        click(main.findViewById(R.id.shijianjineng));
        assertEquals(ShiJianJiNengActivity.class.getName(), target(opened(main)));
        click(main.findViewById(R.id.peixunguanli));
        // These two entry rows differ only in web_type, 8 and 9.
        assertEquals(8, opened(main).getIntExtra("web_type", 0));
        click(main.findViewById(R.id.baomingliucheng));
        assertEquals(9, opened(main).getIntExtra("web_type", 0));
    }

    @Test
    public void hotExamListOpensEnrolmentOrLearning() {
        signedIn("13800000001");
        // The same Intent object is reused: with majorType 1 a row opens enrolment, carrying the
        // Exam as a serializable extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotExamListActivity.class).putExtra("majorType", 1);
        HotExamListActivity unpaid = Robolectric.buildActivity(HotExamListActivity.class, intent).setup().get();
        click(row(unpaid.findViewById(R.id.hotRecyclerView), 1, 0));
        Intent enrol = opened(unpaid);
        assertEquals(ExamSpeListActivity.class.getName(), target(enrol));
        assertEquals("2027年伤口造口专项培训", ((Exam) enrol.getSerializableExtra("exam")).getName());

        // putExtra replaces the earlier value, so the second screen sees majorType 0, and the same
        // kind of row opens LearningActivity.
        intent.putExtra("majorType", 0);
        HotExamListActivity paid = Robolectric.buildActivity(HotExamListActivity.class, intent).setup().get();
        click(row(paid.findViewById(R.id.hotRecyclerView), 1, 0));
        assertEquals(LearningActivity.class.getName(), target(opened(paid)));
    }

    @Test
    public void newsTabPagesThroughACategoryAndOpensAnItem() {
        signedIn("13800000001");
        MainActivity main = tab(R.id.tab_news);
        row(main.findViewById(R.id.noti_title_list), 2, 0);
        RecyclerView list = main.findViewById(R.id.list);
        row(list, 10, 0);
        PtrFrameLayout frame = main.findViewById(R.id.noti_ptrframe_layout);
        long now = SystemClock.uptimeMillis();
        // The touch goes down at y 400 and moves to y 100, an upward drag of 300 px on the
        // PtrFrameLayout with no ACTION_UP. After the drag, the clicked row must open the item
        // with newId 12.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
        click(row(list, 12, 11));
        Intent detail = opened(main);
        assertEquals(NewsDetailActivity.class.getName(), target(detail));
        assertEquals(12, detail.getIntExtra("newId", 0));
    }

    @Test
    public void loadMoreOnAnEmptyNoticeListCloses() {
        signedIn("13800000001");
        // The expected toast connectionError is the errorDetail that ANRequest gives an OkHttp
        // failure, so the tab's first load has already failed before the drag.
        unreachable(() -> {
            MainActivity main = tab(R.id.tab_notice);
            waitFor(() -> "connectionError".equals(ShadowToast.getTextOfLatestToast()));
            PtrFrameLayout frame = main.findViewById(R.id.noti_ptrframe_layout);
            long now = SystemClock.uptimeMillis();
            frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
            frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
            // The footer is the frame's last child. It must show right after the drag and be gone
            // once two seconds of main-looper time have run.
            View footer = frame.getChildAt(frame.getChildCount() - 1);
            assertEquals(View.VISIBLE, footer.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.GONE, footer.getVisibility());
        });
    }

    @Test
    public void noticesTabWorksForAGuest() {
        // An empty token means no one is signed in. The notice tab must still list items, and its
        // first row opens newId 14 with the title 通知详情.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        MainActivity main = tab(R.id.tab_notice);
        click(row(main.findViewById(R.id.list), 1, 0));
        Intent detail = opened(main);
        assertEquals(14, detail.getIntExtra("newId", 0));
        assertEquals("通知详情", detail.getStringExtra("title"));
    }

    @Test
    public void newsDetailShowsTitleTimeAndBody() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newId", 13).putExtra("type", 1).putExtra("title", "资讯详情");
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>学术会议正文</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The nav title shows the item's own title, 学术会议召开, not the 资讯详情 passed in the intent.
        assertEquals("学术会议召开", ((TextView) screen.findViewById(R.id.nav_title)).getText().toString());
        // The time is shown as year/month/day with slashes, followed by hour:minute:second.
        assertEquals("2026/12/13 08:00:00", ((TextView) screen.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() {
        signedIn("13800000001");
        MainActivity main = tab(R.id.tab_mine);
        TextView name = main.findViewById(R.id.user_name);
        // The user name and hospital come from the profile load, so the name is awaited before
        // anything is read.
        waitFor(() -> "王丽".equals(name.getText().toString()));
        assertEquals("市第一人民医院", ((TextView) main.findViewById(R.id.user_hospital)).getText().toString());
        assertEquals("已认证", ((TextView) main.findViewById(R.id.auth_status)).getText().toString());
        TextView badge = main.findViewById(R.id.message_num);
        // The unread badge must become visible and show 2.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so both
        // keep the same order and length.
        int[] rows = {R.id.set_view, R.id.message_view, R.id.invoice_view};
        Class<?>[] screens = {SetActivity.class, MesssageActivity.class, QuestionWebActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), target(opened(main)));
        }
        click(main.findViewById(R.id.kefu));
        Intent chat = opened(main);
        assertEquals(ChatActivity.class.getName(), target(chat));
        assertEquals("YOUR_SERVICE_IM_NUMBER", chat.getStringExtra("extra_service_im_number"));
    }

    @Test
    public void learnTabShowsLiveTotalsAndOpensALibrary() {
        // Clears any exam left in the static session by an earlier test, so the first user starts
        // with no current exam.
        UserSession.instance.setCurrentExam(null);
        profile("13800000002");
        // User 13800000002 has no exam: both buttons only show a toast, and no screen is started.
        MainActivity none = tab(R.id.tab_learn);
        click(none.findViewById(R.id.practice_test));
        assertEquals("请先报考培训", ShadowToast.getTextOfLatestToast());
        click(none.findViewById(R.id.iv_qunl));
        assertEquals("请先参加培训，再进入群聊", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextScreen(none));

        // User 13800000004 loads a current exam, then signs out through SetActivity's logout. The
        // next user's learn tab must then load its own exam, which is awaited again.
        profile("13800000004");
        tab(R.id.tab_learn);
        waitFor(() -> UserSession.instance.getCurrentExam() != null);
        click(open(SetActivity.class, new Intent()).findViewById(R.id.logout));
        profile("13800000001");
        MainActivity main = tab(R.id.tab_learn);
        waitFor(() -> UserSession.instance.getCurrentExam() != null);
        click(main.findViewById(R.id.practice_test));
        // Practice opens with erId 1, and the detail row passes the Exam whose erId is 1.
        assertEquals(1, opened(main).getIntExtra("erId", 0));
        click(main.findViewById(R.id.tv_detail));
        assertEquals(1, ((Exam) opened(main).getSerializableExtra("exam")).getErId());
        TextView live = main.findViewById(R.id.broadcast_now);
        waitFor(() -> "正在直播：重症护理直播课".equals(live.getText().toString()));
        TextView answered = main.findViewById(R.id.tv_answerCount);
        // The live title and the answered count both come from server calls, so each is awaited
        // rather than read at once.
        waitFor(() -> answered.getText().toString().contains("20"));

        // Choosing point2 in the library dialog and then beginning opens QuestionWebActivity. Its
        // libId is the string 1, while answerType is the int 1.
        click(row(main.findViewById(R.id.recycle_qbs), 3, 1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.point2) != null);
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.point2));
        click(dialog.findViewById(R.id.beginning));
        Intent questions = opened(main);
        assertEquals(QuestionWebActivity.class.getName(), target(questions));
        assertEquals("1", questions.getStringExtra("libId"));
        assertEquals(1, questions.getIntExtra("answerType", -1));

        click(main.findViewById(R.id.iv_qunl));
        Intent chat = opened(main);
        assertEquals(GroupChatActivity.class.getName(), target(chat));
        // With an exam, the group chat opens with userId room1.
        assertEquals("room1", chat.getStringExtra("userId"));

        click(main.findViewById(R.id.learn_tip));
        // The tip dialog is ready only when its web message view exists and is visible.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.webview_iosdialog_message) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.webview_iosdialog_message).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.image_text));
        // The target class is not imported here, so only the suffix of its name is compared.
        assertTrue(target(opened(main)).endsWith("ListUpdateActivity"));

        LearnFragemnt learn = (LearnFragemnt) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LearnFragemnt).findFirst().get();
        // Unbinding clears the fragment's bound view fields, so tv_title reads null afterwards.
        new LearnFragemnt_ViewBinding(learn, learn.getView()).unbind();
        assertEquals(null, learn.tv_title);
        // Takes every started intent still queued, so the null checked below can only mean that
        // the last click started nothing.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the sign-out above also started a screen
        }
        click(main.findViewById(R.id.image_text));
        // After the unbind, image_text starts no screen.
        assertEquals(null, nextScreen(main));
    }
}
