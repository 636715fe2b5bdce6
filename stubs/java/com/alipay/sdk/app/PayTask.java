/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that is not rebuilt here. It always
 * answers unpaid (resultStatus 6001, cancelled) unless a test's own call sets resultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** What payV2 answers; only a test may change it. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, with no payment screen or network call, and the activity passed to the
     * constructor is ignored. Alipay's payV2 blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        return result;
    }
}
