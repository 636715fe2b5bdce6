/* Stand-in album screen for ImageSelector: lists the device's pictures; a tap picks one. */
package selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        // Only Pictures and DCIM are scanned, two subfolder levels deep: DCIM/a/b/x.jpg is listed,
        // DCIM/a/b/c/x.jpg is not.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths, 2);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths, 2);
        final int maxCount = getIntent().getIntExtra(ImageSelector.EXTRA_MAX_COUNT, 1);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (!chosen.contains(paths.get(position))) {
                chosen.add(paths.get(position));
            }
            // Results return only once maxCount distinct pictures are tapped.
            if (chosen.size() >= maxCount) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, chosen));
                finish();
            }
        });
        setContentView(list);
    }

    private static void collect(File dir, List<String> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && depth > 0) {
                collect(file, out, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(file.getAbsolutePath());
            }
        }
    }
}
