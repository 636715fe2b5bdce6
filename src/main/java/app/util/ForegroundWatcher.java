/*
 * Reports app-level foreground and background transitions from activity lifecycle callbacks.
 * register stores a single listener and hooks the application; the callbacks object counts
 * started-but-not-stopped activities, firing onForeground when the count rises from 0 to 1 and
 * onBackground when it falls from 1 to 0.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundWatcher {
    private ForegroundListener callback;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public void register(Application application, ForegroundListener cb) {
        // The listener is stored before the callbacks are registered, so the first
        // onActivityStarted already sees it.
        this.callback = cb;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // Counts started activities to detect when the app enters the foreground or background
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private int count = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: with A started (count 1), opening B starts B first (count 2) and stops A
            // afterwards (count 1), so no event fires between screens.
            ++count;
            if (count == 1 && callback != null) {
                callback.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --count;
            // Only the stop that brings the count to 0 reports background; the next start lifts it
            // to 1 and reports foreground again.
            if (count == 0 && callback != null) {
                callback.onBackground();
            }

        }
    };

}
