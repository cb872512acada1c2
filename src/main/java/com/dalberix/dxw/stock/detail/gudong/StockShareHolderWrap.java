/*
 * Shows the shareholder-count block. The constructor inflates the layout and binds its views.
 * fillData sets the title, rebuilds the bar-line chart from chart_data and updates the table. The
 * chart is recreated on every call, while the TableWrap is created once and only refreshed
 * afterwards.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.kline.extern.drawpart.GudongDrawpart;
import com.dalberix.dxw.kline.extern.wrap.BarLineChartWrap;
import com.dalberix.dxw.stock.detail.gudong.bean.StockHoldersData;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.widget.KLineView;

/**
 * 股东户数：标题、股东数柱线图、明细表格
 */
public class StockShareHolderWrap {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vg_chart_holder)
    ViewGroup vgChartHolder;
    @BindView(R.id.vg_table)
    ViewGroup vgTable;

    private BarLineChartWrap chartWrap;
    private TableWrap tableWrap;
    private View rootView;

    /**
     * The layout is inflated with no parent, so the caller must add getView() to a container.
     */
    public StockShareHolderWrap(Context context) {
        rootView = View.inflate(context, R.layout.layout_stock_gudong_holders, null);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Null data keeps the previous content.
     */
    public void fillData(StockHoldersData data) {
        if (data == null) {
            return;
        }
        tvTitle.setText(data.title);

        // The previous chart is cleared before a new one is built on the same holder.
        if (chartWrap != null) {
            chartWrap.clear();
        }
        // The anonymous subclass supplies a GudongDrawpart for the chart and feeds it the chart
        // data that the wrap passes in.
        chartWrap = new BarLineChartWrap<KLineBarLineData>(vgChartHolder, data.chart_data) {
            @Override
            protected KLineBaseDrawPart getDrawPart(KLineView kLineView, float height, KLineBarLineData cData) {
                GudongDrawpart drawpart = new GudongDrawpart(kLineView, null, new Rect(), height);
                drawpart.setData(cData);
                return drawpart;
            }
        };
        // Null chart_data hides the chart area, even though a chart wrap is still built for it.
        vgChartHolder.setVisibility(data.chart_data == null ? View.GONE : View.VISIBLE);

        if (tableWrap == null) {
            // The first call creates a TableWrap, which adds its own layout into vgTable. Later
            // calls only swap the data, so no second table is added.
            tableWrap = new TableWrap(vgTable, data.table);
        } else {
            tableWrap.setData(data.table);
        }
    }

    public View getView() {
        return rootView;
    }
}
