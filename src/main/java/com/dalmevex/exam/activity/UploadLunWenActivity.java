/*
 * Fetches an upload address for one application from the exam API and shows it in url_link so the
 * user can copy it to the clipboard. onCreate reads the application id from the ftId extra and
 * starts the request. The response callback writes the address into the label. The copy control
 * later reads whatever text the label holds at that moment.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.AndroidNetworking;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.List;

import com.androidnetworking.error.ANError;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class UploadLunWenActivity extends PhotoActivity {

    /**
     * Taken from the ftId extra, 0 when absent, and sent unchanged as the ftId query parameter.
     */
    private int applyId;
    @BindView(R.id.url_link)
    TextView url_link;
    @BindView(R.id.copy_url)
    RelativeLayout copy_url;
    Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_lunwen);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        applyId = getIntent().getIntExtra("ftId", 0);
        context = this;
        loadUploadUrl();
    }

    /**
     * Passes the path straight to PhotoActivity with no handling of its own.
     */
    @Override
    public void setImagePath(String imagePath) {
        super.setImagePath(imagePath);
    }

    /**
     * Activity results routed to this hook are left unhandled.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void loadUploadUrl() {
        requestUploadUrl();
    }

    @Override
    public void onImagesSelected(List<File> file) {

        super.onImagesSelected(file);
    }


    // Fetches the paper upload address and shows it in url_link
    private void requestUploadUrl() {
        // The request carries the token read through SpUtils as a header. A failure goes to
        // ErrorHandler and leaves url_link unchanged.
        AndroidNetworking.get("https://exam-api.example/app/exam/apply/uploadFileUrl")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addQueryParameter("ftId", "" + applyId)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }

                    @Override
                    public void onResponse(Response response, String body) {
                        // A body that fails to parse is logged and leaves resultBean null, so the
                        // label keeps its previous text. The same happens for a code other than
                        // 200 or for null data.
                        ResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.parseResultBean(body);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        if(resultBean != null && resultBean.getCode() == 200){
                            if(resultBean.getData() != null) {
                                url_link.setText(resultBean.getData().getAsString());
                            }
                        }
                    }
                });
    }

    // 复制到剪切板
    public void copyUrlToClipboard() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the label's current text, so a tap before the response arrives copies whatever
        // the layout shows, and the toast still reports success.
        ClipData clip = ClipData.newPlainText("Label", url_link.getText());
        cm.setPrimaryClip(clip);
        ToastUtils.showShort(context, "复制成功");
    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        finish();
    }

    /**
     * Bound to copy_url; runs the clipboard copy.
     */
    @OnClick(R.id.copy_url)
    void onKaoHeBack(View v) {
        copyUrlToClipboard();
    }
}
