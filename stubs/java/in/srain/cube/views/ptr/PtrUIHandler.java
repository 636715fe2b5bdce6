/* Stand-in for ultra pull-to-refresh's UI handler (see PtrFrameLayout). */
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
