/*
 * Lists a block's stocks over a date range and ties that range to a region mark on a k-line chart.
 * The start and end pickers, as well as clicks on chart hot regions, write start_time and end_time
 * into mPara and call resetRefreshData. After each response, fillData refreshes the labels and
 * converts day_start and day_end to a SelectRegionItem in epoch seconds. The chart's
 * HotMarkRegionOperator arrives through onGet, which may come before or after the first data, and
 * both paths push the mark. The mark is shown only while this wrap's tab is current.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.kline.ui.HotMarkRegionOperator;
import com.dalberix.dxw.kline.ui.HotMartRegionOperatorProviderListener;
import com.dalberix.dxw.stock.bean.BlockRegionStockData;
import com.dalberix.dxw.utils.DateUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.kline.bean.KLineHotEventData;
import com.dalberix.library.kline.bean.SelectRegionItem;
import com.dalberix.library.kline.ui.wrap.HotEventWrap;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.Date;
import java.util.Map;

public class BlockRegionWrap extends StockListWrap<BlockRegionStockData> implements HotMartRegionOperatorProviderListener {
    @BindView(R.id.vg_region_filter) ViewGroup vgRegionFilter;
    @BindView(R.id.tv_filter_start) TextView tvFilterStart;
    @BindView(R.id.tv_filter_end) TextView tvFilterEnd;
    @BindView(R.id.tv_filter_count) TextView tvFilterCount;
    @BindView(R.id.ch_region_stock) NewChLayoutWithDisclaimer chRegionStock;

    /**
     * Supplied later through onGet and null until then, so each use is guarded.
     */
    private HotMarkRegionOperator regionOperator;
    private SelectRegionItem regionMark; // 区间筛选

    public BlockRegionWrap(View rootView, String tag, Map<String, String> initPara,
                           @NonNull StockGeguWrapContext wrapContext) {
        // The parent gets no initial params. Non-null initPara is copied into mPara after binding
        // instead.
        super(tag, null, wrapContext);
        ButterKnife.bind(this, rootView);
        vgRegionFilter.setVisibility(View.GONE);

        if(initPara != null){
            mPara.putAll(initPara);
        }

        initView();
    }

    /**
     * Shared picker for both range ends, which disables every non-trading day.
     */
    private void showRegionDatePicker(String minDay, String maxDay, String selectedDay, DatePickerDialog.OnDatePickedListener onDatePickedListener) {
        DatePickerUtils.showDatePicker(mContext, minDay, maxDay, selectedDay, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                return !TradingDayManager.getInstance().isTradeDay(year, month, day);
            }
        }, onDatePickedListener);
    }

    private void hideRegionMark(){
        if(regionOperator != null){
            regionOperator.setRegionMarkVisible(false);
        }
    }

    private void initView() {
        initChLayout(chRegionStock);
    }

    // 仅当前 tab 显示区间标记
    private void showRegionMark(){
        // Both conditions are required: the tab must be current and an operator must have arrived.
        if(mWrapContext.isCurrentTab()){
            if(regionOperator != null){
                regionOperator.setRegionMarkVisible(true);
            }
        }
    }

    /**
     * One SelectRegionItem is reused and mutated, so an operator already holding it sees the new
     * range. Dates are parsed as yyyyMMdd and divided by 1000 to get seconds, e.g.
     * 1,700,000,000,000 ms becomes 1,700,000,000. mData must already be set.
     */
    private void updateRegionMarkItem(){
        if(regionMark == null){
            regionMark = new SelectRegionItem();
        }

        Date startDate = DateUtils.parseDate(mData.day_start, "yyyyMMdd");
        regionMark.from = startDate.getTime()/1000L;

        Date endDate = DateUtils.parseDate(mData.day_end, "yyyyMMdd");
        regionMark.to = endDate.getTime()/1000L;
    }

    @Override
    NewChLayoutWithDisclaimer getChLayout() {
        return chRegionStock;
    }

    @Override
    Observable<ResBean<BlockRegionStockData>> buildRequest() {
        return HttpHelper.getInstance().getBkStockData(mPara);
    }

    @Override
    public void hide() {
        // The region mark is hidden along with the filter row, so it doesn't linger on the chart
        // when this tab is hidden.
        super.hide();
        vgRegionFilter.setVisibility(View.GONE);
        hideRegionMark();
    }

    /**
     * Chart regions give seconds, which are formatted back to yyyyMMdd for the request. Returning
     * true reports the click as handled.
     */
    protected boolean hotRegionClick(KLineHotEventData data){
        mPara.put("start_time", DateUtils.formatDateForSeconds(data.from, "yyyyMMdd"));
        mPara.put("end_time", DateUtils.formatDateForSeconds(data.to, "yyyyMMdd"));
        resetRefreshData();
        return true;
    }

    @Override
    public void onGet(HotMarkRegionOperator provider) {
        // The listener is installed on every delivery, so a replaced operator also routes
        // hot-region clicks here.
        regionOperator = provider;
        regionOperator.setmHotListener(new HotEventWrap.Event() {
            @Override
            public boolean onHotRegionClick(KLineHotEventData regionEvent) {
                return hotRegionClick(regionEvent);
            }
        });

        // The data may already be loaded when the operator arrives, so the mark is pushed now.
        // Otherwise fillData pushes it later.
        if (mData != null) {
            updateRegionMarkItem();
            regionOperator.setmRegionMark(regionMark);
            showRegionMark();
        }
    }

    @Override
    public void show() {
        super.show();
        vgRegionFilter.setVisibility(View.VISIBLE);
        showRegionMark();
    }

    public void showStockFilter(boolean needShow){
        if(needShow){
            vgRegionFilter.setVisibility(View.VISIBLE);
        }else{
            vgRegionFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fillData(BlockRegionStockData data) {
        super.fillData(data);
        tvFilterStart.setText(TimeUtils.formatDateWithSplit(data.day_start, "-"));
        tvFilterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker is bounded by min_day and the current day_end, so the start
                // cannot pass the end. The end picker below is bounded by day_start and max_day.
                // Both use the data captured at this fill.
                showRegionDatePicker(data.min_day, data.day_end, data.day_start, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateString) {
                        mPara.put("start_time", dateString);
                        resetRefreshData();
                    }
                });
            }
        });
        tvFilterEnd.setText(TimeUtils.formatDateWithSplit(data.day_end, "-"));
        tvFilterEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegionDatePicker(data.day_start, data.max_day, data.day_end, new DatePickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateString) {
                        mPara.put("end_time", dateString);
                        resetRefreshData();
                    }
                });
            }
        });
        // day_count is HTML text and is converted to styled text before display.
        tvFilterCount.setText(SpanUtils.htmlToText(data.day_count));

        // 更新区间显示 和区间日期回写
        updateRegionMarkItem();
        // Without an operator yet, only the item is updated, and onGet will deliver it later.
        if (regionOperator != null) {
            regionOperator.setmRegionMark(regionMark);
        }
        showRegionMark();
    }
}
