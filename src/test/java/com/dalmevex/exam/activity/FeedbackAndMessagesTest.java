/*
 * Drives the feedback form, feedback history, message list and payment history screens under
 * Robolectric, with a user signed in before each screen loads. Lists fill after setup returns, so
 * each check first waits for an exact adapter row count. It then measures and lays out the
 * RecyclerView by hand before looking up view holders. Vertical pulls on the PtrFrameLayout load
 * the next page or refresh back to the first.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;
import com.dalmevex.exam.entity.Apply;
import com.google.gson.Gson;
import java.util.Arrays;

/** Feedback and its history, the message centre, payment history. */
public class FeedbackAndMessagesTest extends AppTest {

    /** A finger pulling the frame down (positive) or up (negative). */
    private static void pull(PtrFrameLayout frame, float dy) {
        // All three events share one downTime, so the frame treats them as one gesture. x stays at
        // 100 while y moves from 400 by dy; for example, dy = -300 ends at y 100, an upward pull.
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    private static void waitForRows(RecyclerView list, int rows) {
        // Needs both an attached adapter and exactly rows items; a count above or below rows does
        // not satisfy it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void feedbackIsSentAndPagedInTheHistory() throws InterruptedException {
        signedIn("13800000001");
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with the content field still empty must raise the empty-content toast instead
        // of sending.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈的内容", ShadowToast.getTextOfLatestToast());
        // Puts more than a second between the empty tap and the real one.
        Thread.sleep(1100);
        ((EditText) form.findViewById(R.id.feedback_content)).setText("视频无法播放");
        click(form.findViewById(R.id.tv_submit));
        // A successful send closes the form, so isFinishing marks that the submit went through.
        waitFor(form::isFinishing);

        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.list);
        waitForRows(list, 10);
        // Measuring and laying out in a tall 4000-pixel box makes the list bind its rows, so
        // findViewHolderForAdapterPosition can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Position 0 holds the newest entry, so the feedback just sent must head the first page of
        // ten.
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feedback_content);
        assertEquals("视频无法播放", newest.getText().toString());
        PtrFrameLayout frame = history.findViewById(R.id.feedback_ptrframe_layout);
        // Pulling up loads the next page: ten rows grow to twelve, so the second page holds two.
        pull(frame, -300);
        waitForRows(list, 12);
        // Pulling down refreshes, dropping back to the first page of ten.
        pull(frame, 300);
        waitForRows(list, 10);
    }

    private static void openRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // position must be below the item count, or the holder lookup yields null before the
        // click.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void messageOpensTheScreenItsTypeNames() {
        signedIn("13800000001");
        MesssageActivity screen = Robolectric.buildActivity(MesssageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        waitForRows(list, 2);

        // Row 1 is a notice: it opens WebActivity as web_type 5, with its HTML body passed inline
        // in web_context.
        openRow(list, 1);
        // The launch can arrive after the click returns, so the test waits for a started activity
        // before taking it.
        waitFor(() -> nextScreen(screen) != null);
        Intent notice = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(5, notice.getIntExtra("web_type", 0));
        assertEquals("<p>系统将于今晚维护</p>", notice.getStringExtra("web_context"));

        // Row 0 opens web_type 3 with the course id in rtcId instead of inline content.
        openRow(list, 0);
        waitFor(() -> nextScreen(screen) != null);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(3, course.getIntExtra("web_type", 0));
        assertEquals(1, course.getIntExtra("rtcId", 0));
    }

    @Test
    public void paymentHistoryListsPaidAppliesOrNothing() {
        signedIn("13800000001");
        PayHisActivity paid = Robolectric.buildActivity(PayHisActivity.class).setup().get();
        RecyclerView list = paid.findViewById(R.id.payHisRecyclerView);
        waitForRows(list, 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.training_name);
        assertEquals("2027年重症护理专科培训", name.getText().toString());
        // The second adapter is built from JSON whose first apply has an exam name and whose
        // second has none. Binding one holder to both shows whether a missing exam clears the name
        // left by the first bind.
        app.adapter.PayHistoryAdapter two = new app.adapter.PayHistoryAdapter(paid, Arrays.asList(new Gson().fromJson(
                "[{\"exam\":{\"name\":\"A\"},\"payFinishTime\":\"2026-12-01 10:00:00\"},{\"payFinishTime\":\"2026-12-02 10:00:00\"}]",
                Apply[].class)));
        app.adapter.PayHistoryAdapter.PayHistoryViewHolder reused = two.onCreateViewHolder(list, 0);
        two.onBindViewHolder(reused, 0);
        two.onBindViewHolder(reused, 1);
        // After the rebind, the name must be empty rather than the stale A.
        assertEquals("", ((TextView) reused.itemView.findViewById(R.id.training_name)).getText().toString());

        // The second user has no paid applies, so the list must go GONE and the empty view show.
        signedIn("13800000002");
        PayHisActivity none = Robolectric.buildActivity(PayHisActivity.class).setup().get();
        waitFor(() -> none.findViewById(R.id.payHisRecyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.noting).getVisibility());
    }
}
