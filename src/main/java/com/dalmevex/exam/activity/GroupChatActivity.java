/*
 * Opens a group chat screen for the ChatRoom passed in the launching intent. onCreate reads the
 * room, starts a camera and storage permission request, shows the room name with a member count,
 * and logs the current user into the Hyphenate chat client. The login callbacks post message 1 or
 * 2 to handler, which adds a ChatRoomFragment built from the intent extras in either case.
 * onDestroy drops pending messages, and onNewIntent restarts the screen when a different room is
 * requested.
 */
package com.dalmevex.exam.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.ChatRoom;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import app.util.PermissionUtils;
import app.util.ToastUtils;

import statusbar.StatusBarUtils;

import data.UserSession;

import fragment.ChatFragment2;
import fragment.ChatRoomFragment;

public class GroupChatActivity extends FragmentActivity {
  public static GroupChatActivity instance;
  private ChatFragment2 chatFragment;
  Context context;
  /**
   * Read from the "chatRoom" extra in onCreate and dereferenced at once there and in onNewIntent,
   * so every launching intent must carry it.
   */
  ChatRoom chatRoom;
  @BindView(R.id.tv_exam_name)
  TextView tv_exam_name;

  /**
   * The request runs alongside the login and is not waited on. Only a denial has an effect, which
   * is to show a permission dialog.
   */
  private void requestChatPermissions() {
    AndPermission.with(this)
        .runtime()
        .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        .onGranted(permissions -> {
          onPermissionGranted(permissions);
        })
        .onDenied(permissions -> {
          onPermissionDenied(permissions);
        })
        .start();
  }

  private void onPermissionDenied(List<String> permissions) {
    PermissionUtils.showPermissionDialog(this, null);
  }

  /**
   * Kicks every device signed in to this account and logs out before logging in. If the kick or
   * logout throws, the error is printed and the login is still attempted.
   */
  private void loginEasemob(String userName, String pwd) {
    Log.e("-----memberId",userName);
    try {
      EMClient.getInstance().kickAllDevices(userName,pwd);
      EMClient.getInstance().logout(true);
    } catch (HyphenateException e1) {
      e1.printStackTrace();
    }
    // The callbacks touch no views. They post what = 2 on failure or what = 1 on success, and
    // handler acts on those codes.
    EMClient.getInstance().login(userName, pwd, new EMCallBack() {

      @Override
      public void onError(int errorCode, String message) {
        Log.e("登陆失败", errorCode + "----" + message);
        Message message1 = new Message();
        message1.what = 2;
        handler.sendMessage(message1);

      }

      @Override
      public void onProgress(int progress, String status) {
        Log.e("onProgress",status);
      }

      @Override
      public void onSuccess() {
        // Loads groups and conversations into the client before handler is told, so the fragment
        // it adds can use them.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.e("登陆成功","登陆成功");
        Log.e("----isConnected",EMClient.getInstance().isConnected() +"");
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
      }
    });
  }

  /**
   * Bound to the looper of the thread that constructs the activity. Both outcomes build the same
   * fragment from the launching intent's extras; failure also shows a toast. The fragment may come
   * after the screen went to the background; a result left when the screen ends is dropped.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
        chatFragment = new ChatRoomFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
        break;
      case 2:
        chatFragment = new ChatRoomFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
        ToastUtils.showShort(context, "初始化失败，请退出重试");
        break;
      default:
        break;
      }
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops any login result still queued, so that no fragment is added to an activity that has
    // ended.
    handler.removeCallbacksAndMessages(null);
    instance = null;
  }

  @OnClick({
    R.id.iv_back
  })
  void onBackClick(View v) {
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_groupchat);
    ButterKnife.bind(GroupChatActivity.this);
    StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
    context = this;
    chatRoom = (ChatRoom) getIntent().getSerializableExtra("chatRoom");
    requestChatPermissions();
    // Shows the member count minus one. For example, getChatCount() of 12 shows "（11）".
    tv_exam_name.setText(chatRoom.getHxName() + "群聊（" + (chatRoom.getChatCount() - 1) + "）");
    // 请求登录环信账号
    loginEasemob(UserSession.currentUser.getHxUsername(),UserSession.currentUser.getHxPassword());
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
  }

  private static void onPermissionGranted(List<String> permissions) {
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // A repeat launch for the same hx id is handled normally. A different room finishes this
    // screen and starts a new one with the new intent.
    String currentHxId = chatRoom.getHxId();
    if (((ChatRoom) intent.getSerializableExtra("chatRoom")).getHxId().equals(currentHxId)) {
      super.onNewIntent(intent);
    } else {
      finish();
      startActivity(intent);
    }
  }
}
