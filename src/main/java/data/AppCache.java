/*
 * Fetches the user for the token stored in preferences into the static UserSession.currentUser.
 * load is asynchronous and returns before the answer; currentUser is replaced only by a 200 answer
 * that carries data. reset clears currentUser first, so readers see null until the new user
 * arrives.
 */
package data;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
import com.dalmevex.exam.MyApplication;
import com.dalmevex.exam.bean.ResultBean;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import okhttp3.Response;

/**
 * The signed-in user's data kept in memory: load fetches the user for the stored token into
 * UserSession.currentUser; reset drops it and loads again, after a new sign-in.
 */
public class AppCache {

    public static void load() {
        String token = SpUtils.getString2(MyApplication.getInstance(), "token");
        // Without a stored token, no request is made and currentUser keeps whatever it held.
        if (token.isEmpty()) {
            return;
        }
        AndroidNetworking.get("https://exam-server.example/app/user")
                .addHeaders("token", token)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onResponse(Response response, String body) {
                        ResultBean resultBean = GsonUtils.parseResultBean(body);
                        // A 200 answer without data changes and reports nothing; a body that does
                        // not parse gives a null resultBean and is dropped silently too.
                        if (resultBean != null && resultBean.getCode() == 200 && resultBean.getData() != null) {
                            UserSession.currentUser = GsonUtils.parseUserBean(resultBean.getData().toString());
                        } else if (resultBean != null && resultBean.getCode() != 200) {
                            // Non-200 codes go to ErrorHandler with the server's message and code,
                            // leaving currentUser as it was.
                            ErrorHandler.handleApiError(MyApplication.getInstance(), resultBean.getMessage(), resultBean.getCode());
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A transport failure reports only its error detail; currentUser stays
                        // unchanged.
                        ErrorHandler.handleNetworkError(MyApplication.getInstance(), error.getErrorDetail());
                    }
                });
    }

    public static void reset() {
        UserSession.currentUser = null;
        load();
    }
}
