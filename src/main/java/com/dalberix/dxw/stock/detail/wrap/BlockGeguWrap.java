/*
 * Shows a block's constituent stocks as a filterable, sortable list on top of StockListWrap.
 * Clicks on the industry-leader, popularity-leader and AI filters write "0"/"1" flags into mPara
 * and call resetRefreshData, which reloads through buildRequest. fillData then sets the checkboxes
 * from the response, schedules auto-refresh, shows the trading day and posts the follow status on
 * the Otto bus. A header sort opens a sort screen tagged with this wrap's toString(), and the
 * matching CommonKeySortEvent triggers a reload. The constructor registers on the bus, so destory
 * must be called to unregister.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.EventDyStatus;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.stock.bean.BlockIndexStockGg;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.dxw.uc.supply.UserSupplyDataActivity;
import com.dalberix.library.bean.ResBean;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BlockGeguWrap extends StockListWrap<BlockIndexStockGg> {
    /**
     * Views below are filled by ButterKnife.bind in the constructor and nulled by the generated
     * binding's unbind.
     */
    @BindView(R.id.vg_stock_filter) ViewGroup vgStockFilter;
    @BindView(R.id.layout_stock_gg) LinearLayout layoutGg;
    @BindView(R.id.ch_plate_stock) NewChLayoutWithDisclaimer chPlateStock;
    @BindView(R.id.vg_ai_diagnosis) ViewGroup vgAIDiagnosis;
    @BindView(R.id.cb_ai_diagnosis) CheckBox cbAIDiagnosis;
    @BindView(R.id.vg_relative_business) ViewGroup vgRelativeBusiness;
    @BindView(R.id.cb_relative_business) CheckBox cbRelativeBusiness;
    @BindView(R.id.vg_leader_industry) ViewGroup vgLeaderIndustry;
    @BindView(R.id.cb_leader_industry) CheckBox cbLeaderIndustry;
    @BindView(R.id.vg_leader_popularity)ViewGroup vgLeaderPopularity;
    @BindView(R.id.cb_leader_popularity) CheckBox cbLeaderPopularity;
    @BindView(R.id.tv_date_select) TextView txtDate;

    public BlockGeguWrap(View rootView, String tag, Map<String, String> initPara,
                         @NonNull StockGeguWrapContext wrapContext) {
        super(tag, initPara, wrapContext);
        // Binding must come before any field access below, because every view field is null until
        // it runs.
        ButterKnife.bind(this, rootView);
        // Registration lets refreshAfterSort receive sort results. destory is the matching
        // unregister.
        BusProvider.getInstance().register(this);
        // The filter row starts hidden until show() or showStockFilter(true) is called.
        vgStockFilter.setVisibility(View.GONE);

        initFilterListeners();
    }

    /**
     * The checkboxes follow the server's echoed flags rather than the clicks. A box is checked
     * only when its field equals 1, so 0 or any other value unchecks it.
     */
    private void applyFilterState(BlockIndexStockGg data) {
        cbLeaderIndustry.setChecked(data.only_lt == 1);
        cbLeaderPopularity.setChecked(data.only_hot_lt == 1);
        cbAIDiagnosis.setChecked(data.ai == 1);
    }

    private void initFilterListeners() {
        initChLayout(chPlateStock);

                // The tag passed to the sort screen is this object's toString(), which
                // refreshAfterSort compares against to ignore events meant for other wraps.
                chPlateStock.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String pageId) {
                CommonKeySortActivity.actionStartWithPageId(mContext, pageId, BlockGeguWrap.this.toString());
            }
        });
        chPlateStock.setSupplayInfo(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The supplement screen receives the current stockCode under the key "code".
                 Map<String, String> params = new HashMap<>();
                 params.put("code", stockCode);
                 ActivitySwitchCenter.activitySwitchWithMap(UserSupplyDataActivity.class, params);
            }
        });

                vgAIDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AI 筛选埋点
                if(!cbAIDiagnosis.isChecked()){
                    mContext.reportClickEvent("shaixuan_aieval");
                    mPara.remove("orderKey");
                    mPara.remove("orderValue");
                }

                // The request asks for the opposite of the current box state, e.g. unchecked sends
                // "1". The box itself changes only when fillData applies the response.
                String aiValue = cbAIDiagnosis.isChecked() ? "0" : "1";
                mPara.put("ai", aiValue);
                resetRefreshData();
            }
        });

                vgRelativeBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This filter is local to the view. It flips the box immediately and toggles the
                // layout's extra content without any request.
                cbRelativeBusiness.setChecked(!cbRelativeBusiness.isChecked());
                if (cbRelativeBusiness.isChecked()) {
                    mContext.reportClickEvent("xgyw");
                }
                chPlateStock.setShowRelativeContent(cbRelativeBusiness.isChecked());
            }
        });

                vgLeaderIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbLeaderIndustry.isChecked()) {
                    mContext.reportClickEvent("hylt");
                }
                // Same inverse rule as the AI filter: checked sends only_lt "0", unchecked sends
                // "1", then the list reloads.
                String onlyLt = cbLeaderIndustry.isChecked() ? "0" : "1";
                mPara.put("only_lt", onlyLt);
                resetRefreshData();
            }
        });

                vgLeaderPopularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbLeaderPopularity.isChecked()) {
                    mContext.reportClickEvent("rqlt");
                }
                // Mirrors the industry-leader filter for only_hot_lt.
                String onlyHotLt = cbLeaderPopularity.isChecked() ? "0" : "1";
                mPara.put("only_hot_lt", onlyHotLt);
                resetRefreshData();
            }
        });
    }

	@Override
	NewChLayoutWithDisclaimer getChLayout() {
		return chPlateStock;
	}

    @Override
    Observable<ResBean<BlockIndexStockGg>> buildRequest() {
        return HttpHelper.getInstance().getPlateStocks(mPara);
    }

    public void destory() {
        try {
            // Any exception thrown by unregister is printed and swallowed, so a failing unregister
            // does not crash.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPercent() {
        // Before the first response there is no data, so an empty string is returned instead of
        // failing.
        if (mData == null) return "";
        return mData.percent;
    }

    public NewCHLayout getStockView() {
        return chPlateStock;
    }

    @Override
    public void hide() {
        // Both the list and its filter row are hidden together, and show() reverses both.
        layoutGg.setVisibility(View.GONE);
        vgStockFilter.setVisibility(View.GONE);
    }

    // 重新排序后刷新
    @Subscribe
    public void refreshAfterSort(CommonKeySortEvent event) {
        // A null event or one tagged by another wrap is ignored, so only the wrap that opened the
        // sort screen reloads.
        if (event != null && toString().equals(event.getTag())) {
            resetRefreshData();
        }
    }

    @Override
    public void show() {
        vgStockFilter.setVisibility(View.VISIBLE);
        layoutGg.setVisibility(View.VISIBLE);
    }

    public void showStockFilter(boolean needShow){
        if(needShow){
            vgStockFilter.setVisibility(View.VISIBLE);
        }else{
            vgStockFilter.setVisibility(View.GONE);
        }
    }

    /**
     * This listener is attached to txtDate only in fillData, so the picker's min_day, max_day and
     * day bounds come from the last response shown.
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mContext.reportClickEvent("xuanze_riqi");
            DatePickerUtils.showDatePicker(mContext, mData.min_day, mData.max_day, mData.day, new DatePickerDialog.DayFilter() {
                @Override
                public boolean isFiltered(int year, int month, int day) {
                    // Returning true greys out a day, so only trading days can be picked.
                    return !TradingDayManager.getInstance().isTradeDay(year, month, day);
                }
            }, new DatePickerDialog.OnDatePickedListener() {
                @Override
                public void onDatePickCompleted(int year, int month, int day, String dateString) {
                    mContext.reportClickEvent("xuanze_riqi");
                    // The picked date goes into the request as filter_date, and the reload shows
                    // the list for that day.
                    mPara.put("filter_date", dateString);
                    resetRefreshData();
                }
            });
        }
    };

    @Override
    protected void fillData(BlockIndexStockGg data) {
        super.fillData(data);
        applyFilterState(data);

        // refresh_time is in seconds, e.g. 30 gives a 30000 ms delay. Removing pending callbacks
        // first keeps repeated fills from stacking refresh timers. A value of 0 or less leaves
        // auto-refresh unscheduled.
        if (data.refresh_time > 0) {
            stockRefresh.setAuto(true);
            mHandler.removeCallbacks(stockRefresh);
            mHandler.postDelayed(stockRefresh, data.refresh_time * 1000);
        }

        // The label drops the first five characters of the formatted day, and a string shorter
        // than five would make substring throw.
        txtDate.setText(formatTime(data.day).substring(5));
        txtDate.setOnClickListener(dateClickListener);

        // Only the exact string "1" posts a followed status. Null or any other value posts false.
        if ("1".equals(data.is_follow)) {
            BusProvider.getInstance().post(new EventDyStatus(true));
        } else {
            BusProvider.getInstance().post(new EventDyStatus(false));
        }
    }
}
