/*
 * Shows the simulated-trading index screen and keeps it refreshed from the server. The view is an
 * IndexViewPart built in code, and its events come back through IndexEventListener. That listener
 * forwards trade requests to the TradeEvent set from outside, rewrites the sort keys in the shared
 * mPara map, or starts a reset. Every load sends mPara, binds the response into the view part and,
 * when the server returns a positive refresh_time, queues a delayed reload on the handler.
 * onDestroy drops any pending reload.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.TradeIndexBean;
import com.dalberix.dxw.simulatetrading.listeners.TradeEvent;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class FragmentSimulateIndex extends BaseFragment {

    private IndexViewPart indexPart;
    private Handler handler = new Handler();
    /**
     * Timed reload. It does nothing while the fragment is hidden or not in the foreground. Only a
     * successful load queues the next tick, so a skipped tick ends the cycle until something else
     * calls loadIndexData.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(isFragmentUIVisibleState() && isForeground()){
                loadIndexData();
            }
        }
    };

    private TradeEvent tradeEvent;

    @Override
    protected void buildContentView(View contentView, Bundle bundle) {
        mergePara();

    }

    public void setmEventListener(TradeEvent mEventListener) {
        this.tradeEvent = mEventListener;
    }

    @Override
    protected View getInitContentView(ViewGroup viewGroup) {
        // The view is built in code rather than from a layout resource, which is why
        // setContentLayout returns 0 and isInitContentViewById returns false.
        indexPart = new IndexViewPart(getContext(), getChildFragmentManager(), viewGroup);
        indexPart.setEventListener(new IndexEventListener());
        return indexPart.getRootView();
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
    protected void initViewData() {
        loadIndexData();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> pvInfo) {
        super.refreshExistedFragment(pvInfo);

        // Re-entering an existing fragment reloads with the current mPara, including any sort
        // order chosen earlier.
        initViewData();

    }

    @Override
    public void onDestroy() {
        // Removing the queued reload keeps refreshRunnable from running after the fragment is
        // destroyed.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    private void loadIndexData(){
        BaseSubscriber<ResBean<TradeIndexBean>> mSubscriber = new BaseSubscriber<ResBean<TradeIndexBean>>(this, false) {

            @Override
            public void onSuccess(ResBean<TradeIndexBean> result) {
                // A failed response only shows the server message and queues no new reload, so the
                // timed refresh stops here.
                if(!result.isSuccess()){
                    indexPart.showToast(result.getMsg());
                    return;
                }
                TradeIndexBean data = result.getData();
                indexPart.bindTradeIndex(data);

                // Clearing any queued reload first keeps at most one pending, even when a sort
                // change or reset reloads during the countdown. refresh_time is in seconds, so a
                // value of 5 posts the next load 5000 ms later.
                handler.removeCallbacks(refreshRunnable);
                if(data != null && data.refresh_time > 0){
                    handler.postDelayed(refreshRunnable, data.refresh_time * 1000);
                }
            }
        };

        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // onSuccess can update the view part directly.
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getIndexData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    private void resetTradeData(){
        BaseSubscriber<ResBean> mSubscriber = new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onSuccess(ResBean result) {
                if(!result.isSuccess()){
                    indexPart.showToast(result.getMsg());
                    return;
                }
                // After a successful reset the index is reloaded with the same mPara to show the
                // new state.
                initViewData();
            }
        };

        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getResetTradeData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    private class IndexEventListener implements IndexViewPart.Event{

        @Override
        public void onSwitchByParam(Param param) {
            ActivitySwitchCenter.switchByParam(param);
        }

        @Override
        public void onToTrade(String code, String name, String cbj, boolean isBuy) {
            // Trade navigation is handed to the host; if no listener was set through
            // setmEventListener, the request is dropped.
            if(tradeEvent != null){
                tradeEvent.onToTrade(code, name, cbj, isBuy);
            }
        }

        @Override
        public void onSortChange(List<ListHeaderItem> listHeader, int sortIndex, boolean isAsc) {
            // sortIndex indexes listHeader. For example, index 2 with isAsc false stores that
            // header's sort_key as orderKey and "desc" as orderValue. Both stay in mPara for every
            // later load, including timed refreshes.
            ListHeaderItem item = listHeader.get(sortIndex);
            mPara.put("orderKey", item.sort_key);
            mPara.put("orderValue", isAsc ? "asc" : "desc");
            initViewData();
        }

        @Override
        public void onResetTrade() {
            resetTradeData();
        }
    }

}
