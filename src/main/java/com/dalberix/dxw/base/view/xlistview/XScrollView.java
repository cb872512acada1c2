/*
 * A ScrollView that pages like XListView: its single content view (setContentView) sits between
 * a pull-to-refresh header and a load-more footer. Pulling down at the top past the header's
 * height starts a refresh; pulling up at the end, tapping the footer, or (with auto-load) scrolling
 * to the end starts loading more. Both go to the IXScrollViewListener; the owner ends them with
 * stopRefresh and stopLoadMore. Every scroll position change goes to the IXScrollChangedListener.
 */
package com.dalberix.dxw.base.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * Holds a single child, a vertical layout of header, content area and footer. The header's visible
 * height and the footer's bottom margin follow the finger and are animated back through mScroller
 * and computeScroll.
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface IXScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * The same listener as XListView.OnXScrollListener: a list scroll listener that is also told
     * while a header or footer is being pulled.
     */
    public interface OnXScrollListener extends XListView.OnXScrollListener {
    }

    /**
     * Tells computeScroll whether the running Scroller value is the header's visible height or the
     * footer's bottom margin.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * Pixels, not dp: the footer's bottom margin must exceed this before letting go loads more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Finger travel is divided by this value, so a 90px drag opens the header or footer by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means there is no reference position; the next touch event sets one, so the first delta
     * is 0.
     */
    private float mLastY = -1;
    /**
     * The Scroller only interpolates a number from start to end; the view's own scroll position is
     * not driven by it.
     */
    private Scroller mScroller;
    private int mScrollBack;

    private LinearLayout mLayout;
    private LinearLayout mContentLayout;
    private XListViewHeader mHeaderView;
    private XListViewFooter mFooterView;

    private IXScrollViewListener mListener;
    private IXScrollChangedListener mScrollChangedListener;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mEnableAutoLoad = false;
    private boolean mPullLoading = false;
    private boolean mFooterHidden = false;

    public XScrollView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        setFillViewport(true);

        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);

        mHeaderView = new XListViewHeader(context);
        mLayout.addView(mHeaderView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.addView(mContentLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mFooterView = new XListViewFooter(context);
        mFooterView.setContentClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // startLoadMore ignores taps while a load is already running.
                if (mEnablePullLoad) {
                    startLoadMore();
                }
            }
        });
        mLayout.addView(mFooterView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // super.addView skips this class's override, which would otherwise redirect mLayout into
        // its own content area.
        super.addView(mLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Children given in a layout file go into the content area, after anything already there.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // mContentLayout is still null until initWithContext builds it, so any child added before
        // then goes straight into the ScrollView.
        if (mContentLayout == null) {
            super.addView(child, index, params);
            return;
        }
        // Only size and margins carry over into the new LinearLayout params. Any other parameter
        // class keeps just width and height.
        if (params instanceof MarginLayoutParams) {
            mContentLayout.addView(child, new LinearLayout.LayoutParams((MarginLayoutParams) params));
        } else {
            mContentLayout.addView(child, new LinearLayout.LayoutParams(params));
        }
    }

    /**
     * Replaces the content between the header and the footer.
     */
    public void setContentView(ViewGroup content) {
        // This also removes children that addView placed here, such as children from a layout
        // file. A null content leaves the area empty.
        mContentLayout.removeAllViews();
        if (content == null) {
            return;
        }
        // A view can have only one parent, and adding it here while it is still attached elsewhere
        // would throw.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mContentLayout.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setIxScrollChangedListener(IXScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderView.setContentVisible(enable);
        // While a refresh runs, the header keeps its height, though its content is hidden.
        // stopRefresh then animates it away.
        if (!enable && !mPullRefreshing) {
            mHeaderView.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooterView.setBottomMargin(0);
            mFooterView.hide();
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
            // Clearing the flag means a later stopLoadMore does nothing, and a fresh load can
            // start once loading is enabled again.
            mPullLoading = false;
        } else if (!mFooterHidden) {
            mFooterView.show();
            if (!mPullLoading) {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    /**
     * true keeps the footer out of sight whatever setPullLoadEnable says; false lets it show again.
     */
    public void hideFooterView(boolean hide) {
        // The same flag also stops pulling the footer and auto-loading, in onTouchEvent and
        // onScrollChanged.
        mFooterHidden = hide;
        if (hide) {
            mFooterView.hide();
        } else if (mEnablePullLoad) {
            mFooterView.show();
        }
    }

    public void setFooterBgColor(int color) {
        mFooterView.setBackgroundColor(color);
    }

    /**
     * Wording of the footer at rest: 1 asks for a pull ("上拉加载更多"), anything else for a tap
     * ("查看更多").
     */
    public void setTxtStatus(int status) {
        mFooterView.setNormalHint(status == 1 ? "上拉加载更多" : "查看更多");
    }

    public void setRefreshTime(String time) {
        mHeaderView.setRefreshTime(time);
    }

    public boolean isRefreshing() {
        return mPullRefreshing;
    }

    public void stopRefresh() {
        // With mPullRefreshing already false, resetHeaderHeight animates the header all the way to
        // 0.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Only the text changes here. The footer's margin was already animated back when the
        // finger was released.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * True when the content cannot scroll further down, so the footer is in view.
     */
    protected boolean isBottom() {
        // This is also true when the content is shorter than the viewport. The view is then at
        // both top and end, and onTouchEvent tests the header first.
        return !canScrollVertically(1);
    }

    private void updateHeaderHeight(float delta) {
        // setVisibleHeight clamps the sum at 0. The comparison is strict: with a content height of
        // 180, a height of 181 gives READY and 180 gives NORMAL.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            if (mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        // There are four cases. If the header is already closed, nothing happens. If it is
        // refreshing at or below the content height, it stays where it is. If it is refreshing
        // above that height, it shrinks to the content height. If it is not refreshing, it closes
        // to 0.
        if (height == 0) {
            return;
        }
        if (mPullRefreshing && height <= mHeaderView.getContentHeight()) {
            return;
        }
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderView.getContentHeight()) {
            finalHeight = mHeaderView.getContentHeight();
        }
        mScrollBack = SCROLL_BACK_HEADER;
        // For example, refreshing at 250 with a content height of 180 animates from 250 by -70.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // An upward drag gives a positive delta and grows the margin. The threshold test uses this
        // unclamped sum: a margin of 40 plus 15 gives 55, which is over 50, so READY.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) {
                mFooterView.setState(XListViewFooter.STATE_READY);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        mFooterView.setBottomMargin(height);
        // Keeps the growing footer in view.
        post(new Runnable() {
            @Override
            public void run() {
                // It is posted so the scroll happens after the layout pass that applies the new
                // margin.
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            // The margin shrinks back to 0; a load already started keeps its state.
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        // The flag is set before onRefresh, so a listener that calls stopRefresh from inside
        // onRefresh still resets the header.
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // A tap, a pull release and auto-load can all arrive here; only the first one starts a
        // load until stopLoadMore.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // This records the start even when a child takes ACTION_DOWN and this view's
            // onTouchEvent first sees the gesture at a later move.
            mLastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger touched or lifted: restart the delta, keep pulling.
                mLastY = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta independent of this view's scrolling. A
                // positive value means the finger moved down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();

                // This branch runs if the header is already open or the finger is moving down at
                // the top. Returning true keeps the ScrollView from also scrolling the content,
                // and pulling continues during a refresh without changing the state.
                if (getScrollY() == 0 && mEnablePullRefresh
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    return true;
                } else if (isBottom() && mEnablePullLoad && !mFooterHidden
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // The delta is negated, so pulling up grows the footer's margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                    return true;
                }
                break;

            default:
                // Every other action, including UP and CANCEL, ends the pull. The release then
                // decides whether to refresh or load, and snaps the header and footer back.
                mLastY = -1;
                if (getScrollY() == 0) {
                    // The header must be pulled past its content height, the same strict test that
                    // showed READY.
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (isBottom()) {
                    // The margin must exceed 50 pixels, matching the READY threshold in
                    // updateFooterHeight.
                    if (mEnablePullLoad && !mFooterHidden && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // This stays true while an animation runs. Each frame applies the current value to the
        // header or footer, and postInvalidate asks for the next frame.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
        // This fires only while scrolling toward the end (t growing) and reaching it.
        // startLoadMore ignores repeats while a load is running.
        if (mEnableAutoLoad && mEnablePullLoad && !mFooterHidden && t > oldt && isBottom()) {
            startLoadMore();
        }
    }
}
