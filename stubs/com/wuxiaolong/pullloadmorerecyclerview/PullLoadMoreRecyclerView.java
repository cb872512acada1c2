// Stand-in for PullLoadMoreRecyclerView (com.wuxiaolong.pullloadmorerecyclerview), not served by any registry: a RecyclerView with pull-down refresh and load-more at its end.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A status line above the list shows the pull and the refresh; one below it shows loading. Both
 * run until setPullLoadMoreCompleted.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    private final TextView mHeader;
    private final TextView mFooter;
    private PullLoadMoreListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPushRefreshEnable = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(60);
        // Unlike the library, which wraps the list in a SwipeRefreshLayout and shows its spinner,
        // the pull and the refresh here appear only as text in this line above the list.
        mHeader = statusLine(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mFooter = statusLine(context);
        mFooter.setText("正在加载...");
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView statusLine(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(12), 0, dp(12));
        view.setVisibility(GONE);
        return view;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /** Shows the rows in one vertical list. */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPushRefreshEnable(boolean enable) {
        mPushRefreshEnable = enable;
    }

    /** Ends a refresh or load-more and hides its status line. */
    public void setPullLoadMoreCompleted() {
        mRefreshing = false;
        mLoadingMore = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private boolean isBusy() {
        return mRefreshing || mLoadingMore;
    }

    private void startLoadMore() {
        if (!mPushRefreshEnable || isBusy()) {
            return;
        }
        mLoadingMore = true;
        mFooter.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        mHeader.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mPullRefreshEnable && !isBusy() && ev.getY() - mDownY > mTouchSlop
                        && !mRecyclerView.canScrollVertically(-1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float distance = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHeader.setText(distance >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
                mHeader.setVisibility(distance > 0 ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= mTriggerDistance) {
                    startRefresh();
                } else {
                    mHeader.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
