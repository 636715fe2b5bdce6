/*
 * Banner image loader that loads any path or model through Glide into the ImageView, rounding its
 * corners with RoundCornerTransform using the radius given at construction.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.dialog.RoundCornerTransform;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class RoundImageLoader extends ImageLoader{

    /**
     * Corner radius handed to RoundCornerTransform; stays 0 when the no-argument constructor is
     * used.
     */
    private int round_dp;
    public RoundImageLoader() {
    }
    public RoundImageLoader(int r_dp) {
        round_dp=r_dp;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide
                .with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundCornerTransform(
                        context, round_dp)))
                .into(imageView);
    }
}
