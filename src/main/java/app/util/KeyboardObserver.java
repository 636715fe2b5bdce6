/*
 * Detects the soft keyboard opening and closing by watching the height of the activity window's
 * visible frame in pixels. The constructor records a starting height and installs a global layout
 * listener that compares each new height with the last one it kept; observe attaches a listener to
 * a new observer.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardObserver {

    private View rootView;

    /**
     * Baseline height, changed only when a jump beyond 200 pixels is reported, or set on the first
     * layout when it started at 0.
     */
    int visibleHeight;
    private KeyboardListener listener;

    public KeyboardObserver(Activity activity) {
        // The decor view's visible display frame excludes the area covered by windows such as the
        // keyboard, so its height shrinks when the keyboard opens.
        rootView = activity.getWindow().getDecorView();

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        visibleHeight = r.height();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int currentVisibleHeight = r
                                .height();
                        System.out.println(""
                                + currentVisibleHeight);
                        // If the constructor measured 0 because nothing was laid out yet, the
                        // first layout only sets the baseline and reports nothing.
                        if (visibleHeight == 0) {
                            visibleHeight = currentVisibleHeight;
                            return;
                        }

                        // A layout pass with an unchanged height is ignored.
                        if (visibleHeight == currentVisibleHeight) {
                            return;
                        }

                        // Example: baseline 1800 and current 1000 give 800, more than 200, so
                        // onKeyboardShown(800) runs and the baseline becomes 1000; a later return
                        // to 1800 reports onKeyboardHidden(800).
                        if (visibleHeight - currentVisibleHeight > 200) { //软件盘弹出
                            if (listener != null) {
                                listener.onKeyboardShown(visibleHeight - currentVisibleHeight);
                            }
                            visibleHeight = currentVisibleHeight;
                            return;
                        }

                        // Changes of 200 pixels or less in either direction fall through with the
                        // baseline untouched, so later heights are still compared against the old
                        // baseline.
                        if ((currentVisibleHeight - visibleHeight) > 200) {  //软件盘隐藏
                            if (listener != null) {
                                listener.onKeyboardHidden(currentVisibleHeight - visibleHeight);
                            }
                            visibleHeight = currentVisibleHeight;
                            return;
                        }

                    }
                });
    }

    public static void observe(Activity activity, KeyboardListener lis) {
        // The observer is not returned; it stays reachable through the layout listener registered
        // on the decor view, which reads its fields.
        KeyboardObserver keyboardObserver = new KeyboardObserver(activity);
        keyboardObserver.setOnSoftKeyBoardChangeListener(lis);
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardObserver.KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardHidden(int keyboardHeightInPx);

        void onKeyboardShown(int keyboardHeightInPx);
    }
}
