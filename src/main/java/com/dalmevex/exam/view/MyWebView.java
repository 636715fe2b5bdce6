/*
 * Caps the WebView's measured height, so pages shorter than the cap size to fit and longer ones
 * stop at the cap.
 */
package com.dalmevex.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that grows with its page up to a maximum height, then scrolls.
 */
public class MyWebView extends WebView {

    private int maxHeight;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes a new cap apply at once instead of at the next layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero, the default, leaves the parent's height spec as it is; otherwise the cap replaces
        // that spec, even an exact height the parent asked for.
        if (maxHeight > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
