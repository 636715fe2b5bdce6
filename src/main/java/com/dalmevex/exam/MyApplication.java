/*
 * Process-wide setup. onCreate stores the instance and gives AndroidNetworking an OkHttp client
 * with a host-rewriting interceptor. It then registers the WeChat API, starts the chat helper and
 * registers two receivers on the application context. Static fields make the WeChat API and the
 * application reachable from anywhere once onCreate has run.
 */
package com.dalmevex.exam;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.androidnetworking.AndroidNetworking;
import com.dalmevex.exam.broadcast.NetChangeReceiver;
import com.dalmevex.exam.receiver.CallReceiver;
import com.hyphenate.chat.ChatClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ChatHelper;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up networking, WeChat and the chat SDK once per process, and keeps itself for code that
 * has no Context.
 */
public class MyApplication extends Application {

    public static IWXAPI wxApi;
    private static MyApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidNetworking.initialize(this, new OkHttpClient.Builder().addInterceptor(chain -> {
            // The system property exam.server (a base URL) sends every request to that server
            // with its path and query unchanged; without it URLs go out as written.
            Request request = chain.request();
            String server = System.getProperty("exam.server");
            if (server != null && !server.isEmpty()) {
                // Only scheme, host and port come from the base; a path in the base is ignored,
                // and the request keeps its own path. For example, a request on port 443 with a
                // base on port 8080 leaves on 8080 with the same path and query.
                HttpUrl base = HttpUrl.get(server);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
            }
            return chain.proceed(request);
        }).build());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        ChatHelper.getInstance().init(this);
        // Registered at run time: since API 24 a manifest receiver gets no connectivity changes,
        // and the chat SDK sends its incoming-call broadcast inside the app.
        register(new NetChangeReceiver(), ConnectivityManager.CONNECTIVITY_ACTION);
        register(new CallReceiver(), ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());
    }

    private void register(BroadcastReceiver receiver, String action) {
        // The flag argument is used from API 33. RECEIVER_NOT_EXPORTED stops other apps from
        // sending these actions, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }
}
