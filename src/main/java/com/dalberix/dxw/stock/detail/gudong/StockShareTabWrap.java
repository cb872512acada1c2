/*
 * Shows a horizontal row of TabItem tabs. The constructor inflates the layout and gives the
 * RecyclerView a horizontal layout manager. fillData creates the TabAdapter once and only
 * refreshes it afterwards, and the caller attaches getView().
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.common.adapter.TabAdapter;

import java.util.List;

/**
 * 股东页顶部的筛选标签（横向一行）
 */
public class StockShareTabWrap {
    @BindView(R.id.rv_gudong_tabs)
    RecyclerView rvTabs;

    private Context context;
    private View rootView;
    private TabAdapter<TabItem> tabAdapter;

    /**
     * Inflated against container for its layout params, not attached: the caller adds getView().
     */
    public StockShareTabWrap(Context context, LinearLayout container) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_stock_gudong_tabs, container, false);
        ButterKnife.bind(this, rootView);
        // A RecyclerView lays out no items without a layout manager, so one is set before any
        // adapter is attached.
        rvTabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void fillData(List<TabItem> tabs, BaseRVAdapter.BaseOnItemClickListener<TabItem> listener) {
        if (tabAdapter == null) {
            tabAdapter = new TabAdapter<>(context, tabs);
            rvTabs.setAdapter(tabAdapter);
        } else {
            tabAdapter.refreshData(tabs);
        }
        // The listener is set on every call, so the latest listener replaces any earlier one even
        // when the adapter is reused.
        tabAdapter.setOnItemClickListener(listener);
    }

    public View getView() {
        return rootView;
    }
}
