/*
 * Builds each row from a CashflowData. One key/value line per desc entry goes into the left
 * column, and the graph entries are drawn by a StockCashFlowChart. getValueColor colors each value
 * by its sign. The Holder binds its views through ButterKnife and makes the chart non-focusable.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.detail.bean.CashflowData;
import com.dalberix.dxw.stock.view.StockCashFlowChart;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.List;

public class TodayCashFlowAdapter extends BaseHolderAdapter<CashflowData, TodayCashFlowAdapter.Holder> {


    public TodayCashFlowAdapter(Context context, List<CashflowData> items) {
        super(context, items);
    }

    /**
     * Null or empty gives font_main_1, a leading "-" gives font_green, and anything else gives
     * font_red. For example, "-8.1" is green and "12" is red.
     */
    private int getValueColor(String value) {
        int color;
        if (TextUtils.isEmpty(value)) {
            color = ResUtils.getColorResource(R.color.font_main_1);
        } else if (value.startsWith("-")) {
            color = ResUtils.getColorResource(R.color.font_green);
        } else {
            color = ResUtils.getColorResource(R.color.font_red);
        }
        return color;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_today_cash_flow;
    }

    @Override
    public View bindConvertView(int position, View convertView, CashflowData item, Holder holder) {
        List<CashflowInfoBean> desc = item.desc;
        // A null or empty desc adds no lines.
        if (null != desc && desc.size() > 0) {
            for (int i = 0; i < item.desc.size(); i++) {
                // The line is inflated with no parent, so its root's layout attributes are not
                // applied. The params built next set its width to MATCH_PARENT and its height to
                // WRAP_CONTENT.
                View lineView = LayoutInflater.from(context).inflate(R.layout.layout_pankou_zijin_left, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView bpZiJinLeftKey = lineView.findViewById(R.id.txt_bp_cash_k);
                TextView bpZiJinLeftValue = lineView.findViewById(R.id.txt_bp_cash_v);
                bpZiJinLeftKey.setText(item.desc.get(i).t);
                bpZiJinLeftValue.setText(item.desc.get(i).v);
                bpZiJinLeftValue.setTextColor(getValueColor(item.desc.get(i).v));

                // Three desc entries give top margins of 0, 20 and 20 dp, so the lines are spaced
                // apart while the first sits at the column top.
                if (i != 0)
                    layoutParams.topMargin = ScreenUtils.dip2px(context, 20);
                // Each bind call appends its lines to bpZiJinLeft.
                holder.bpZiJinLeft.addView(lineView, layoutParams);
            }
        }
        List<CashflowInfoBean> graph = item.graph;
        // The chart is set only when graph has entries. With a null or empty graph it keeps
        // whatever it showed before.
        if (null != graph && graph.size() > 0) {
            // prepareChartData runs on the item before the chart receives it, so setData gets the
            // prepared item.
            item.prepareChartData();
            holder.stockPanKouDataChart.setData(item);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.layout_zijin_pankou)
        LinearLayout bpZiJinLayout;
        @BindView(R.id.layout_zijin_left)
        LinearLayout bpZiJinLeft;
        @BindView(R.id.layout_zijin_right)
        LinearLayout bpZiJinRight;
        @BindView(R.id.bar_chart_pankou_custom)
        StockCashFlowChart stockPanKouDataChart;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The chart is made non-focusable once, when the holder is created.
            stockPanKouDataChart.setFocusable(false);
        }
    }

}
