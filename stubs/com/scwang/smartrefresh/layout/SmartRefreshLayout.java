// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: a layout around its content whose pull-down and pull-up call the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view and optionally a ClassicsFooter. Dragging the content down from its top
 * past a threshold refreshes; reaching its bottom loads more (at once with auto load-more, else by
 * dragging up past the footer). Each stays running until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 200;

    private View mContent;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** Once setEnableLoadMore was called, setting a listener no longer switches load-more on. */
    private boolean mLoadMoreSetManually = false;
    private boolean mEnableAutoLoadMore = true;
    private int mState = STATE_IDLE;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private float mOffset;
    /** 0 when not dragging, 1 while pulling down, -1 while pulling up. */
    private int mDragDirection;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // A list scrolled (or flung) to its end loads more when auto load-more is on.
            if (mEnableAutoLoadMore && canStartLoadMore() && mContent.canScrollVertically(-1)
                    && !mContent.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Here a null listener switches load-more off unless setEnableLoadMore was called. The
     * library's setter only ever switches it on from a listener.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetManually) {
            mEnableLoadMore = listener != null;
        }
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mLoadMoreSetManually = true;
        mEnableLoadMore = enabled;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /** Starts a refresh as if the user had pulled; false when one is already running. */
    public boolean autoRefresh() {
        if (mState != STATE_IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * This only clears the state. The library's finishRefresh also plays its header's finish and
     * closes it, and has overloads taking a delay or a success flag.
     */
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
        }
    }

    /**
     * The footer is always told the load succeeded. The library also offers overloads taking a
     * delay or a success flag, which this stub lacks.
     */
    public void finishLoadMore() {
        if (mState != STATE_LOADING) {
            return;
        }
        mState = STATE_IDLE;
        if (mFooter == null) {
            return;
        }
        int delay = mFooter.onFinish(this, true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_IDLE) {
                    animateOffset(0);
                    mFooter.onReset();
                }
            }
        }, delay);
    }

    /**
     * Unlike the library, which holds its header open until finishRefresh, this sends the content
     * straight back to rest, so nothing shows that a refresh is running.
     */
    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateOffset(0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && mState == STATE_IDLE && mContent != null;
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        if (mFooter != null) {
            mFooter.onStartLoading();
            animateOffset(-mFooter.getHeight());
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(offset).setDuration(ANIM_DURATION).start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    /**
     * Only a ClassicsFooter is recognised. The library also places a header and any other footer
     * type, whereas here the first other child becomes the content and later ones just move with
     * the offset.
     */
    private void findChildren() {
        mContent = null;
        mFooter = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == mContent) {
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = b - t - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), contentBottom);
        }
        // The footer waits just below the visible area until the content moves up.
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(),
                    contentBottom + mFooter.getMeasuredHeight());
        }
    }

    /** Decides from a move of dy whether a pull starts; may start auto load-more directly. */
    private boolean startDrag(float y) {
        if (mContent == null || mState != STATE_IDLE) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canStartLoadMore() && !mContent.canScrollVertically(1)) {
            if (mEnableAutoLoadMore) {
                startLoadMore();
                return false;
            }
            mDragDirection = -1;
        } else {
            return false;
        }
        mDownY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return mContent != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDrag(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                setOffset(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 0) {
                    return true;
                }
                if (direction > 0 && mOffset >= mTriggerDistance) {
                    startRefresh();
                } else if (direction < 0 && -mOffset >= (mFooter != null ? mFooter.getHeight() : mTriggerDistance)) {
                    startLoadMore();
                } else {
                    animateOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
