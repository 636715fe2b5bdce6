/*
 * Hosts a WebView that loads one of several exam web pages, chosen by the "type" intent extra,
 * with the saved token and ids passed in the query after the URL's hash. Page scripts call back
 * through a JsBridge registered as "androidJs". Its goBack either returns to LearningActivity or
 * finishes, and its saveCertImg loads an image with Glide and hands the bitmap to saveBitmap.
 * onCreate must bind views and set context before initWebView runs, because initWebView uses
 * tv_title and context. Both the hardware back key and the title-bar back button go through
 * handleBack, which passes the back action to the page once onPageFinished has set pageLoaded.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmevex.exam.R;

import java.io.File;
import java.io.FileOutputStream;

import app.util.SpUtils;
import app.util.ToastUtils;

import statusbar.StatusBarUtils;

public class QuestionWebActivity extends AppCompatActivity {
    /**
     * Read from the "erId" extra in initWebView, defaulting to 0. It is used in the exam URL and
     * sent on to LearningActivity by JsBridge.goBack.
     */
    int erId;
    @BindView(R.id.nav_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Selects both the URL that initWebView loads and how handleBack behaves. It may be null, and
     * an unmatched value loads nothing.
     */
    String type;
    String title;
    Context context;
    int answerType;
    int majorType;
    /**
     * Set to true by the first onPageFinished and never reset here. Until then handleBack simply
     * finishes.
     */
    boolean pageLoaded = false;
    /**
     * The page calls these methods off the UI thread, so each one posts its work through
     * runOnUiThread before it touches activity or view state.
     */
    public class JsBridge{
        @JavascriptInterface
        public void goBack()
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only exam pages go back to LearningActivity, carrying erId and majorType.
                    // Every other type just closes this screen.
                    if("exam".equals(type))
                    {
                        Intent intent = new Intent(QuestionWebActivity.this, LearningActivity.class);
                        intent.putExtra("erId",erId);
                        intent.putExtra("majorType",majorType);

                        // With CLEAR_TOP, an existing LearningActivity in the task is brought
                        // forward and the activities above it, including this one, are removed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else
                        finish();
                }
            });

        }
        @JavascriptInterface
        public void saveCertImg(String imageUrl)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Glide downloads imageUrl and decodes it as a Bitmap, and the target receives
                    // it once the bitmap is ready. Failed loads reach no code here, so nothing is
                    // saved or shown.
                    Glide.with(QuestionWebActivity.this)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                                    // The file goes to the DCIM/Camera folder under the external
                                    // storage root.
                                    saveBitmap(bitmap, Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");

                                }


                            });
                }
            });

        }

    }
    /**
     * Configures the WebView, registers the bridge, reads the intent extras, and then loads
     * exactly one URL that matches type.
     */
    private void initWebView() {

        WebSettings localWebSettings = this.webView.getSettings();
        //不显示webview缩放按钮
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setSupportZoom(true);

        localWebSettings.setBuiltInZoomControls(true);
        // The wide viewport together with overview mode lays the page out at full width and starts
        // zoomed out to fit the screen.
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setDomStorageEnabled(true);
        //允许混合模式，若不设置webview则不会加载http的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The only hook used is onPageFinished, which marks the page as ready for handleBack.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }
        });
        //添加JS回调接口
        webView.addJavascriptInterface(new JsBridge(), "androidJs");

        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        erId = getIntent().getIntExtra("erId",0);
        majorType = getIntent().getIntExtra("majorType",0);
        tv_title.setText(title);
        if("exam".equals(type)) {

            webView.loadUrl("https://exam.example/#/appFormalExam?token=" + SpUtils.getString2(context, "token") + "&source=Android&erId="+erId);
        }
        else if("moni".equals(type)){
            int ptId = getIntent().getIntExtra("ptId",0);
            answerType = getIntent().getIntExtra("answerType",0);
            webView.loadUrl("https://exam.example/#/appMockExam?token="+SpUtils.getString2(context,"token")+"&ptId="+ptId+"&answerType="+answerType+"&source=Android&erId="+erId);
        }
        else if("tiku".equals(type))
        {
            String libId = getIntent().getStringExtra("libId");
            int qcrId = getIntent().getIntExtra("qcrId",-1);
            answerType = getIntent().getIntExtra("answerType",0);
            // qcrId defaults to -1, meaning no specific question. For any value of 0 or more, the
            // practice page opens at that question as eqId, and answerType is forced to 0. For
            // example, qcrId 5 gives answerType=0&eqId=5.
            if(qcrId>= 0)
            {
                webView.loadUrl("https://exam.example/#/appPractice?token="+SpUtils.getString2(context,"token")+"&libId="+libId+"&answerType="+0+"&source=Android&eqId="+qcrId);
            }
            else {
                webView.loadUrl("https://exam.example/#/appPractice?token="+SpUtils.getString2(context,"token")+"&libId="+libId+"&answerType="+answerType+"&source=Android");
            }

        }
        else if("record".equals(type))
        {
            // Record pages reread erId into a local variable and add showCert, which is false when
            // the extra is missing.
            int erId = getIntent().getIntExtra("erId",0);
            boolean shouCert = getIntent().getBooleanExtra("showCert",false);
            webView.loadUrl("https://exam.example/#/appFormalExam?token="+SpUtils.getString2(context,"token")+"&erId="+erId+"&source=Android&showCert="+shouCert);

        }
        else if("invoice".equals(type))
        {
            webView.loadUrl("https://exam.example/#/invoice?token="+SpUtils.getString2(context,"token")+"&source=Android");
            Log.e("initView: fff", "https://exam.example/#/invoice?source=Android");
        }

    }

    /**
     * Writes the bitmap at quality 100 into path, under a file name taken from the current time in
     * milliseconds. It then registers the file with MediaStore and broadcasts a media scan of the
     * folder. Any exception is printed and swallowed, so no toast appears on failure.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        try {
            String fileName = System.currentTimeMillis() + ".png";

            FileOutputStream fileOutputStream = new FileOutputStream(path + "/" + fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            //保存图片后发送广播通知更新数据库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path + "/" + fileName, fileName, null);
            // From KITKAT on, a scan request is sent for the folder. Older versions send
            // MEDIA_MOUNTED instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(Uri.fromFile(filePath));
                sendBroadcast(scannerIntent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
                intent.setData(Uri.fromFile(filePath));
                sendBroadcast(intent);
            }
            ToastUtils.showShort(context, "保存成功");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The title-bar back button and the system back key share one path.
     */
    @OnClick(R.id.back)
    void onBackClick(View v)
    {
        handleBack();
    }
    @Override
    public void onBackPressed(){
        handleBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionweb);
        ButterKnife.bind(this);

        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));

        // Must be assigned before initWebView, since the token lookups there and the later
        // saveBitmap both use context.
        context = this;
        initWebView();
    }
    // 页面加载完成后交由网页处理返回
    void handleBack()
    {
        try {
            if(pageLoaded){
                if("invoice".equals(type)) {
                    if (webView.canGoBack())
                    {
                        webView.goBack();
                    } else
                        finish();
                }
                else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if("tiku".equals(type))
                        {
                            webView.evaluateJavascript("javascript:showFinishDialog4App()", null);
                        }
                        else {
                            webView.evaluateJavascript("javascript:goBack()", null);
                        }
                    }
                    else
                        finish();
                }
            }
            else
                finish();
        }
        catch (Exception e)
        {
            // Any error while handing back to the page still closes the screen, so back never does
            // nothing.
            finish();
        }
    }
}
