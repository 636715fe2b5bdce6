/*
 * Stand-in for the load-more fork of ultra pull-to-refresh (in.srain.cube.views.ptr), which no
 * registry here serves: a small working replacement. A pull down at the top of the content starts
 * a refresh, a pull up at its end starts a load-more; the header or footer shows until
 * refreshComplete().
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends LinearLayout {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private PtrHandler handler;
    private Mode mode = Mode.REFRESH;
    private View header;
    private View footer;
    private View content;
    private float downY;
    private boolean refreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        view.setVisibility(GONE);
        addView(view, 0);
    }

    public void setFooterView(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header != null) {
            // Hidden at once; the library scrolls the header back with an animation.
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        for (PtrUIHandler uiHandler : uiHandlers) {
            uiHandler.onUIRefreshComplete(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Starts a refresh or a load-more once a pull passes the slop; true when one started. */
    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || handler == null || content == null) {
            return false;
        }
        float dy = event.getY() - downY;
        // A pull past the touch slop starts the refresh at once, mid-gesture and without moving
        // the content, unlike ultra pull-to-refresh, which drags the content with the finger and
        // by default refreshes on release past an offset.
        if (dy > touchSlop && (mode == Mode.REFRESH || mode == Mode.BOTH)
                && handler.checkCanDoRefresh(this, content, header)) {
            begin(header);
            handler.onRefreshBegin(this);
            return true;
        }
        if (dy < -touchSlop && (mode == Mode.LOAD_MORE || mode == Mode.BOTH) && handler instanceof PtrHandler2
                && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, footer)) {
            begin(footer);
            ((PtrHandler2) handler).onLoadMoreBegin(this);
            return true;
        }
        return false;
    }

    private void begin(View indicator) {
        refreshing = true;
        if (indicator != null) {
            indicator.setVisibility(VISIBLE);
        }
        for (PtrUIHandler uiHandler : uiHandlers) {
            uiHandler.onUIRefreshBegin(this);
        }
    }
}
