/*
 * Exercises the chat screens, push receivers, deep links and system broadcasts under Robolectric,
 * using the test profiles and backend that AppTest provides. Every test starts a screen or
 * receiver from an intent it builds, then checks either the views it shows or the activity it
 * starts next. The tests share state across calls: the chat client singletons, the application
 * shadow's queue of started activities, the default EventBus and the main looper. The looper must
 * be idled before any work posted to it, such as broadcast delivery, can be observed.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.hx.ChatActivity;
import com.dalmevex.exam.activity.hx.NewLeaveMessageActivity;
import com.dalmevex.exam.chat.EaseChatRowRecall;
import com.dalmevex.exam.entity.ChatRoom;
import com.dalmevex.exam.jpush.MyJPushMessageReceiver;
import com.dalmevex.exam.jpush.XiaomiMessageReceiver;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.helpdesk.manager.TicketManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.ValueHolder;
import android.os.Looper;
import com.hyphenate.helpdesk.callback.Callback;
import java.util.Arrays;
import org.robolectric.android.controller.ActivityController;

/** Group chat, customer service, push taps and deep links, broadcasts. */
public class ChatAndPushTest extends AppTest {

    /**
     * All starts from receivers and helpers use the application context, so screens they start are
     * queued on the application shadow, not on an activity shadow.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent room(String hxId, String name) {
        // The room comes from JSON through Gson with chatCount fixed at 5; hxId and name are
        // spliced into the JSON as they are, so they must not contain quotes or backslashes.
        ChatRoom room = new Gson().fromJson("{\"hxId\":\"" + hxId + "\",\"hxName\":\"" + name + "\",\"chatCount\":5}", ChatRoom.class);
        // The same hxId goes into both userId and the ChatRoom extra, so both name one room;
        // chatType is 3 for every room this helper builds.
        return new Intent(app(), GroupChatActivity.class).putExtra("chatType", 3).putExtra("userId", hxId).putExtra("chatRoom", room);
    }

    @Test
    public void groupChatShowsTheRoomSendsAndShowsARecall() {
        profile("13800000001");
        // Camera and storage permissions are granted before setup, so the screen is created with
        // them already held.
        shadowOf(app()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<GroupChatActivity> controller =
                Robolectric.buildActivity(GroupChatActivity.class, room("room1", "重症护理")).setup();
        GroupChatActivity screen = controller.get();
        // The title shows 4 although room() set chatCount to 5, so the count displayed is one less
        // than chatCount.
        assertEquals("重症护理群聊（4）", ((TextView) screen.findViewById(R.id.tv_exam_name)).getText().toString());
        // The chat list inside the container is built asynchronously, so the test polls until a
        // ListView exists before it looks up the input and the send button.
        waitFor(() -> find(screen.findViewById(R.id.container), ListView.class) != null);
        View chat = screen.findViewById(R.id.container);
        ((EditText) find(chat, EditText.class)).setText("大家好");
        // One send must give exactly one list row and one stored message in room1 whose sender is
        // user1.
        click(find(chat, Button.class));
        ListView list = (ListView) find(chat, ListView.class);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("user1", EMClient.getInstance().chatManager().getMessages("room1").get(0).getFrom());

        // A message received from another member is added and then recalled, so it stays in the
        // conversation as a recall entry right after the message sent above.
        EMMessage theirs = new EMMessage(EMMessage.Direct.RECEIVE, "user9", "room1", "发错了");
        EMClient.getInstance().chatManager().sendMessage(theirs);
        EMClient.getInstance().chatManager().recallMessage(theirs);
        ((fragment.ChatFragment2) screen.getSupportFragmentManager().getFragments().get(0)).refresh();
        // Position 1 is the recalled message, after the own message at 0; getView builds that row
        // directly, so no layout pass is needed before checking it.
        View recalled = list.getAdapter().getView(1, null, list);
        assertTrue(recalled instanceof EaseChatRowRecall);
        // The recall row names the original sender, user9, not the signed-in user.
        assertEquals("user9 撤回了一条消息", ((TextView) recalled.findViewById(R.id.text_content)).getText().toString());

        // A new intent for a different room does not reuse the running screen: it starts a fresh
        // GroupChatActivity and finishes this one.
        controller.newIntent(room("room2", "伤口护理"));
        assertEquals(GroupChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupChatLeftBeforeSignInEndsQuietly() {
        profile("13800000001");
        shadowOf(app()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The first screen runs its whole lifecycle through destroy, and the second stops and
        // saves its state, both before any work posted to the main looper has run.
        Robolectric.buildActivity(GroupChatActivity.class, room("room1", "重症护理")).create().start().resume().pause().stop().destroy();
        GroupChatActivity away = Robolectric.buildActivity(GroupChatActivity.class, room("room1", "重症护理"))
                .create().start().resume().pause().stop().saveInstanceState(new Bundle()).get();
        // Idling runs that deferred work against screens already stopped or destroyed; the test
        // passes only if nothing throws and the stopped screen still holds its single fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, away.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void customerServiceChatAndLeaveMessage() {
        profile("13800000001");
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", 3);
        // kefu1 is the conversation id that every later message lookup in this test uses.
        Intent intent = new Intent(app(), ChatActivity.class).putExtra("extra_service_im_number", "kefu1").putExtra("extra_bundle", bundle);
        // The callbacks are empty on purpose; only the login itself has to happen before the
        // service chat is built.
        ChatClient.getInstance().login("user1", "hx123456", new Callback() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Setup alone already leaves one message in the kefu1 conversation, which is why the typed
        // text is read back at index 1.
        assertEquals(1, ChatClient.getInstance().chatManager().getMessages("kefu1").size());
        View fragment = chat.findViewById(R.id.container);
        ((EditText) find(fragment, EditText.class)).setText("请问如何报名");
        click(find(fragment, Button.class));
        assertEquals("请问如何报名", ChatClient.getInstance().chatManager().getMessages("kefu1").get(1).getText());

        NewLeaveMessageActivity leave = Robolectric.buildActivity(NewLeaveMessageActivity.class).setup().get();
        // Sending with every field empty is refused with a toast and no success panel.
        click(leave.findViewById(R.id.rl_send));
        assertEquals("请填写完整的留言信息", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.findViewById(R.id.et_name)).setText("王丽");
        ((EditText) leave.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) leave.findViewById(R.id.et_email)).setText("wl@example.com");
        ((EditText) leave.findViewById(R.id.et_theme)).setText("报名咨询");
        ((EditText) leave.findViewById(R.id.et_new_leave_content)).setText("想了解报名时间");
        // With all five fields filled, sending shows the success panel, echoes the content into
        // tv_detail and creates a ticket whose text contains the theme.
        click(leave.findViewById(R.id.rl_send));
        assertEquals(View.VISIBLE, leave.findViewById(R.id.rl_new_leave_success).getVisibility());
        assertEquals("想了解报名时间", ((TextView) leave.findViewById(R.id.tv_detail)).getText().toString());
        assertTrue(TicketManager.getInstance().getTickets().get(0).contains("报名咨询"));
    }

    /**
     * Runs the tap and returns the next activity started on the application;
     * getNextStartedActivity also removes it from the queue, so each call sees only the start its
     * own tap caused.
     */
    private static Intent tapped(Runnable tap) {
        tap.run();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void pushTapsAndLinksOpenTheScreenOfTheirType() {
        MyJPushMessageReceiver jpush = new MyJPushMessageReceiver();
        Intent news = tapped(() -> jpush.onReceive(app(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":2,\"newsId\":13}")));
        // A type 2 payload opens the news detail, and the JSON field newsId 13 arrives as the int
        // extra newId.
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(13, news.getIntExtra("newId", 0));
        // The receiver starts the screen from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent live = tapped(() -> jpush.onReceive(app(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":3,\"courseId\":1}")));
        // A type 3 payload maps courseId 1 to the int extra lcId.
        assertEquals(1, live.getIntExtra("lcId", 0));

        XiaomiMessageReceiver xiaomi = new XiaomiMessageReceiver();
        // This receiver reads separate string extras instead of one JSON payload; type "0" with
        // richType "1" opens the slides screen, and the string courseId "2" is parsed into the int
        // rtcId 2.
        Intent slides = tapped(() -> xiaomi.onReceive(app(), new Intent("com.xiaomi.mipush.NOTIFICATION_CLICKED")
                .putExtra("type", "0").putExtra("richType", "1").putExtra("courseId", "2")));
        assertEquals(PPtActivity.class.getName(), slides.getComponent().getClassName());
        assertEquals(2, slides.getIntExtra("rtcId", 0));
        // Type "2" from this receiver takes the same path as JSON type 2, parsing the string "13"
        // into newId 13.
        Intent xiaomiNews = tapped(() -> xiaomi.onReceive(app(), new Intent("com.xiaomi.mipush.NOTIFICATION_CLICKED")
                .putExtra("type", "2").putExtra("newsId", "13")));
        assertEquals(13, xiaomiNews.getIntExtra("newId", 0));

        // Each push action must resolve to exactly one service in this package, so the manifest
        // declares exactly one service for it.
        assertEquals(1, app().getPackageManager().queryIntentServices(new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app().getPackageName()), 0).size());
        assertEquals(1, app().getPackageManager().queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName()), 0).size());

        // A type 5 link holds HTML that LinkActivity forwards unchanged as web_context, together
        // with web_type 5.
        Intent link = new Intent(app(), LinkActivity.class).putExtra("type", 5).putExtra("content", "<p>通知</p>");
        LinkActivity linked = Robolectric.buildActivity(LinkActivity.class, link).setup().get();
        Intent web = shadowOf(linked).getNextStartedActivity();
        assertEquals(5, web.getIntExtra("web_type", 0));
        assertEquals("<p>通知</p>", web.getStringExtra("web_context"));
    }

    /** Receives what the network receiver posts. */
    public static class Listener {
        /**
         * The subscriber uses the default thread mode, so values are added on the posting thread
         * in arrival order and the whole list can be compared at once.
         */
        final List<String> values = new ArrayList<>();

        @Subscribe
        public void on(ValueHolder holder) {
            values.add(holder.getValue());
        }
    }

    @Test
    public void connectivityChangesAndIncomingCallsAreReceived() {
        Listener listener = new Listener();
        // The listener is registered before the broadcast and unregistered before the assertion,
        // so later posts cannot change what is compared.
        EventBus.getDefault().register(listener);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Only the active network's capabilities are replaced, with one whose transport is Wi-Fi;
        // the receiver turns that into the single value "wifi".
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered through the main looper, so it is idled before the listener is
        // unregistered.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(listener);
        assertEquals(Arrays.asList("wifi"), listener.values);

        // Signing in as user1 makes that id the one the incoming-call receiver compares the "to"
        // extra against.
        ChatClient.getInstance().login("user1", "hx123456", new Callback() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        String action = ChatClient.getInstance().callManager().getIncomingCallBroadcastAction();
        // A call addressed to another user is ignored, and nothing is logged under the
        // callreceiver tag.
        app().sendBroadcast(new Intent(action).putExtra("from", "kefu").putExtra("type", "video").putExtra("to", "someone"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("callreceiver").isEmpty());
        // The same call addressed to user1 is handled, and its first log entry under that tag is
        // "app receiver".
        app().sendBroadcast(new Intent(action).putExtra("from", "kefu").putExtra("type", "video").putExtra("to", "user1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("app receiver", ShadowLog.getLogsForTag("callreceiver").get(0).msg);
    }
}
