/*
 * Stand-in for the WeChat SDK (a sign-in and billing service, not rebuilt here): WeChat is not
 * installed and no request can be sent, unless a test's own call sets installed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    /** Whether WeChat counts as installed; only a test may change it. */
    public static boolean installed;

    /**
     * All three calls below only return the installed flag, unlike the real SDK, which checks the
     * device.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return installed;
            }

            /** WeChat's answer arrives as the intent extra "_wxapi_baseresp_errcode". */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
                    return false;
                }
                // Always a plain BaseResp, and onReq is never called, where the real SDK builds
                // the matching typed response.
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
