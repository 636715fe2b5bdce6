/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
 * a small working replacement on OkHttp 3 with the members the app calls.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder("POST", url);
    }

    /**
     * put and delete return the POST builder with another method, whereas the library returns its
     * own PutRequestBuilder and DeleteRequestBuilder.
     */
    public static ANRequest.PostRequestBuilder put(String url) {
        return new ANRequest.PostRequestBuilder("PUT", url);
    }

    public static ANRequest.PostRequestBuilder delete(String url) {
        return new ANRequest.PostRequestBuilder("DELETE", url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
