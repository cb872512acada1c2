/*
 * Shows profit history grouped by month as a paged list drawn by FundListViewPart, loading from
 * getFundHistoryList with mPara. Results, load-more switching and filters follow the same flow as
 * the deal list: date and tab choices go into mPara and trigger a reset refresh. Row actions
 * either open a page through ActivitySwitchCenter or, for trades, go to the TradeEvent given to
 * setmEventListener.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.simulatetrading.bean.FundListData;
import com.dalberix.dxw.simulatetrading.bean.MonthProfitListGroupData;
import com.dalberix.dxw.simulatetrading.listeners.TradeEvent;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

// 收益详情
public class FragmentSimulateFundDetail extends FragmentBaseRefreshLoadMore<FundListData> {
    private FundListViewPart fundListPart;
    /**
     * Null until setmEventListener is called; trade requests are dropped while it is null.
     */
    private TradeEvent tradeEvent;

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isAutoLoadData() {
        // No automatic load; initViewData starts the first request.
        return false;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected void buildContentView(View mContentView, Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    @Override
    protected View getInitContentView(ViewGroup parent) {
        fundListPart = new FundListViewPart(mContext, parent, getChildFragmentManager());
        fundListPart.setEventListener(new FundEventListener());
        return fundListPart.getRootView();
    }

    @Override
    protected Observable<ResBean<FundListData>> getData() {
        return HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getFundHistoryList(mPara);
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        fundListPart.finishLoading();
    }

    @Override
    protected int getDataListSize(FundListData data) {
        // Counts month groups, not the entries inside them; null data or a null list gives 0.
        if (data != null) {
            List<MonthProfitListGroupData> list = data.list;
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        fundListPart.setLoadMoreEnabled(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        fundListPart.setLoadMoreEnabled(false);
    }

    @Override
    protected void onGetLoadMoreData(FundListData data) {
        fundListPart.appendData(data);
    }

    @Override
    protected void onGetResetRefreshData(FundListData data) {
        fundListPart.setData(data);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Reloads only when no data is held, otherwise keeps the current list.
        if (mData == null) {
            resetRefreshData();
        }
    }

    private class FundEventListener implements FundListViewPart.Event {
        @Override
        public void onSwitch(Param param) {
            // Navigation is decided entirely by the Param the part supplies.
            ActivitySwitchCenter.switchByParam(param);
        }

        @Override
        public void onRefresh() {
            resetRefreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }

        @Override
        public void onDateFilter(String start, String end) {
            // Dates persist in mPara for later pages and refreshes.
            mPara.put("start_date", start);
            mPara.put("end_date", end);

            resetRefreshData();
        }

        @Override
        public void onTabSelect(Map<String, String> tabPara) {
            // Merges into mPara: same keys are replaced, others kept.
            mPara.putAll(tabPara);
            resetRefreshData();
        }


        @Override
        public void onTrade(String code, String name, String groupId, boolean isBuy) {
            // Passes the trade request on unchanged, with isBuy as given by the part.
            if (tradeEvent != null) {
                tradeEvent.onToTrade(code, name, groupId, isBuy);
            }
        }
    }


    /**
     * Replaces any previous listener; passing null stops trade forwarding.
     */
    public void setmEventListener(TradeEvent listener) {
        this.tradeEvent = listener;
    }

}
