/*
 * Handles Xiaomi push callbacks. Command results and notification arrivals are only logged. A
 * notification click reads the string extras map, parses type, richType and courseId to ints, and
 * opens the same screens with the same extra keys as the JPush click handler. Unhandled type or
 * richType values open nothing.
 */
package com.dalmevex.exam.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalmevex.exam.activity.BroadcastDetailActivity;
import com.dalmevex.exam.activity.NewsDetailActivity;
import com.dalmevex.exam.activity.PPtActivity;
import com.dalmevex.exam.activity.VideoCourseDetailActivity;
import com.dalmevex.exam.activity.WebActivity;
import com.dalmevex.exam.activity.WordShowActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

public class XiaomiMessageReceiver extends PushMessageReceiver {


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v("XIAOMIPUSH", "nCommandResult is called. " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("XIAOMIPUSH", "onNotificationMessageArrived is called. " + message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("XIAOMIPUSH", "onNotificationMessageClicked is called. " + message.toString());
        // The extras are also logged at error level, so the click payload appears in filtered
        // logs.
        Log.e("XIAOMIPUSH", "onNotificationMessageClicked is called. " + message.getExtra());

        // Every extra arrives as a string, so each numeric field is parsed here rather than read
        // as a number.
        Map<String, String> map = message.getExtra();
        // type must be present and numeric. A missing richType or courseId reads as 0, as the
        // JPush message's does, so types that ignore them still open.
        int type = Integer.parseInt(map.get("type"));
        // A richType that is present but not numeric still throws a NumberFormatException, because
        // only absence falls back to 0.
        int rType = map.get("richType") == null ? 0 : Integer.parseInt(map.get("richType"));


        // For example, extras type "0", richType "2" and courseId "7" reach the WordShowActivity
        // branch with rtcId 7.
        int cId = map.get("courseId") == null ? 0 : Integer.parseInt(map.get("courseId"));

        if (type == 0) {
            if (rType == 0) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("rtcId", cId);
                intent.putExtra("web_type", 3);
                // FLAG_ACTIVITY_NEW_TASK is needed because the click is handled from a receiver
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (rType == 1) {
                Intent intent = new Intent(context, PPtActivity.class);
                intent.putExtra("rtcId", cId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (rType == 2) {
                Intent intent = new Intent(context, WordShowActivity.class);
                intent.putExtra("rtcId", cId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (rType == 3) {
                Intent intent = new Intent(context, WordShowActivity.class);
                intent.putExtra("rtcId", cId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (type == 1) {
            Intent intent = new Intent(context, VideoCourseDetailActivity.class);
            intent.putExtra("video", cId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            // Unlike courseId, newsId has no default. For type 2, a missing or non-numeric newsId
            // makes parseInt throw.
            intent.putExtra("newId", Integer.parseInt(map.get("newsId")));
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(context, BroadcastDetailActivity.class);
            intent.putExtra("lcId", cId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(context, BroadcastDetailActivity.class);
            intent.putExtra("lcId", cId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (type == 5) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("web_type", 5);
            // The content extra is passed as the raw string and is null when the key is absent.
            intent.putExtra("web_context", map.get("content"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }


}
