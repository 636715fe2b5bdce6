/*
 * Shows a success screen whose title, message and icon depend on the int "type" extra. Type 1
 * confirms an internship unit choice, and type 2 reports an expert certification awaiting review.
 * Both types hide the kaohexueyuan row, which otherwise opens CaptureActivity when tapped. Any
 * other value, including the default 0, leaves the layout's own text and icon. The PhotoActivity
 * hooks either pass straight through to the superclass or ignore their input.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.zxing.android.CaptureActivity;

import java.io.File;
import java.util.List;

import statusbar.StatusBarUtils;

public class RZSuccessActivity extends PhotoActivity {
    @BindView(R.id.tab_title)
    TextView tab_title;
    @BindView(R.id.image_success)
    ImageView image_success;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.kaohexueyuan)
    RelativeLayout kaohexueyuan;
    private int type;
    Context context;
    @OnClick(R.id.iv_back)
    void onBack(View v)
    {
        finish();
    }
    @OnClick(R.id.kaohexueyuan)
    void onKaoHeBack(View v)
    {
        startActivity(new Intent(RZSuccessActivity.this,CaptureActivity.class));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rz_success);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_bar_blue));
        // Must be read before showStatus, which branches on it.
        type = getIntent().getIntExtra("type",0);
        context = this;
        showStatus();

    }

    /**
     * Needs views bound first, since it writes to tab_title, desc, kaohexueyuan and image_success.
     */
    private void showStatus() {
        if(type==1) {

            tab_title.setText("选择实习单位");
            desc.setText("选择实习单位成功");
            kaohexueyuan.setVisibility(View.GONE);
        }
        else if(type == 2)
        {
            tab_title.setText("专家认证");
            desc.setText("您已提交，等待审核");
            kaohexueyuan.setVisibility(View.GONE);
            // Only type 2 replaces the success image, and the auth flag icon is used.
            image_success.setImageDrawable(getResources().getDrawable(R.mipmap.flag_auth));
        }
    }

    /**
     * Results passed to this hook are ignored.
     */
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {
            return;
    }

    /**
     * Selected images are passed to PhotoActivity unchanged.
     */
    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
    }

    @Override
    public void setImagePath(String path) {
        super.setImagePath(path);
    }

}
