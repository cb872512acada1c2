/*
 * Builds the risk tab inside a container that the detail page supplies. The constructor adds an
 * empty vertical chart column. refresh requests StockLiangDianData for the stock code and passes
 * its saolei part to setData, which rebuilds the charts and tips in that column and fills an event
 * section appended below it. The finish listener is called from the subscriber's completion
 * callback.
 */
package com.dalberix.dxw.stock.risk.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.event.risk.wrap.RiskEventPartWrap;
import com.dalberix.dxw.kline.extern.bean.RiskBarLineChartData;
import com.dalberix.dxw.kline.extern.wrap.RiskBarLineChartWrap;
import com.dalberix.dxw.stock.detail.StockDetailFragment;
import com.dalberix.dxw.stock.detail.bean.StockLiangDianData;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.dxw.stock.risk.bean.RiskData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个股页“扫雷”标签：请求 /dxwapp/gegu/saolei，依次显示风险指标图（附提示）和风险事件
 */
public class StockRiskWrap {
    private Context context;
    private ViewGroup rootView;
    private StockDetailFragment fragment;
    private String code;
    private BaseWrap.onDataFinish dataFinishListener;

    private LinearLayout llCharts;
    private RiskEventPartWrap eventPartWrap;

    /**
     * rootView is the tab's container in the detail page; the wrap fills it itself.
     */
    public StockRiskWrap(View rootView, StockDetailFragment fragment, String code, BaseWrap.onDataFinish listener) {
        // The cast requires a ViewGroup; any other view throws ClassCastException here.
        this.rootView = (ViewGroup) rootView;
        this.context = rootView.getContext();
        this.fragment = fragment;
        this.code = code;
        this.dataFinishListener = listener;

        llCharts = new LinearLayout(context);
        llCharts.setOrientation(LinearLayout.VERTICAL);
        // The chart column is added first, so the event section added later in setData sits below
        // it.
        this.rootView.addView(llCharts, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        StockModel.getStockLiangDianData(map, new BaseSubscriber<ResBean<StockLiangDianData>>(fragment, false) {
            @Override
            public void onCompleted() {
                // The base completion work runs before the finish listener is notified.
                super.onCompleted();
                if (dataFinishListener != null) {
                    dataFinishListener.onDataLoadFinish();
                }
            }

            @Override
            public void onSuccess(ResBean<StockLiangDianData> res) {
                if (!res.isSuccess()) {
                    fragment.showBlankToast(res.getMsg());
                    return;
                }
                // Only the saolei part of the response is used; a null body leaves the tab
                // unchanged.
                if (res.getData() != null) {
                    setData(res.getData().saolei);
                }
            }
        });
    }

    /**
     * Null data keeps the previous content.
     */
    private void setData(RiskData data) {
        if (data == null) {
            return;
        }
        // Charts are rebuilt from scratch on every non-null load, so a refresh never stacks them.
        // Each chart is followed by its own tips: with two charts of one tip each, the column
        // holds chart, tip, chart, tip.
        llCharts.removeAllViews();
        if (data.chart_list != null) {
            for (RiskBarLineChartData chart : data.chart_list) {
                if (chart == null) {
                    continue;
                }
                RiskBarLineChartWrap chartWrap = RiskBarLineChartWrap.getInstance(llCharts, chart);
                llCharts.addView(chartWrap.getView());
                if (chart.tips != null) {
                    for (String tip : chart.tips) {
                        TextView tvTip = (TextView) View.inflate(context, R.layout.item_stock_risk_tip, null);
                        tvTip.setText(SpanUtils.htmlToText(tip));
                        llCharts.addView(tvTip);
                    }
                }
            }
        }

        if (data.event_data != null) {
            // The event section is created once and appended after the column. Later loads only
            // reset its data, and a load without event_data leaves the old section showing.
            if (eventPartWrap == null) {
                eventPartWrap = new RiskEventPartWrap(context);
                rootView.addView(eventPartWrap.getView());
            }
            eventPartWrap.setData(data.event_data);
        }
    }

    /**
     * Every call starts a new request, and nothing loads until refresh is first called.
     */
    public void refresh() {
        loadData();
    }

    public void showView() {
        // Showing and hiding act on the whole container, so the charts and the event section
        // change together.
        rootView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        rootView.setVisibility(View.GONE);
    }
}
