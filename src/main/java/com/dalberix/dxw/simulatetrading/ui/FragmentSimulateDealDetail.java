/*
 * Shows the history of simulated deals as a paged list drawn by DealListViewPart. getData builds
 * the request from mPara; first-page results go to the part's setData and later pages to
 * appendData, and load-more is switched on or off through onDataEnough and onDataNoMore. The
 * part's date and tab events change mPara and then reload from the first page, so each request
 * carries every filter set so far.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.simulatetrading.bean.DayListData;
import com.dalberix.dxw.simulatetrading.bean.TradeDealListData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

// 成交明细
public class FragmentSimulateDealDetail extends FragmentBaseRefreshLoadMore<TradeDealListData> {
    private DealListViewPart dealListPart;

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isAutoLoadData() {
        // Automatic loading is off; the first request comes from initViewData.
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
        dealListPart = new DealListViewPart(mContext, parent, getChildFragmentManager());
        dealListPart.setEventListener(new DealEventListener());
        return dealListPart.getRootView();
    }

    @Override
    protected Observable<ResBean<TradeDealListData>> getData() {
        return HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getDealHistoryList(mPara);
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        dealListPart.finishLoading();
    }

    @Override
    protected int getDataListSize(TradeDealListData data) {
        // Counts DayListData entries, so a day with several deals counts once; null data or a null
        // list counts as 0.
        if (data != null) {
            List<DayListData> list = data.list;
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        dealListPart.setLoadMoreEnabled(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        dealListPart.setLoadMoreEnabled(false);
    }

    @Override
    protected void onGetLoadMoreData(TradeDealListData data) {
        dealListPart.appendData(data);
    }

    @Override
    protected void onGetResetRefreshData(TradeDealListData data) {
        dealListPart.setData(data);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Loads only if nothing has arrived yet; existing data is kept as is.
        if (mData == null) {
            initViewData();
        }
    }

    private class DealEventListener implements DealListViewPart.Event {
        @Override
        public void onBack() {
            // Back finishes the hosting activity, not just this fragment.
            getActivity().finish();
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
            // Dates are stored unchecked and stay in mPara for every later request, including
            // load-more.
            mPara.put("start_date", start);
            mPara.put("end_date", end);

            resetRefreshData();
        }

        @Override
        public void onTabSelect(Map<String, String> tabPara) {
            // putAll overwrites matching keys, while keys from an earlier tab that the new map
            // lacks remain.
            mPara.putAll(tabPara);
            resetRefreshData();
        }
    }
}
