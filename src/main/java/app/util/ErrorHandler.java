/*
 * Turns network and API failures into user feedback: a toast chosen by connectivity and message
 * text, or AppUtils.handleTokenExpired for API error code 2001.
 */
package app.util;

import android.content.Context;

/**
 * 异常统一处理类
 */
public class ErrorHandler {

	public static void handleNetworkError(Context context, String errorMsg) {
		if (!AppUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort(context, "网络不可用，请检查网络设置");
		} else if (errorMsg.endsWith("timeout")) {
			ToastUtils.showShort(context, "网络连接超时，请稍后重试");
		} else {
			ToastUtils.showShort(context, errorMsg);
		}
	}

	public static void handleApiError(Context context, String errorMsg, int errorCode) {
		if (errorCode == 2001) {
			AppUtils.handleTokenExpired(context);
		} else {
			ToastUtils.showShort(context, errorMsg);
		}
	}

}
