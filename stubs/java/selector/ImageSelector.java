/*
 * Stand-in for the album picker the app calls as selector.ImageSelector, which no registry here
 * serves: a small working replacement. It lists the pictures on the device and returns the
 * chosen paths under "select_result".
 */
package selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_MAX_COUNT = "max_count";

    private int maxCount = 9;

    public static ImageSelector create() {
        return new ImageSelector();
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public ImageSelector setMultiSelect(boolean multiSelect) {
        if (!multiSelect) {
            maxCount = 1;
        }
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setSelected(ArrayList<String> selected) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
