/*
 * Builds a view from layout_stock_gudong_share_changes and fills it from StockShareChangesData
 * with a title and a table rendered through TableWrap; getView returns the root for the caller to
 * attach.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.detail.gudong.bean.StockShareChangesData;

public class StockShareChangesWrap {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.vg_table)
    ViewGroup vgTable;
    /**
     * Made on the first non-null fillData, then refreshed in place with setData.
     */
    TableWrap tableWrap;

    private StockShareChangesData data;
    private Context context;
    private View rootView;

    public StockShareChangesWrap(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_stock_gudong_share_changes, null);
        ButterKnife.bind(this, rootView);
    }

    public void fillData(StockShareChangesData data) {
        this.data = data;

        // Null data returns early and leaves the last shown title and table.
        if (this.data == null) {
            return;
        }

        tvTitle.setText(this.data.title);

        if (tableWrap == null) {
            tableWrap = new TableWrap(vgTable, this.data.table);
        } else {
            tableWrap.setData(this.data.table);
        }
    }

    public View getView() {
        return rootView;
    }
}
