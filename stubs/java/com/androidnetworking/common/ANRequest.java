/*
 * Stand-in for Fast Android Networking's request and its builders (see AndroidNetworking):
 * real HTTP through OkHttp, callbacks delivered on the main looper.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder<?> builder;
    private UploadProgressListener uploadProgressListener;

    ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsOkHttpResponseAndString(final OkHttpResponseAndStringRequestListener listener) {
        execute(new Delivery() {
            public void success(Response response, String body) {
                listener.onResponse(response, body);
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new Delivery() {
            public void success(Response response, String body) {
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    listener.onError(new ANError("parseError", response.code(), body, e));
                    return;
                }
                listener.onResponse(json);
            }

            public void error(ANError error) {
                listener.onError(error);
            }
        });
    }

    private interface Delivery {
        void success(Response response, String body);

        void error(ANError error);
    }

    private void execute(final Delivery delivery) {
        Request request;
        try {
            request = toOkHttpRequest();
        } catch (IllegalArgumentException e) {
            post(() -> delivery.error(new ANError("requestCancelledError", 0, null, e)));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> delivery.error(new ANError("connectionError", 0, null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    post(() -> delivery.success(response, body));
                } else {
                    post(() -> delivery.error(new ANError("responseFromServerError", response.code(), body, null)));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private Request toOkHttpRequest() {
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        for (Map.Entry<String, String> q : builder.query.entrySet()) {
            url.addQueryParameter(q.getKey(), q.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> h : builder.headers.entrySet()) {
            if (h.getValue() != null) {
                request.addHeader(h.getKey(), h.getValue());
            }
        }
        if (builder.tag != null) {
            request.tag(builder.tag);
        }
        RequestBody body = builder.body();
        if (body != null && uploadProgressListener != null) {
            body = new ProgressBody(body, uploadProgressListener);
        }
        return request.method(builder.method, body).build();
    }

    /** Reports the bytes written so far while OkHttp sends a request body. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long now = written;
                    post(() -> listener.onProgress(now, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        /**
         * The priority is stored but never read, so requests run in OkHttp's own order. The
         * library uses it to order its request queue.
         */
        Priority priority = Priority.MEDIUM;
        /**
         * The tag only goes onto the OkHttp request. The library also uses it as the key for
         * AndroidNetworking.cancel, which this stub does not have.
         */
        Object tag;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public B addHeaders(String key, String value) {
            headers.put(key, value);
            return (B) this;
        }

        public B addQueryParameter(String key, String value) {
            query.put(key, value);
            return (B) this;
        }

        public B setPriority(Priority priority) {
            this.priority = priority;
            return (B) this;
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        RequestBody body() {
            return null;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private String json;
        private String contentType;

        public PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.json = body == null ? null : body.toString();
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        RequestBody body() {
            MediaType type = MediaType.parse(contentType != null ? contentType : "application/json; charset=utf-8");
            if (json != null) {
                return RequestBody.create(type, json);
            }
            return "DELETE".equals(method) ? null : RequestBody.create(type, new byte[0]);
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final Map<String, List<File>> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super("POST", url);
        }

        public MultiPartBuilder addMultipartFileList(String key, List<File> fileList) {
            files.put(key, fileList);
            return this;
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            return multipart.build();
        }
    }
}
