/*
 * Replaces the NewCHLayout adapter with OptionalNewCHLayoutAdapter and forwards the header
 * listener and edit mode to it. Both setters dereference mOptionalAdapter, so they may be called
 * only after the adapter factory has run.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.main.fragment3.adapter.OptionalNewCHLayoutAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.widget.ObservableScrollView;

/**
 * 自选股列表控件：NewCHLayout 使用 OptionalNewCHLayoutAdapter（未登录时的同步自选底部、可编辑/横屏表头）
 */
public class OptionalNewCHLayout extends NewCHLayout {
    /**
     * Set by getNewCHLayoutAdapter, which the parent constructor calls, so it is the same object as
     * the parent's adapter field.
     */
    protected OptionalNewCHLayoutAdapter mOptionalAdapter;

    public OptionalNewCHLayout(Context context) {
        super(context);
    }

    public OptionalNewCHLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionalNewCHLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the list data and scroll listener; each call replaces the stored adapter with a new
     * one.
     */
    @Override
    public NewCHLayoutAdapter getNewCHLayoutAdapter(Context context, StockListChLayoutBean data,
                                                    ObservableScrollView.ScrollViewListener scrollViewListener, NewCHLayout newCHLayout) {
        // The adapter is kept in a typed field as well as returned, so the setters below can reach
        // its OptionalNewCHLayoutAdapter-only methods without a cast.
        mOptionalAdapter = new OptionalNewCHLayoutAdapter(context, data, scrollViewListener, newCHLayout);
        return mOptionalAdapter;
    }

    /**
     * 表头横屏、展开按钮的点击监听
     */
    public void setmHeadEventListener(OptionalNewCHLayoutAdapter.HeaderEvent headEventListener) {
        // Throws NullPointerException if called before the adapter exists.
        mOptionalAdapter.setmHeadEventListener(headEventListener);
    }

    /**
     * true: 表头显示编辑和横屏按钮；false: 显示折叠状态。下次绘制表头时生效
     */
    public void setmModeHeaderEdit(boolean modeEdit) {
        mOptionalAdapter.setmModeHeaderEdit(modeEdit);
    }
}
