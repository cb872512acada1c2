// Stand-in for XTabLayout (com.androidkun:XTabLayout), not served by any registry: a scrolling row of text tabs with a selection listener and ViewPager wiring.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs are TextViews in one horizontal row. A click selects the tab (unselecting the old one) or
 * reports a reselect; the listener hears each change.
 */
public class XTabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_SELECTED = Color.BLACK;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelected;
    private OnTabSelectedListener mListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to HorizontalScrollView; none of the library's own tab attributes
     * (text colours, indicator colour and height, tab padding) are read. The look is fixed at gray
     * and black 14sp text with 12dp side padding.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Moves the pager to each selected tab. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    public final class Tab {
        private final TextView mView;
        private int mPosition = -1;

        private Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mView.setTextColor(COLOR_NORMAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            mView.setPadding(padding, 0, padding, 0);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public int getPosition() {
            return mPosition;
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        /**
         * A selected tab is shown only by bold black text. No indicator line is drawn under it,
         * unlike the library, which draws a sliding tab indicator.
         */
        private void setSelected(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Scrolls the row so that tab {@code position} (plus {@code positionOffset} of the way to the
     * next) is in view; with updateSelectedText the tab is also drawn as selected, without telling
     * the listener.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        View view = mTabs.get(position).mView;
        int x = view.getLeft() + (int) (view.getWidth() * positionOffset);
        scrollTo(Math.max(0, x - (getWidth() - view.getWidth()) / 2), 0);
        if (updateSelectedText) {
            for (Tab tab : mTabs) {
                tab.setSelected(tab.mPosition == position);
            }
        }
    }

    /** Fills the tabs from the pager's page titles and keeps tabs and pages in step. */
    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
            }
        }
        // Only onPageSelected is handled, so tabs change when a swipe settles. The library's
        // page-change listener also follows onPageScrolled, moving the tabs and indicator during
        // the swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }
        });
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
    }

    private void selectTab(Tab tab) {
        if (tab == mSelected) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelected;
        mSelected = tab;
        if (old != null) {
            old.setSelected(false);
            if (mListener != null) {
                mListener.onTabUnselected(old);
            }
        }
        tab.setSelected(true);
        setScrollPosition(tab.mPosition, 0, false);
        if (mListener != null) {
            mListener.onTabSelected(tab);
        }
    }
}
