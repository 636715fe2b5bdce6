/*
 * Holds the path of the cache for streamed video, computed once when the class loads.
 */
package playerutils;

import android.os.Environment;

public class PlayerConfig {
    /** Where the player caches streamed video. */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/PLDroidPlayer";
}
