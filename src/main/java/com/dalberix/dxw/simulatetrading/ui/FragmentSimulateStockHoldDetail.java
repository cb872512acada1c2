/*
 * Shows the holdings detail for one stock as a paged trade list, and keeps its header live by
 * polling the server. FragmentBaseRefreshLoadMore drives paging through getData: the first page
 * goes to onGetResetRefreshData and later pages to onGetLoadMoreData. Every full refresh reads
 * refresh_time (in seconds) and schedules refreshTask on refreshHandler. When it fires, and the
 * fragment is visible and in the foreground, refreshTask sends a lighter request marked
 * is_refresh=1, which updates only the header and schedules the next poll. holdSubscriber keeps
 * poll requests from overlapping, and onDestroyView cancels any pending poll.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.simulatetrading.bean.StockProfitDetailData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FragmentSimulateStockHoldDetail extends FragmentBaseRefreshLoadMore<StockProfitDetailData> {
    private HoldViewPart holdView;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment;
     * refreshTask runs there.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Non-null only while a poll request is in flight; onEnd clears it.
     */
    private BaseSubscriber<ResBean<StockProfitDetailData>> holdSubscriber;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // When hidden or backgrounded, no request is sent and nothing is rescheduled, so
            // polling stops until the next full refresh posts the task again.
            if (isFragmentUIVisibleState() && isForeground()) {
                loadHoldDetail();
            }
        }
    };

    @Override
    protected boolean isAutoLoadData() {
        // Loading is not started by the base class; initViewData starts it with resetRefreshData.
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup parent) {
        holdView = new HoldViewPart(mContext, parent, getChildFragmentManager());
        holdView.setEventListener(new HoldEventHandler());
        return holdView.getRootView();
    }

    @Override
    protected void buildContentView(View parent, Bundle savedInstanceState) {
        mergePara();
    }

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected Observable<ResBean<StockProfitDetailData>> getData() {
        return HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getStockHoldDetail(mPara);
    }

    @Override
    protected int getDataListSize(StockProfitDetailData data) {
        // Paging counts only trade_list entries; null data or a null list counts as 0.
        if (data != null && data.trade_list != null) {
            return data.trade_list.getSize();
        }
        return 0;
    }

    @Override
    protected void onGetResetRefreshData(StockProfitDetailData data) {
        holdView.setData(data);
        // refresh_time is in seconds, so 5 becomes a delay of 5000 ms; removing the task first
        // leaves only one poll pending.
        if (data != null && data.refresh_time > 0) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, data.refresh_time * 1000);
        }
    }

    @Override
    protected void onGetLoadMoreData(StockProfitDetailData data) {
        holdView.appendTradeList(data);
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        holdView.finishLoading();
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        holdView.setLoadMoreEnabled(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        holdView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    @Override
    public void onDestroyView() {
        // Cancels the poll before the view is torn down, so refreshTask cannot fire against a
        // destroyed holdView.
        refreshHandler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    private void loadHoldDetail() {
        // Skips this poll if the previous one has not ended yet.
        if (holdSubscriber != null) {
            return;
        }
        holdSubscriber = new BaseSubscriber<ResBean<StockProfitDetailData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // Clearing the field here is what lets the next poll through.
                holdSubscriber = null;
            }

            @Override
            public void onSuccess(ResBean<StockProfitDetailData> resBean) {
                if (resBean.isSuccess()) {
                    StockProfitDetailData data = resBean.getData();
                    holdView.updateHeader(data.header);

                    // Replaces any pending poll; if the server returns 0 or less, no new poll is
                    // posted and polling stops.
                    refreshHandler.removeCallbacks(refreshTask);
                    if (data.refresh_time > 0) {
                        refreshHandler.postDelayed(refreshTask, data.refresh_time * 1000);
                    }
                }
            }
        };
        // Copies mPara so that is_refresh stays out of the paged requests that getData builds from
        // mPara.
        Map<String, String> para = new HashMap<String, String>(mPara);
        para.put("is_refresh", "1");
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getStockHoldDetail(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holdSubscriber);
    }

    private class HoldEventHandler implements HoldViewPart.Event {
        @Override
        public void onRefresh() {
            resetRefreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }

        @Override
        public void onBack() {
            getActivity().finish();
        }
    }
}
