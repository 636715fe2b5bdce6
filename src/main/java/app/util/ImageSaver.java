/*
 * Writes a bitmap as a JPEG into DCIM/Camera on external storage, then broadcasts a media-scan
 * request for the file, and returns whether compression succeeded.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
	/** 保存方法 */
	public static boolean saveBitmap(Context context, Bitmap bitmap) {

		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/");
		// mkdir creates only the last folder, so the DCIM folder must already exist.
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// Named after the current time in milliseconds, so each save normally gets a new file.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// JPEG quality 60 out of 100; flag holds compress's result and becomes the return
			// value.
			boolean flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
			fos.flush();
			fos.close();
			// 通知系统相册刷新

			Uri localUri = Uri.fromFile(file);
			// The scan broadcast goes out after the stream is closed, even when compress returned
			// false.
			Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
			context.sendBroadcast(localIntent);
			if (flag) {
				return true;
			} else
				return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
