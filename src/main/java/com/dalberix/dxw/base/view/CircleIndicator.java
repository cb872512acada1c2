/*
 * A row of dots under a ViewPager, one per page, with the current page's dot filled. It follows
 * the pager through a page-change listener and redraws when the adapter's page count changes.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberix.library.utils.ScreenUtils;

/**
 * Dot positions are computed on each draw from the current page count, so nothing beyond the
 * fields below needs to be updated when pages change.
 */
public class CircleIndicator extends View {

    private static final int COLOR_SELECTED = Color.parseColor("#2371e9");
    private static final int COLOR_NORMAL = Color.parseColor("#d8d8d8");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are in pixels, converted from dp once in init.
     */
    private int mRadius;
    private int mGap;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Index of the filled dot, kept in step with the pager by the page listener, the adapter
     * observer and setViewPager.
     */
    private int mCurrent;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            invalidate();
        }
    };

    /**
     * A change in the page count alters the measured width, so a relayout is requested; the
     * current item is read again, since the pager can move it when pages change.
     */
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mViewPager != null) {
                mCurrent = mViewPager.getCurrentItem();
            }
            requestLayout();
            invalidate();
        }
    };

    /**
     * When the pager gets a new adapter, the data observer moves to that adapter.
     */
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A 3 dp radius gives 6 dp dots with 8 dp between neighbouring dots.
        mRadius = ScreenUtils.dip2px(context, 3);
        mGap = ScreenUtils.dip2px(context, 8);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Listeners are removed from the old pager before the new one is stored, so an old pager no
     * longer updates this view; passing null detaches from the pager and its adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mPageListener);
            mViewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            mCurrent = mViewPager.getCurrentItem();
            watchAdapter(mViewPager.getAdapter());
        } else {
            watchAdapter(null);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Unregistering from the previous adapter first keeps this observer on at most one adapter;
     * passing the same adapter again unregisters and then registers it once more.
     */
    private void watchAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mAdapterObserver);
        }
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 5 pages, radius 6 px and gap 16 px give 5 * 12 + 4 * 16 = 124 px, plus padding.
        // resolveSize still gives way to an exact or at-most size from the parent.
        int contentWidth = count == 0 ? 0 : count * mRadius * 2 + (count - 1) * mGap;
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Height is one dot's diameter plus vertical padding.
        int height = resolveSize(mRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The dots are centred in the view as one group.
        int contentWidth = count * mRadius * 2 + (count - 1) * mGap;
        // Start of the first dot's centre: left padding, plus half the space left over, plus one
        // radius. Example: width 200, no padding, content 124 gives (200 - 124) / 2 + 6 = 44.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // A mCurrent outside 0..count-1 leaves every dot unfilled.
            mPaint.setColor(i == mCurrent ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // Steps one diameter plus one gap to the next centre.
            x += mRadius * 2 + mGap;
        }
    }
}
