/*
 * Fills the first part of the fund-holdings view inside a container it is given: a check toggle, a
 * bar-line chart and a table. fillData rebuilds the chart each time, reuses the table wrapper and
 * wires the toggle so a tap flips is_all_report in queryParams and calls requestTotalData, whose
 * successful response goes back into fillData. StockFundHoldsWrap creates one instance on its
 * first funds_total and feeds later data to it.
 */
package com.dalberix.dxw.fund.hold.detail.wrap;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldTabPart1Data;
import com.dalberix.dxw.kline.extern.drawpart.FundDrawpart;
import com.dalberix.dxw.kline.extern.drawpart.GudongDrawpart;
import com.dalberix.dxw.kline.extern.wrap.BarLineChartWrap;
import com.dalberix.dxw.stock.detail.gudong.TableWrap;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.bean.KLineBarLineData;
import com.dalberix.library.kline.draw.KLineBaseDrawPart;
import com.dalberix.library.kline.widget.KLineView;

import java.util.HashMap;
import java.util.Map;

public class StockHoldPart1Wrap {
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.vg_chart_holder)
    ViewGroup vgChartHolder;
    @BindView(R.id.vg_table)
    ViewGroup vgTable;


    private BarLineChartWrap chartWrap;
    /**
     * Created on the first fillData and updated through setData afterwards.
     */
    TableWrap tableWrap;
    private View rootView;
    private IBaseView baseView;
    /**
     * Kept across requests so is_all_report persists; code, is_only_funds and data_type are
     * rewritten each time.
     */
    private Map<String, String> queryParams = new HashMap<>();
    private String code;
    /**
     * Last non-null data; the toggle reads its flag when clicked, not when bound.
     */
    private FundHoldTabPart1Data data;


    /**
     * Binds views found under rootView, which is the container passed in, not a newly inflated
     * layout.
     */
    public StockHoldPart1Wrap(IBaseView view, View rootView, String code) {
        this.rootView = rootView;
        this.baseView = view;
        this.code = code;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Requests data_type 1 for the code; on success refills from the response's funds_total,
     * otherwise shows the server message as a toast.
     */
    private void requestTotalData(){
        queryParams.put("code", code);
        queryParams.put("is_only_funds", "1");
        queryParams.put("data_type", "1");
        HttpHelper.getInstance().getStockHolderDataNew(queryParams, new BaseSubscriber<ResBean<GudongData>>(baseView, false){
            @Override
            public void onSuccess(ResBean<GudongData> result) {
                if(result.isSuccess()) {
                    fillData(result.getData().funds_holders.data.funds_total);
                }else{
                    ToastUtils.showSingleToast(result.getMsg());
                }
            }
        });
    }

    public void fillData(FundHoldTabPart1Data data) {
        // A null input keeps the old chart, table, click handlers and the data they read.
        if(data == null) {
            return;
        }
        this.data = data;
        ivCheck.setImageResource(this.data.isAllReport() ? R.drawable.ic_uncheck_2 : R.drawable.ic_check_2);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite of the current flag: with is_all_report 1 in data the
                // request sends 0, and the response's flag then sets the icon.
                queryParams.put("is_all_report", StockHoldPart1Wrap.this.data.isAllReport() ? "0" : "1");
                requestTotalData();
            }
        };
        ivCheck.setOnClickListener(listener);
        tvCheck.setOnClickListener(listener);

        // The previous chart wrapper is cleared before a new one is created over the same holder.
        if(chartWrap != null) {
            chartWrap.clear();
        }
        // The chart draws through a FundDrawpart holding the given data and height, with an empty
        // Rect.
        chartWrap = new BarLineChartWrap<KLineBarLineData>(vgChartHolder, this.data.chart_data) {
            @Override
            protected KLineBaseDrawPart getDrawPart(KLineView kLineView, float height, KLineBarLineData cData) {
                GudongDrawpart drawpart = new FundDrawpart(kLineView, null, new Rect(), height);
                drawpart.setData(cData);
                return drawpart;
            }
        };
        // The holder is hidden when chart_data is null, though a wrapper is still created for it.
        vgChartHolder.setVisibility(this.data.chart_data == null ? View.GONE : View.VISIBLE);

        if(tableWrap == null) {
            tableWrap = new TableWrap(vgTable, this.data.table);
        }else{
            tableWrap.setData(this.data.table);
        }
    }
}
