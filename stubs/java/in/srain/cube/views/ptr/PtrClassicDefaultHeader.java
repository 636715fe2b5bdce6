/* Stand-in for ultra pull-to-refresh's classic header (see PtrFrameLayout). */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows only two texts, unlike the library's header, which also draws an arrow, progress and the
 * last-update time.
 */
public class PtrClassicDefaultHeader extends TextView implements PtrUIHandler {

    private final String idle;
    private final String busy;

    public PtrClassicDefaultHeader(Context context) {
        this(context, "下拉刷新", "刷新中...");
    }

    PtrClassicDefaultHeader(Context context, String idle, String busy) {
        super(context);
        this.idle = idle;
        this.busy = busy;
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText(idle);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(busy);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText(idle);
    }
}
