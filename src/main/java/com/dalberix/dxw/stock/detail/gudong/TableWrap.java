/*
 * Builds a table inside a given container. The constructor inflates the table layout, binds it,
 * adds it to the container and fills it through setData. setData turns null data or null parts
 * into empty lists, then feeds the header strings to a ListLinearLayout and each row of TableItem
 * cells to a RecyclerView. Each adapter is created once and refreshed on later calls.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.stock.detail.gudong.adapter.GuDongTableTitleAdapter;
import com.dalberix.dxw.stock.detail.gudong.adapter.GudongTableItemAdapter;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongTabData;
import com.dalberix.dxw.stock.detail.gudong.bean.TableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 股东类表格：表头一行（headers），下面每行一组单元格（list），放进调用方给的容器
 */
public class TableWrap {
    @BindView(R.id.ll_gudong_table_header)
    ListLinearLayout llHeader;
    @BindView(R.id.rv_gudong_table)
    RecyclerView rvTable;

    private GuDongTableTitleAdapter headerAdapter;
    private GudongTableItemAdapter rowAdapter;

    public TableWrap(ViewGroup container, GudongTabData data) {
        View rootView = View.inflate(container.getContext(), R.layout.layout_stock_gudong_table, null);
        ButterKnife.bind(this, rootView);
        // The table adds itself to the container, so a second TableWrap on the same container adds
        // a second table.
        container.addView(rootView);
        rvTable.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // Disabled so the list does not take part in nested scrolling with an enclosing scrolling
        // parent.
        rvTable.setNestedScrollingEnabled(false);
        setData(data);
    }

    /**
     * Null data shows an empty table.
     */
    public void setData(GudongTabData data) {
        List<String> headers = data == null || data.headers == null ? new ArrayList<String>() : data.headers;
        List<List<TableItem>> rows = data == null || data.list == null ? new ArrayList<List<TableItem>>() : data.list;
        if (headerAdapter == null) {
            headerAdapter = new GuDongTableTitleAdapter(llHeader.getContext(), headers);
            llHeader.setAdapter(headerAdapter);
        } else {
            headerAdapter.refreshListData(headers);
        }
        // The header row is hidden when there are no headers, while the row list stays visible
        // even when it is empty.
        llHeader.setVisibility(headers.isEmpty() ? View.GONE : View.VISIBLE);
        if (rowAdapter == null) {
            rowAdapter = new GudongTableItemAdapter(rvTable.getContext(), rows);
            rvTable.setAdapter(rowAdapter);
        } else {
            rowAdapter.refreshData(rows);
        }
    }
}
