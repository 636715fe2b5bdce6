/*
 * Shrinks photos before use by decoding them at a reduced power-of-two sample size and re-encoding
 * them as JPEG at quality 80 into a new file.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Scales the picture at path down to at most 1280 px a side, saves it as a JPEG beside the
     * original and returns that file's path; a file that cannot be decoded or written is returned as
     * it is.
     */
    public static String compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample until the longer side fits: 4000x3000 gives 4000, then 2000, then
        // 1000, so the sample is 4 and the bitmap is 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Keeps the original's base name without its extension, so IMG_1.png becomes
        // compressed_IMG_1.jpg in the same folder.
        File out = new File(new File(path).getParentFile(), "compressed_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }
}
