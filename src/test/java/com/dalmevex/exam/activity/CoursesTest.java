/*
 * Walks the course screens under Robolectric as a signed-in test user: image-text and video lists,
 * search, slides, documents, the two video players, collections and live courses. Each test opens
 * a screen, waits for its asynchronous load, taps rows or buttons and checks either the next
 * started activity's extras or rows the test backend recorded. The player tests reach private
 * fields such as the heartbeat handler, its static delay and the progress timer by reflection, so
 * they can trigger or inspect timed work without waiting for it. Static values changed this way
 * are restored in finally, because they outlive the test.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.player.VideoCourseDetailActivity3;
import com.dalmevex.exam.entity.Exam;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.dalmevex.exam.entity.BroadCast;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Courses, videos, viewers, collections and live courses. */
public class CoursesTest extends AppTest {

    /**
     * Taps the positive button of the newest dialog; it throws if that dialog is not an
     * AlertDialog or if no dialog was shown.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void imageTextCoursesOpenByTypeOrAskToEnrol() {
        signedIn("13800000001");
        // Type 1, courseType 0 and majorType 0 give the user's own image-text list, where a tap
        // opens the course directly.
        ListUpdateActivity mine = open(ListUpdateActivity.class, new Intent().putExtra("type", 1).putExtra("courseType", 0).putExtra("majorType", 0));
        click(row(mine.findViewById(R.id.list), 1, 0));
        Intent web = opened(mine);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The tapped course is passed to WebActivity by its id as rtcId 1.
        assertEquals(1, web.getIntExtra("rtcId", 0));

        // In the majorType 1 list the same tap first asks the user to enrol instead of opening the
        // course.
        ListUpdateActivity other = open(ListUpdateActivity.class, new Intent().putExtra("type", 1).putExtra("courseType", 0).putExtra("majorType", 1));
        click(row(other.findViewById(R.id.list), 2, 0));
        confirm();
        // Confirming starts a screen whose Exam extra carries erId 2.
        assertEquals(2, ((Exam) opened(other).getSerializableExtra("exam")).getErId());

        click(other.findViewById(R.id.edit_view));
        // The intent started by the search box is rebuilt as ListFndActivity, so the search runs
        // in that screen.
        ListFndActivity search = open(ListFndActivity.class, opened(other));
        ((EditText) search.findViewById(R.id.edit_view)).setText("伤口");
        // Only the filling of the result list is checked here; no row is tapped.
        row(search.findViewById(R.id.list), 2, 0);

        // A search with type 1, the same type as the course list above, opens its hit with
        // web_type 3.
        ListFindActivity anywhere = open(ListFindActivity.class, new Intent().putExtra("type", 1));
        ((EditText) anywhere.findViewById(R.id.edit_view)).setText("输液");
        click(row(anywhere.findViewById(R.id.list), 1, 0));
        assertEquals(3, opened(anywhere).getIntExtra("web_type", 0));
    }

    @Test
    public void videoCoursesOpenThePlayerOrSayNoTraining() {
        signedIn("13800000001");
        // Video courses of majorType 0 open the player directly.
        ListFindViewActivity videos = open(ListFindViewActivity.class, new Intent().putExtra("type", 1).putExtra("majorType", 0));
        click(row(videos.findViewById(R.id.list), 2, 0));
        Intent player = opened(videos);
        assertEquals(VideoCourseDetailActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the course id as vcId 1 and the major's logo URL as logoUrl.
        assertEquals(1, player.getIntExtra("vcId", 0));
        assertEquals("https://img.example/major1.png", player.getStringExtra("logoUrl"));

        // A type 2 search tap on a major with no training in progress starts nothing and only
        // shows a toast.
        ListFindActivity search = open(ListFindActivity.class, new Intent().putExtra("type", 2));
        ((EditText) search.findViewById(R.id.edit_view)).setText("伤口");
        click(row(search.findViewById(R.id.list), 1, 0));
        assertEquals("该专业暂无进行中的培训，请留意后续通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slidesPageAndDocumentsShowTheirPictures() {
        signedIn("13800000001");
        PPtActivity slides = open(PPtActivity.class, new Intent().putExtra("rtcId", 2));
        TextView number = slides.findViewById(R.id.tv_num);
        // The counter reads current page over total, so "1/2" means the two pages have loaded.
        waitFor(() -> "1/2".equals(number.getText().toString()));
        // page1 moves forward to "2/2" and page moves back to "1/2".
        click(slides.findViewById(R.id.page1));
        assertEquals("2/2", number.getText().toString());
        click(slides.findViewById(R.id.page));
        assertEquals("1/2", number.getText().toString());

        WordShowActivity document = open(WordShowActivity.class, new Intent().putExtra("rtcId", 3));
        // The document screen only has to fill its list of pictures for rtcId 3.
        row(document.findViewById(R.id.list), 3, 0);
    }

    @Test
    public void videoPlaysResumesGoesFullScreenCollectsAndReports() throws Exception {
        signedIn("13800000001");
        VideoCourseDetailActivity screen = open(VideoCourseDetailActivity.class, new Intent().putExtra("video", 1));
        PLVideoTextureView video = screen.findViewById(R.id.video_view);
        row(screen.findViewById(R.id.list), 2, 0);
        // The video path is set once the course data arrives, and the dialog is shown only after
        // that, so the two waits come in this order.
        waitFor(() -> "https://video.example/v1.mp4".equals(video.getVideoPath()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Confirming the dialog resumes at the saved point: at least 120 000 ms, that is 120 s,
        // with playback running.
        confirm();
        assertTrue(video.getCurrentPosition() >= 120_000);
        assertTrue(video.isPlaying());

        // Taps the seventh child of the first child of the video view, then reads the private
        // playSpeed field by reflection to see the change.
        click(((ViewGroup) ((ViewGroup) video).getChildAt(0)).getChildAt(6));
        Field speed = PLVideoTextureView.class.getDeclaredField("playSpeed");
        speed.setAccessible(true);
        assertEquals(131073, speed.get(video));

        // Tapping the video enters full screen and hides lv_content; the back button restores it.
        click(video);
        assertEquals(View.GONE, screen.findViewById(R.id.lv_content).getVisibility());
        click(screen.findViewById(R.id.iv_back));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_content).getVisibility());

        click(screen.findViewById(R.id.collection));
        // The collect toast appears only after the backend answers, and the collect row for vcId 1
        // is then present.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.rows("videoCollects", "13800000001").stream().anyMatch(row -> row.get("vcId").getAsInt() == 1));

        // Sending message 1 to the private heartbeat handler makes it report progress at once; the
        // lastSchedule of at least 120 matches the 120 s resume point.
        Field heartbeat = VideoCourseDetailActivity.class.getDeclaredField("heartbeatHandler");
        heartbeat.setAccessible(true);
        ((Handler) heartbeat.get(screen)).sendEmptyMessage(1);
        waitFor(() -> backend.rows("progress", "13800000001").get(0).get("lastSchedule").getAsInt() >= 120);
    }

    @Test
    public void progressIsStillReportedAfterTheAppComesBack() throws Exception {
        // heartbeatDelay is static, so it is cut to 500 ms for this test only and set back to
        // 60000 ms in finally; otherwise later tests in the same run would keep the short delay.
        Field delay = VideoCourseDetailActivity.class.getDeclaredField("heartbeatDelay");
        delay.setAccessible(true);
        delay.set(null, 500L);
        try {
            signedIn("13800000002");
            ActivityController<VideoCourseDetailActivity> controller = Robolectric.buildActivity(VideoCourseDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VideoCourseDetailActivity.class).putExtra("video", 1)).setup();
            // The screen is sent to the background and brought back before playback, so reporting
            // has to keep working after a stop and restart.
            controller.pause().stop().restart().start().resume();
            PLVideoTextureView video = controller.get().findViewById(R.id.video_view);
            waitFor(() -> video.getVideoPath() != null);
            video.start();
            // The wait ends as soon as any progress row exists for this user, after the explicit
            // start.
            waitFor(() -> !backend.rows("progress", "13800000002").isEmpty());
        } finally {
            delay.set(null, 60000L);
        }
    }

    @Test
    public void playersBearAnEmptySectionAndAnEarlyCollectTap() {
        signedIn("13800000001");
        // Video 99 has an empty section, and both players must still reach a set adapter rather
        // than fail on it.
        VideoCourseDetailActivity first = open(VideoCourseDetailActivity.class, new Intent().putExtra("video", 99));
        waitFor(() -> ((RecyclerView) first.findViewById(R.id.list)).getAdapter() != null);
        // liveStreaming 0 is passed to the second player along with the same video.
        VideoCourseDetailActivity3 second = open(VideoCourseDetailActivity3.class, new Intent().putExtra("video", 99).putExtra("liveStreaming", 0));
        waitFor(() -> ((RecyclerView) second.findViewById(R.id.list)).getAdapter() != null);
        // A collect tap on a player opened a moment earlier must not reach the point the helper
        // guards against.
        unreachable(() -> click(open(VideoCourseDetailActivity.class, new Intent().putExtra("video", 1)).findViewById(R.id.collection)));
    }

    @Test
    public void secondPlayerHasItsListAndControls() throws Exception {
        signedIn("13800000001");
        ActivityController<VideoCourseDetailActivity3> controller = Robolectric.buildActivity(VideoCourseDetailActivity3.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoCourseDetailActivity3.class).putExtra("video", 1).putExtra("liveStreaming", 0)).setup();
        VideoCourseDetailActivity3 screen = controller.get();
        PLVideoTextureView video = screen.findViewById(R.id.video_view);
        row(screen.findViewById(R.id.list), 2, 0);
        waitFor(() -> video.getVideoPath() != null);
        // The switch is called with a null view: the aspect ratio becomes 2 and the toast text is
        // fixed.
        screen.onClickSwitchScreen(null);
        assertEquals(2, video.getDisplayAspectRatio());
        waitFor(() -> "Paved parent !".equals(ShadowToast.getTextOfLatestToast()));
        // After rotating, the first child of the video view, its control overlay, must be visible.
        screen.onClickRotate(null);
        View controls = ((ViewGroup) video).getChildAt(0);
        assertTrue(controls.getVisibility() == View.VISIBLE);

        // The private progressTimer is read after the lifecycle has run to destroy.
        Field timer = VideoCourseDetailActivity3.class.getDeclaredField("progressTimer");
        timer.setAccessible(true);
        // Timer.schedule throws IllegalStateException once a timer is cancelled, so reaching the
        // AssertionError means destroy left the timer running; that error is not caught by the
        // handler below.
        controller.pause().stop().destroy();
        try {
            ((Timer) timer.get(screen)).schedule(new TimerTask() {
                public void run() {
                }
            }, 1000);
            throw new AssertionError("the progress timer still runs after the screen is gone");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no more tasks
        }
    }

    @Test
    public void collectionsListAndUncollect() {
        signedIn("13800000001");
        ListsActivity screen = open(ListsActivity.class, new Intent());
        View videoRow = row(screen.findViewById(R.id.lists), 1, 0);
        // The video tab comes first; its first row is the collected video named in nav_title.
        assertEquals("重症监护第二讲", ((TextView) videoRow.findViewById(R.id.nav_title)).getText().toString());
        // Un-collecting removes the backend row and then reloads the list.
        click(videoRow.findViewById(R.id.cancel));
        waitFor(() -> backend.rows("videoCollects", "13800000001").isEmpty());
        // the video list reloads after the un-collect; its answer must land before the tab switch
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.lists)).getAdapter().getItemCount() == 0);

        // The timu tab shows question collections in the same RecyclerView.
        click(screen.findViewById(R.id.timu));
        View question = row(screen.findViewById(R.id.lists), 2, 0);
        // The answer button opens the question page with type "tiku" and qcrId 1.
        click(question.findViewById(R.id.answer));
        Intent page = opened(screen);
        assertEquals("tiku", page.getStringExtra("type"));
        assertEquals(1, page.getIntExtra("qcrId", 0));
        // Un-collecting the second of the two questions leaves exactly one backend row.
        click(row(screen.findViewById(R.id.lists), 2, 1).findViewById(R.id.cancel));
        waitFor(() -> backend.rows("questionCollects", "13800000001").size() == 1);
    }

    @Test
    public void liveCoursesOpenTheirStream() {
        signedIn("13800000001");
        BroadCastActivity lives = open(BroadCastActivity.class, new Intent().putExtra("majorId", 1));
        click(row(lives.findViewById(R.id.list), 1, 0));
        // A live course opens WebViewActivity with its liveUrl.
        Intent stream = opened(lives);
        assertEquals(WebViewActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("https://live.example/1", stream.getStringExtra("url"));
        // Two broadcasts: lcId 1 is live with status 1 and a URL, lcId 2 has status 0 and a start
        // time but no URL.
        List<BroadCast> both = Arrays.asList(new Gson().fromJson(
                "[{\"lcId\":1,\"status\":1,\"liveUrl\":\"https://live.example/1\"},{\"lcId\":2,\"status\":0,\"startTime\":\"2026-12-20 09:00:00\"}]",
                BroadCast[].class));
        app.adapter.BroadcastAdapter adapter = new app.adapter.BroadcastAdapter(lives, both);
        // One holder is bound first to the live item and then to the upcoming one, the way a
        // recycled holder is reused.
        app.adapter.BroadcastAdapter.BroadcastViewHolder reused = adapter.onCreateViewHolder(lives.findViewById(R.id.list), 0);
        adapter.onBindViewHolder(reused, 0);
        adapter.onBindViewHolder(reused, 1);
        // After rebinding, a tap starts nothing, so the click follows the item bound last, not the
        // URL from the first binding.
        click(reused.itemView);
        assertNull(shadowOf(lives).peekNextStartedActivity());

        BroadcastDetailActivity upcoming = open(BroadcastDetailActivity.class, new Intent().putExtra("lcId", 2));
        TextView watch = upcoming.findViewById(R.id.appointment);
        // The button label is set after the detail loads; for the upcoming course a tap starts
        // nothing.
        waitFor(() -> "即将开始".equals(watch.getText().toString()));
        click(watch);
        assertNull(shadowOf(upcoming).peekNextStartedActivity());
        BroadcastDetailActivity live = open(BroadcastDetailActivity.class, new Intent().putExtra("lcId", 1));
        TextView now = live.findViewById(R.id.appointment);
        // For the live course the button label changes, and a tap opens the stream with the course
        // title.
        waitFor(() -> "立即观看".equals(now.getText().toString()));
        click(now);
        assertEquals("重症护理直播课", opened(live).getStringExtra("title"));
    }
}
