package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.dialog.RoundCornerTransform;
import q2.e_2;
import x1.c_2;
import z6.a_2;

/**
 * Loads images with their corners rounded by round_dp, through RoundCornerTransform.
 */
public class RoundImageLoader extends a_2{

    private int round_dp;
    /**
     * Leaves round_dp at 0.
     */
    public RoundImageLoader() {
    }
    public RoundImageLoader(int r_dp) {
        round_dp=r_dp;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // The radius is passed to the transform in dp, not pixels.
        c_2
                .u(context)
                .r(path)
                .a(e_2.c(new RoundCornerTransform(
                        context, round_dp)))
                .k(imageView);
    }
}
