/*
 * Shows the signed-in user's profile screen and routes taps on its rows to other activities. On
 * every resume it sends two GET requests with the stored token: one fills the unread-message
 * badge, and one loads the profile into avatar, name, hospital and verification-status views. The
 * profile request replaces the shared userBean field and UserSession.currentUser. onClick reads
 * the field to decide where the verification row leads, and openCustomerService reads the session
 * for chat credentials. Views are only usable after ButterKnife.bind in onCreateView has filled
 * the annotated fields.
 */
package com.dalmevex.exam.fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.FeedbackActivity;
import com.dalmevex.exam.activity.ListActivity;
import com.dalmevex.exam.activity.ListsActivity;
import com.dalmevex.exam.activity.MesssageActivity;
import com.dalmevex.exam.activity.NurseChangeWorkActivity;
import com.dalmevex.exam.activity.PayHisActivity;
import com.dalmevex.exam.activity.QuestionWebActivity;
import com.dalmevex.exam.activity.RealNameAuthFailedActivity;
import com.dalmevex.exam.activity.SetActivity;
import com.dalmevex.exam.activity.ShiMingRzChoActivity;
import com.dalmevex.exam.activity.UserInformationActivity;
import com.dalmevex.exam.activity.WebActivity;
import com.dalmevex.exam.activity.hx.ChatActivity;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.MessageNUM;
import com.dalmevex.exam.entity.UserBean;

import data.UserSession;

import com.androidnetworking.error.ANError;

import app.util.GsonUtils;
import app.util.SpUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import com.bumptech.glide.Glide;

/**
 * Profile tab fragment. Its view fields and click wiring are filled in by
 * MineFragemnt_ViewBinding.
 */
public class MineFragemnt extends Fragment {

    /**
     * Holds the inflated layout returned from onCreateView.
     */
    private View rootView;
    /**
     * Starts as an empty UserBean so onClick can call getAuthStatus before the first profile
     * response arrives. Each successful loadUserInfo response replaces it.
     */
    private UserBean userBean = new UserBean();

    /**
     * These fields are package-visible because the binding class assigns them directly. They stay
     * null until bind runs.
     */
    @BindView(R.id.user_picture)
    ImageView user_picture;
    @BindView(R.id.user_message)
    TextView user_message;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_hospital)
    TextView user_hospital;
    @BindView(R.id.message_num)
    TextView message_num;
    @BindView(R.id.nurse_change_work)
    FrameLayout nurse_change_work;
    @BindView(R.id.auth_status)
    TextView auth_status;
    @BindView(R.id.anth_next)
    ImageView anth_next;
    @BindView(R.id.auth_success)
    ImageView auth_success;
    @BindView(R.id.feedback)
    FrameLayout feedback;
    @BindView(R.id.kefu)
    FrameLayout kefu;

    /**
     * Only the ids listed here get a listener that calls this method. A new case in the switch
     * needs its id added to this list too.
     */
    @OnClick({R.id.user_message, R.id.nurse_change_work, R.id.feedback,
            R.id.kefu, R.id.exam_record_view, R.id.questions_view,
            R.id.set_view, R.id.collection_view, R.id.message_view, R.id.work_view,
            R.id.invoice_view, R.id.nurse_pay_his, R.id.auth_real
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.user_message:
                startActivity(new Intent(getContext(), UserInformationActivity.class));
                break;
            case R.id.nurse_change_work:
                startActivity(new Intent(getContext(), NurseChangeWorkActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.kefu:
                openCustomerService();
                break;
            case R.id.exam_record_view:
                // The exam-record row and the work row open the same ListActivity and differ only
                // in the integer type extra: 5 here, 1 for work_view.
                Intent intent1 = new Intent(getContext(), ListActivity.class);
                intent1.putExtra("type", 5);
                startActivity(intent1);
                break;
            case R.id.questions_view:
                // WebActivity chooses its content from the integer web_type extra.
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                intent2.putExtra("web_type", 11);
                startActivity(intent2);
                break;
            case R.id.set_view:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.collection_view:
                startActivity(new Intent(getContext(), ListsActivity.class));
                break;
            case R.id.message_view:
                startActivity(new Intent(getContext(), MesssageActivity.class));
                break;
            case R.id.work_view:
                Intent intent3 = new Intent(getContext(), ListActivity.class);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.invoice_view:
                // Unlike the ListActivity rows, this screen takes String extras: a type key and
                // the title shown to the user.
                Intent intent4 = new Intent(getContext(), QuestionWebActivity.class);
                intent4.putExtra("type", "invoice");
                intent4.putExtra("title", "开具发票");
                startActivity(intent4);
                break;
            case R.id.nurse_pay_his:
                startActivity(new Intent(getContext(), PayHisActivity.class));
                break;
            case R.id.auth_real:
                // Only statuses 0 and 3 open a screen. Statuses 1 and 2 ignore the tap, which
                // matches loadUserInfo showing the anth_next arrow only for 0 and 3.
                if (userBean.getAuthStatus() == 0){
                    startActivity(new Intent(getContext(), ShiMingRzChoActivity.class));
                }else if (userBean.getAuthStatus() == 3){
                    startActivity(new Intent(getContext(), RealNameAuthFailedActivity.class));
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mine,
                container, false);
        // Binding must happen before any network callback touches the views, which is why the
        // requests start in onResume and not earlier.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        // Both requests run again on every resume, so the badge and profile reflect changes made
        // in the activities opened from this screen.
        super.onResume();
        loadMessageCount();
        loadUserInfo();
    }

    /**
     * Fetches the unread-message count and shows it in message_num, hiding the badge when there is
     * nothing unread.
     */
    private void loadMessageCount() {
        // The token is read from SpUtils on each call rather than cached, so a newly saved token
        // is used on the next resume.
        AndroidNetworking.get("https://exam-server.example/app/message/browse")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = null;

                        // A body that cannot be parsed leaves resultBean null, so the badge keeps
                        // whatever it showed before.
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if (resultBean != null && resultBean.getCode() == 200){
                            // The data object is turned back into a string with toString and
                            // parsed a second time into MessageNUM.
                            MessageNUM messageNUM = GsonUtils.parseMessageNum(resultBean.getData().toString());
                            message_num.setText(messageNUM.getIsNotBrowseNum()+"");
                            // For example, a count of 0 hides the badge, while a count of 3 shows
                            // the text "3".
                            if (messageNUM.getIsNotBrowseNum() <= 0){
                                message_num.setVisibility(View.GONE);
                            }else {
                                message_num.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                    }
                });
    }

    /**
     * 打开客服
     */
    private void openCustomerService() {
        // The login step is skipped when the chat client already has a session, and the chat
        // screen opens directly.
        boolean value = ChatClient.getInstance().isLoggedInBefore();
        if (value) {
            // Builds the intent for ChatActivity with the service IM number from the helpdesk
            // IntentBuilder.
            Intent intent = new IntentBuilder(getActivity())
                    .setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .build();
            startActivity(intent);
        } else {
            // The username and password come from UserSession.currentUser, which loadUserInfo sets
            // after a successful profile response.
            ChatClient.getInstance().login(UserSession.currentUser.getHxUsername(), UserSession.currentUser.getHxPassword(), new Callback() {
                @Override
                public void onSuccess() {
                    // 设置登录成功后跳转界面方法
                    Intent intent = new IntentBuilder(getActivity())
                            .setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String error) {
                    // A failed login is only logged, and no screen is opened.
                    Log.e("onErrorff: fffffff", error);
                }
            });
        }
    }

    /**
     * Loads the profile and fills the header views. Its result also drives onClick and
     * openCustomerService through userBean and UserSession.
     */
    private void loadUserInfo(){
        AndroidNetworking.get("https://exam-server.example/app/user")
                .addHeaders("token", SpUtils.getString2(getContext(), "token"))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = null;

                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Besides code 200, this requires a non-null data object, because toString
                        // is called on it next.
                        if (resultBean != null && resultBean.getCode() == 200 && resultBean.getData() != null){
                            // Overwrites the shared field that onClick reads for the auth_real
                            // row.
                            userBean = GsonUtils.parseUserBean(resultBean.getData().toString());
                            if (userBean != null){
                                // Publishes the profile so other screens and openCustomerService
                                // can read it.
                                UserSession.currentUser = userBean;
                                // avatarUrl takes precedence over pictureUrl. When both are null,
                                // the image view keeps whatever it last showed.
                                if (userBean.getAvatarUrl() != null){
                                    Glide.with(getActivity())
                                            .load(userBean.getAvatarUrl())
                                            .into(user_picture);
                                }else if (userBean.getPictureUrl() != null){
                                    Glide.with(getActivity())
                                            .load(userBean.getPictureUrl())
                                            .into(user_picture);
                                }

                                // A null name writes an empty string, so a name from an earlier
                                // load does not linger.
                                if (userBean.getRealName() != null){
                                    user_name.setText(userBean.getRealName());
                                }else {
                                    user_name.setText("");
                                }
                                // The hospital lives on the nested getWe object, and both levels
                                // are null-checked before use.
                                if (userBean.getWe() != null && userBean.getWe().getHospital() != null){
                                    user_hospital.setText(userBean.getWe().getHospital());
                                }else {
                                    user_hospital.setText("");
                                }

                                // Statuses map to labels as follows: 0 and 3 show the anth_next
                                // arrow, 2 shows the auth_success icon, and 1 shows neither. Any
                                // other value leaves the previous label and icons unchanged.
                                if (userBean.getAuthStatus() == 0){
                                    auth_status.setText("未认证");
                                    auth_status.setTextColor(Color.parseColor("#FFB932"));
                                    anth_next.setVisibility(View.VISIBLE);
                                    auth_success.setVisibility(View.GONE);
                                }else if (userBean.getAuthStatus() == 1){
                                    auth_status.setText("待审核");
                                    auth_status.setTextColor(Color.parseColor("#CBCFD1"));
                                    anth_next.setVisibility(View.GONE);
                                    auth_success.setVisibility(View.GONE);
                                }else if (userBean.getAuthStatus() == 2){
                                    auth_status.setText("已认证");
                                    auth_status.setTextColor(Color.parseColor("#00B0AB"));
                                    anth_next.setVisibility(View.GONE);
                                    auth_success.setVisibility(View.VISIBLE);
                                }else if (userBean.getAuthStatus() == 3){
                                    auth_status.setText("未通过");
                                    auth_status.setTextColor(Color.parseColor("#FF4F47"));
                                    anth_next.setVisibility(View.VISIBLE);
                                    auth_success.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                    }
                });
    }
}
