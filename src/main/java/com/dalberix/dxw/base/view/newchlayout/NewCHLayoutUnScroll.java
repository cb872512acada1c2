/*
 * Lays out every adapter row as a direct child of a vertical LinearLayout, with no vertical
 * scrolling or recycling, and keeps each row's horizontal scroll part aligned with the header at
 * one shared offset. notifyDataChange rebuilds the children from the bean, reusing row views kept
 * in views by position. Horizontal drags reach onScrollChanged because the adapter gets this
 * layout as its scroll listener; after syncing, the optional OnScrollChangedListener is asked to
 * refresh its canvas.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.homepage.zpzy.view.OnScrollChangedListener;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 不带上下滚动
 */
public class NewCHLayoutUnScroll extends LinearLayout implements ObservableScrollView.ScrollViewListener, OffView {
    private View headerScrollView;
    private NewCHLayoutAdapter adapter;
    private StockListChLayoutBean data = new StockListChLayoutBean();
    private int offsetX;// item 左右滚动
    private OnScrollChangedListener scrollChangedListener;
    /**
     * Row views kept by position across rebuilds and passed back to the adapter as convertView;
     * this list only grows.
     */
    private List<View> views;


    public NewCHLayoutUnScroll(Context context) {
        super(context);
        init(context);
    }

    public NewCHLayoutUnScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewCHLayoutUnScroll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        views = new ArrayList<>();
        // The adapter must exist before the first notifyDataChange, which leaves the layout empty
        // for a bean with no rows.
        adapter = new NewCHLayoutAdapter(context, data, this, this);
        notifyDataChange(data);
    }

    /**
     * 同步滚动
     */
    private void syncScrollPositions() {
        if (headerScrollView == null) {
            // Searched among this layout's children; notifyDataChange drops the reference on each
            // rebuild, so a later lookup finds the header in the current rows.
            headerScrollView = findViewById(R.id.header_right_row_scrollView);// 头部
        }
        // 同步滚动
        int count = getChildCount();
        for (int i = 0; i <count; i++) {
            if (getChildAt(i) == null) {
                break;
            }
            View itemView = getChildAt(i);

            ObservableScrollView rightRow = null;
            Object tag = itemView.getTag(R.id.tag_scroll);
            if (tag != null) {
                rightRow = (ObservableScrollView) tag;
            } else {
                rightRow = (ObservableScrollView) itemView.findViewById(R.id.right_row_scrollView);
                itemView.setTag(R.id.tag_scroll, rightRow);
            }

            if (rightRow != null) {
                if (rightRow.getScrollX() != offsetX) {
                    rightRow.scrollTo(offsetX, 0);
                }
            }

            // 头部
            if (headerScrollView != null) {
                if (headerScrollView.getScrollX() != offsetX) {
                    headerScrollView.scrollTo(offsetX, 0);
                }
            }

        }
    }

    // 滚动X
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        offsetX = x;
        syncScrollPositions();
        if (scrollChangedListener != null) {
            // refreshCanvas runs after every row and the header have been moved to the new offset.
            scrollChangedListener.refreshCanvas();
        }
    }

    public void notifyDataChange(StockListChLayoutBean data) {

        this.data = data;
        adapter.refreshData(data);
        // Old rows are removed before rebuilding; with no rows the method returns below and the
        // layout stays empty, while views keeps its cached rows.
        removeAllViews();
        headerScrollView = null;

        if (data.list == null || data.list.size() == 0) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = null;
            // Example: with 5 cached views and 7 rows, positions 0 to 4 reuse their views and
            // positions 5 and 6 get new ones appended to views.
            if (views.size() > i) {
                convertView = views.get(i);
            }

            // getView is given a null parent; each result is added straight to this layout.
            View tmp = adapter.getView(i, convertView, null);
            if (convertView == null) {
                views.add(tmp);
            }
            addView(tmp);

        }
    }

    /**
     * 解决左右滚动，悬浮表头和底下同步问题
     */
    @Override
    public int getOffSetX() {
        return offsetX;
    }

    /**
     * 解决左右滚动，悬浮表头和底下同步问题
     */
    public void setOffSetX(int offSetX) {
        this.offsetX = offSetX;
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return scrollChangedListener;
    }

    @Override
    public void onScrollStateChanged(ObservableScrollView scrollView, int scrollState) {

    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * header 排序item 和数据item 更新 监听
     *
     * @param newCHChangeListener
     */
    public void setNewCHChangeListener(NewCHChangeListener newCHChangeListener) {
        adapter.setUserChange(newCHChangeListener);
    }

    /**
     * 设置listView 项点击监听
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        adapter.setItemClickListener(itemClickListener);
    }

    /**
     * 设置header 点击监听
     *
     * @param clickListener
     */
    public void setHeaderSortListener(HeaderFilterClick clickListener) {
        adapter.setHeadFilterClickListener(clickListener);
    }

    /**
     * 设置是否显示相关内容
     */
    public void setShowRelativeContent(boolean show) {
        // Only updates the adapter; rows already added are built again only on the next
        // notifyDataChange.
        adapter.setShowRelativeContent(show);
    }

}
