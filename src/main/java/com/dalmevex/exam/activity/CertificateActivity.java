/*
 * Loads the certificate image from the URL extra into an ImageView via Glide. The sure click reads
 * the bitmap currently shown, hands it to ImageSaver, and reports success or failure in a toast.
 */
package com.dalmevex.exam.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dalmevex.exam.R;

import app.util.ImageSaver;
import app.util.ToastUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import statusbar.StatusBarUtils;

/**
 * Shows the certificate at "certificate_url"; sure saves the picture to the album.
 */
public class CertificateActivity extends AppCompatActivity {

    @BindView(R.id.certificate)
    ImageView certificate;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.nav_title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        title.setText("我的证书");
        Glide.with(this).load(getIntent().getStringExtra("certificate_url")).into(certificate);
    }

    @OnClick({R.id.back, R.id.sure})
    void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        // Saves what is on screen, not a fresh download. Before the picture arrives the drawable
        // is not a BitmapDrawable, so the failure toast shows.
        Drawable drawable = certificate.getDrawable();
        // && short-circuits, so ImageSaver runs only with a real bitmap; a false return from it
        // also gives the failure toast.
        if (drawable instanceof BitmapDrawable && ImageSaver.saveBitmap(this, ((BitmapDrawable) drawable).getBitmap())) {
            ToastUtils.showShort(this, "证书已保存到相册");
        } else {
            ToastUtils.showShort(this, "证书保存失败");
        }
    }
}
