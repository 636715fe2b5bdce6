/*
 * Passes each incoming intent to the shared MyApplication.wxApi, which calls back onReq or onResp
 * on this activity.
 */
package com.dalmevex.exam.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevex.exam.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import payment.PayEvent;

/**
 * Where WeChat hands back the result of an app payment: a paid result posts PayEvent, which the
 * pay screen waits for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        // Finishing straight after handling leaves no screen of this activity behind.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent rather than the one that created
        // the activity.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful result posts; cancelled or failed payments post nothing, so a screen
        // waiting on PayEvent hears nothing for them.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayEvent());
        }
    }
}
