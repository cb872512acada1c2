/*
 * Builds a view from layout_stock_gudong_lift_time and fills it from StockLiftTimeData: title
 * text, a table drawn by TableWrap, and bottom HTML turned into styled text. Callers take the view
 * from getView and may call fillData repeatedly.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.detail.gudong.bean.StockLiftTimeData;
import com.dalberix.library.utils.SpanUtils;

public class StockLiftTimeWrap {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.vg_table)
    ViewGroup vgTable;
    /**
     * Created on the first non-null fillData and reused afterwards through setData.
     */
    TableWrap tableWrap;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private StockLiftTimeData data;
    private Context context;
    private View rootView;

    public StockLiftTimeWrap(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_stock_gudong_lift_time, null);
        ButterKnife.bind(this, rootView);
    }

    public void fillData(StockLiftTimeData data) {
        this.data = data;

        // Null data returns before touching views, so the previous content stays on screen.
        if (this.data == null) {
            return;
        }

        tvTitle.setText(this.data.title);

        if (tableWrap == null) {
            tableWrap = new TableWrap(vgTable, this.data.table);
        } else {
            tableWrap.setData(this.data.table);
        }

        tvBottom.setText(SpanUtils.htmlToText(this.data.bottom));
    }

    public View getView() {
        return rootView;
    }
}
