/*
 * Receives JPush callbacks. Alias, tag, check-tag and mobile-number results go to the shared
 * JPushResultHandler singleton first, and then to the base receiver. When a user opens a
 * notification, its extras JSON is parsed into a Message. The message's type picks which screen to
 * start, and for type 0 so does its richType. The matching course id, news id or content is passed
 * as an intent extra. A type or richType outside the handled values opens nothing.
 */
package com.dalmevex.exam.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalmevex.exam.activity.BroadcastDetailActivity;
import com.dalmevex.exam.activity.NewsDetailActivity;
import com.dalmevex.exam.activity.PPtActivity;
import com.dalmevex.exam.activity.VideoCourseDetailActivity;
import com.dalmevex.exam.activity.WebActivity;
import com.dalmevex.exam.activity.WordShowActivity;
import com.dalmevex.exam.entity.Message;

import helper.JPushResultHandler;

import app.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The handler always runs before the base receiver's own handling, and the other
        // operator-result overrides follow the same order.
        JPushResultHandler.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushResultHandler.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The extras are the custom JSON payload sent with the notification, and they carry the
        // type, richType and id fields read below.
        String nMessage = notificationMessage.notificationExtras;
        // Malformed extras raise a JSONException, which is caught at the end, so no screen opens.
        try {
            // validates the extras as JSON before parsing them
            JSONObject ob = new JSONObject(nMessage);


            Message msg = GsonUtils.parseMessage(nMessage);
            // Type 0 branches again on richType. For example, extras
            // {"type":0,"richType":1,"courseId":12} start PPtActivity with rtcId 12.
            if (msg.getType() == 0) {
                if (msg.getRichType() == 0) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("rtcId", msg.getCourseId());
                    intent.putExtra("web_type", 3);
                    // A receiver's context is not an activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context. Every
                    // branch sets it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else if (msg.getRichType() == 1) {
                    Intent intent = new Intent(context, PPtActivity.class);
                    intent.putExtra("rtcId", msg.getCourseId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.getRichType() == 2) {
                    Intent intent = new Intent(context, WordShowActivity.class);
                    intent.putExtra("rtcId", msg.getCourseId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.getRichType() == 3) {
                    Intent intent = new Intent(context, WordShowActivity.class);
                    intent.putExtra("rtcId", msg.getCourseId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (msg.getType() == 1) {
                // The course id is passed under the key "video" for this screen rather than
                // "rtcId".
                Intent intent = new Intent(context, VideoCourseDetailActivity.class);
                intent.putExtra("video", msg.getCourseId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (msg.getType() == 2) {
                // News reads getNewsId instead of the course id and also passes a fixed type of 1.
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("newId", msg.getNewsId());
                intent.putExtra("type", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (msg.getType() == 3) {
                // Types 3 and 4 take the same path, opening the broadcast detail screen with the
                // course id as lcId.
                Intent intent = new Intent(context, BroadcastDetailActivity.class);
                intent.putExtra("lcId", msg.getCourseId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (msg.getType() == 4) {
                Intent intent = new Intent(context, BroadcastDetailActivity.class);
                intent.putExtra("lcId", msg.getCourseId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (msg.getType() == 5) {
                // Type 5 passes the message content as a string, not an id.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_type", 5);
                intent.putExtra("web_context", msg.getContent());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (JSONException e) {
            // The failure is only printed, and the tap has no further effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        // Registration is left to the base receiver.
        super.onRegister(context, s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results are forwarded like the alias and check-tag results above.
        JPushResultHandler.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
