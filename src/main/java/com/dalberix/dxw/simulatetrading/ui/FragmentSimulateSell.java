/*
 * Drives the simulated sell screen. A SellViewPart built in code shows the sell data and order
 * form, and its events come back through SellEventListener. Three request paths share this
 * fragment's state: loadSellData fetches data for the stock and sort order kept in mPara and
 * queues a timed refresh; searchStock looks up stocks for the search box; submitSell posts an
 * order and then reloads. Each path keeps its subscriber in a field. A new load or search disposes
 * the previous one, while an order in flight blocks a second submission.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.StockListData;
import com.dalberix.dxw.simulatetrading.bean.TradeInfoData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.dxw.simulatetrading.view.BaseBuySellViewPart;
import com.dalberix.dxw.simulatetrading.view.SellViewPart;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSimulateSell extends BaseFragment {

    private SellViewPart sellPart;

    private Handler handler = new Handler();
    /**
     * Timed reload. It is skipped while the fragment is hidden or in the background. Only a
     * successful load queues the next tick, so a skipped tick ends the cycle until another load
     * runs.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(isFragmentUIVisibleState() && isForeground()){
                loadSellData();
            }
        }
    };

    /**
     * Latest subscriber for each request kind. loadSellData and searchStock dispose the previous
     * one before starting. orderSubscriber also acts as an in-flight marker, non-null from
     * submission until its onEnd.
     */
    private BaseSubscriber<ResBean<StockListData>> stockSearchSubscriber;
    private BaseSubscriber<ResBean<TradeInfoData>> sellDataSubscriber;
    private BaseSubscriber<ResBean> orderSubscriber;

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        mergePara();

    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Leaving the screen hides the keyboard and runs the view part's exit hook; onStop calls
        // the same hook.
        hideSoftInputKeyboard();
        sellPart.onExit();
    }

    @Override
    protected View getInitContentView(ViewGroup viewGroup) {
        sellPart = new SellViewPart(getContext(), viewGroup, getChildFragmentManager());
        sellPart.setmEventListener(new SellEventListener());
        return sellPart.getView();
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
        // Arguments that carry a stock code open the form for that stock; without a code, the
        // default sell data is loaded instead.
        String code = mPara.get("code");
        String name = mPara.get("name");
        String group_id = mPara.get("group_id");
        if(!TextUtils.isEmpty(code)){
            sellPart.onSelectStock(code, name, group_id);
        }else{
            loadSellData();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        sellPart.onExit();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> pvInfo) {
        super.refreshExistedFragment(pvInfo);

        String code = null;
        String name = null;
        String group_id = null;
        // pvInfo may be null. Then code stays null, and the plain reload plus refreshEnter path is
        // taken. A pvInfo with a non-empty "code" selects that stock instead.
        if(pvInfo != null){
            code = pvInfo.get("code");
            name = pvInfo.get("name");
            group_id = pvInfo.get("group_id");
        }
        if(!TextUtils.isEmpty(code)){
            sellPart.onSelectStock(code, name, group_id);
        }else{
            loadSellData();
            sellPart.refreshEnter();
        }

    }

    class SellEventListener implements BaseBuySellViewPart.Event {

        @Override
        public void onSearchStock(String keyWord, SuccessOperateListener<StockListData> listener) {
            searchStock(keyWord, listener);
        }

        @Override
        public void onSelectStock(String code, String name) {
            // The chosen stock stays in mPara, so later sort changes and timed refreshes fetch
            // data for it.
            mPara.put("code", code);
            mPara.put("name", name);
            loadSellData();
        }

        @Override
        public void onSortChange(List<ListHeaderItem> listHeader, int sortIndex, boolean isAsc) {
            // The sort key and direction stay in mPara; for example, isAsc false sends orderValue
            // "desc" on this load and every later one.
            ListHeaderItem item = listHeader.get(sortIndex);
            mPara.put("orderKey", item.sort_key);
            mPara.put("orderValue", isAsc ? "asc" : "desc");
            loadSellData();
        }

        @Override
        public void onDeal(String code, String price, String volume,
                           String group_id, OperateListener listener) {
            // Order fields go into a new map rather than mPara, so the order request carries only
            // these four values.
            Map<String, String> map = new HashMap<>();
            map.put("code", code);
            map.put("price", price);
            map.put("volume", volume);
            map.put("group_id", group_id);
            submitSell(map, listener);
        }
        @Override
        public void onAddStrategy(String code, OperateListener listener) {

        }

    }

    private void loadSellData(){
        // The previous load's subscriber is disposed before a new request starts, and only the
        // newest one is kept in sellDataSubscriber.
        if(sellDataSubscriber != null){
            sellDataSubscriber.disPose();
        }
        BaseSubscriber<ResBean<TradeInfoData>> mSubscriber = new BaseSubscriber<ResBean<TradeInfoData>>(this, false) {

            @Override
            public void onSuccess(ResBean<TradeInfoData> result) {
                if(!result.isSuccess()){
                    sellPart.showToastMsg(result.getMsg());
                    return;
                }
                TradeInfoData data = result.getData();
                sellPart.setData(data);
                // Clearing before posting keeps at most one reload queued. refresh_time is in
                // seconds, so a value of 3 posts the reload 3000 ms later.
                handler.removeCallbacks(refreshRunnable);
                if(data != null && data.refresh_time > 0){
                    handler.postDelayed(refreshRunnable, data.refresh_time * 1000);
                }
            }
        };
        sellDataSubscriber = mSubscriber;

        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getSellData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    private void searchStock(String keyWord, SuccessOperateListener<StockListData> listener){
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        // Same replace-and-dispose pattern as loadSellData, so only the newest search is tracked
        // while the user types.
        if(stockSearchSubscriber != null){
            stockSearchSubscriber.disPose();
        }
        BaseSubscriber<ResBean<StockListData>> mSubscriber = new BaseSubscriber<ResBean<StockListData>>(this, false) {
            @Override
            public void onSuccess(ResBean<StockListData> result) {
                if(!result.isSuccess()){
                    return;
                }
                // An empty keyword puts a fixed title on the returned list before it reaches the
                // listener. A failed response reaches no listener at all.
                if(TextUtils.isEmpty(keyWord)){
                    result.getData().title = "我的持仓";
                }
                if(listener != null) {
                    listener.onSuccess(result.getData());
                }
            }
        };
        stockSearchSubscriber = mSubscriber;
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getSearchSellStockData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    private void submitSell(Map<String, String> map, OperateListener dealListener){

        // Guards against double submission: while an order is in flight, a toast is shown and this
        // order is dropped. onEnd clears the field so the next order can go through.
        if(orderSubscriber != null){
            sellPart.showToastMsg("正在提交订单，请稍候再试");
            return;
        }

        BaseSubscriber<ResBean> mSubscriber = new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onEnd() {
                super.onEnd();
                orderSubscriber = null;
            }

            @Override
            public void onSuccess(ResBean result) {
                if(!result.isSuccess()){
                    // A server rejection reaches the caller through onError with the server
                    // message. On success, onSuccess(null) is called and the sell data is then
                    // reloaded so the screen reflects the order.
                    if(dealListener != null){
                        dealListener.onError(result.getMsg());
                    }
                    return;
                }
                if(dealListener != null){
                    dealListener.onSuccess(null);
                }
                loadSellData();
            }
        };
        orderSubscriber = mSubscriber;
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postWeitoSell(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }
}
