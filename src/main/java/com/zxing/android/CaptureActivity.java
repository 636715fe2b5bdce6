/*
 * One-shot scanner: onCreate asks the camera app for a picture, onActivityResult decodes any QR
 * code in it, and the activity always finishes afterwards. A match opens ExamHisActivity with the
 * code's number as arId and "zhuanjia" as 1.
 */
package com.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dalmevex.exam.activity.ExamHisActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scans a trainee's check QR code: takes a picture with the camera, decodes it, and for
 * "{arId},ehkp" opens that apply's check records in expert mode.
 */
public class CaptureActivity extends Activity {

    private static final int TAKE_PICTURE = 1;
    /**
     * Used with matches, so the whole text must fit: "123,ehkp" gives group 1 = "123", while
     * "x123,ehkp" or "123,ehkp2" is rejected.
     */
    private static final Pattern CHECK_CODE = Pattern.compile("(\\d+),ehkp");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture brings no data, so no picture, no message, and the activity just
        // finishes.
        Bitmap picture = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (picture != null) {
            String text = decode(picture);
            // A failed decode returns null, which is matched as no text at all, fails the pattern
            // and leads to the toast.
            Matcher matcher = CHECK_CODE.matcher(text == null ? "" : text);
            if (matcher.matches()) {
                Intent intent = new Intent(this, ExamHisActivity.class);
                intent.putExtra("arId", Integer.parseInt(matcher.group(1)));
                intent.putExtra("zhuanjia", 1);
                startActivity(intent);
            } else {
                Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /** The QR code's text, or null when the picture holds none. */
    static String decode(Bitmap picture) {
        // getPixels writes one ARGB int per pixel in row order, using the width as the row stride.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
