/*
 * A Glide bitmap transformation that rounds corners by a radius fixed at construction. The radius
 * in pixels alone decides cache identity, so equals, hashCode and the disk key all depend only on
 * it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by a radius given in dp.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private final int radiusPx;

    public RoundCornerTransform(Context context, int radiusDp) {
        // Converted once, by rounding: 8 dp at density 3 gives 24 px. A radius of 0 or a negative
        // dp leaves the picture untouched in transform.
        radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return radiusPx > 0 ? TransformationUtils.roundedCorners(pool, toTransform, radiusPx) : toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Distinct pixel radii give distinct keys; for example, 24 px hashes
        // "RoundCornerTransform24", so cached results of different radii never mix.
        messageDigest.update(("RoundCornerTransform" + radiusPx).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundCornerTransform && ((RoundCornerTransform) other).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return 31 * RoundCornerTransform.class.hashCode() + radiusPx;
    }
}
