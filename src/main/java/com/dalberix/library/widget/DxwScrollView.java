package com.dalberix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll offsets to a ScrollListener, and can restore an offset
 * that its content is not yet tall enough for (setmPendingScrollY): it is applied after each
 * layout until the view gets there.
 */
public class DxwScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private ScrollListener mScrollListener;
    /** offset still to reach; 0 when none */
    private int mPendingScrollY;

    public DxwScrollView(Context context) {
        super(context);
    }

    public DxwScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxwScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public void setmPendingScrollY(int pendingScrollY) {
        mPendingScrollY = pendingScrollY;
        restorePendingScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        restorePendingScroll();
    }

    private void restorePendingScroll() {
        if (mPendingScrollY <= 0) {
            return;
        }
        scrollTo(getScrollX(), mPendingScrollY);
        if (getScrollY() == mPendingScrollY) {
            mPendingScrollY = 0;
        }
    }
}
