/* Stand-in for the load-more fork's classic footer (see PtrFrameLayout). */
package in.srain.cube.views.ptr;

import android.content.Context;

public class PtrClassicDefaultFooter extends PtrClassicDefaultHeader {

    public PtrClassicDefaultFooter(Context context) {
        super(context, "上拉加载更多", "加载中...");
    }
}
