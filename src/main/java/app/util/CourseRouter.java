/*
 * Routes a tapped course. Access is checked first through the item's isCanBrowse(); then either a
 * viewer activity starts, or askToEnrol offers enrolment in the passed exam. Only the video path
 * guards against rapid repeat taps.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.activity.PPtActivity;
import com.dalmevex.exam.activity.VideoCourseDetailActivity;
import com.dalmevex.exam.activity.WebActivity;
import com.dalmevex.exam.activity.WordShowActivity;
import com.dalmevex.exam.entity.Exam;
import com.dalmevex.exam.entity.ImageText;
import com.dalmevex.exam.entity.Video;

import java.util.ArrayList;

/**
 * Where a tapped course goes from the search results, as the course lists route it: a browsable
 * course opens, a locked one asks to enrol in the exam (or says no training runs).
 */
public class CourseRouter {

    public static void openVideo(Activity activity, ArrayList<Video> videos, int position, String coverUrl, Exam exam) {
        // position must be a valid index into videos. A locked video skips the fast-click guard
        // and always prompts.
        if (!videos.get(position).isCanBrowse()) {
            askToEnrol(activity, exam);
        } else if (!PermissionUtils.isFastClick()) {
            Intent intent = new Intent(activity, VideoCourseDetailActivity.class);
            intent.putExtra("vcId", videos.get(position).getVcId());
            intent.putExtra("logoUrl", coverUrl);
            Bundle bundle = new Bundle();
            // The whole list goes along, not just the tapped item.
            bundle.putSerializable("list", videos);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /** Type 0 opens the web page, 1 the slides, 2 and 3 the document pictures. */
    public static void openImageText(Activity activity, ImageText imageText, Exam exam) {
        if (!imageText.isCanBrowse()) {
            askToEnrol(activity, exam);
            return;
        }
        // Any type other than 0 or 1 opens WordShowActivity, so 2, 3 and unexpected values such as
        // 7 all show document pictures.
        Class<?> viewer = imageText.getType() == 0 ? WebActivity.class : imageText.getType() == 1 ? PPtActivity.class : WordShowActivity.class;
        // web_type is always 3 here, whichever viewer is chosen.
        activity.startActivity(new Intent(activity, viewer).putExtra("rtcId", imageText.getRtcId()).putExtra("web_type", 3));
    }

    private static void askToEnrol(final Activity activity, final Exam exam) {
        // No exam means there is no training to enrol in, so only a toast is shown.
        if (exam == null) {
            ToastUtils.showShort(activity, "该专业暂无进行中的培训，请留意后续通知");
            return;
        }
        // Confirming opens the enrolment list with this exam and type 1. The cancel button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("请先报名该专业培训，方可查看课程")
                .setPositiveButton("去报名", (dialog, which) -> activity.startActivity(
                        new Intent(activity, ExamSpeListActivity.class).putExtra("exam", exam).putExtra("type", 1)))
                .setNegativeButton("取消", null).show();
    }
}
