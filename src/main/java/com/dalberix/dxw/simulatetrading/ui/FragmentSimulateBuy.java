/*
 * Supplies data and actions for the simulated buy page, whose layout lives in BuyViewPart.
 * BuyEventListener forwards the part's search, sort, stock choice, strategy and deal events to
 * private methods, each building a SimulateNetInterface request that runs on the io scheduler and
 * reports back on the main thread. mPara is the shared request state: stock choice and sort order
 * are written into it, and every loadBuyData sends the whole map. After each successful load,
 * refreshTask is rescheduled from refresh_time; recent searches, capped at ten, are read in
 * buildContentView and saved in onExitFragment.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.simulatetrading.bean.ListHeaderItem;
import com.dalberix.dxw.simulatetrading.bean.StockListData;
import com.dalberix.dxw.simulatetrading.bean.TradeInfoData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.dxw.simulatetrading.view.BaseBuySellViewPart;
import com.dalberix.dxw.simulatetrading.view.BuyViewPart;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 模拟交易 买入 数据逻辑，页面布局抽离为 BuyViewPart
public class FragmentSimulateBuy extends BaseFragment {
    /**
     * Created in getInitContentView; every UI update goes through it.
     */
    private BuyViewPart buyViewPart;
    /**
     * Kept so each new page load can dispose the one still pending.
     */
    private BaseSubscriber<ResBean<TradeInfoData>> buySubscriber;
    /**
     * Non-null while an order request is open; submitOrder refuses new orders until onEnd clears
     * it.
     */
    private BaseSubscriber<ResBean> orderSubscriber;
    private BaseSubscriber<ResBean<StockListData>> searchSubscriber;
    /**
     * Upper bound on searchRecords; a new code beyond it evicts the last entry.
     */
    private final int maxRecordSize = 10;
    private List<StockBase> searchRecords;
    /**
     * SPUtils key under which searchRecords is stored as JSON.
     */
    private final String searchRecordKey = "KeyBuySearchRecord";
    /**
     * Handler() binds to the looper of the thread that creates the fragment, and refreshTask runs
     * there.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Skips the reload while the page is hidden or in the background; because only a
            // successful load posts the task again, polling stops until something else calls
            // loadBuyData.
            if (FragmentSimulateBuy.this.isFragmentUIVisibleState() && isForeground()) {
                loadBuyData();
            }
        }
    };

    @Override
    protected int setContentLayout() {
        // No layout id: the view comes from getInitContentView, as isInitContentViewById returns
        // false.
        return 0;
    }

    @Override
    protected boolean isInitContentViewById() {
        return false;
    }

    @Override
    protected void buildContentView(View mContentView, Bundle savedInstanceState) {
        mergePara();

        String records = SPUtils.getString(getContext(), searchRecordKey, "");
        // When the stored value yields no list, an empty one takes its place, so later code can
        // assume searchRecords is non-null.
        searchRecords = GsonHelper.getGson().fromJson(records, new TypeToken<List<StockBase>>(){}.getType());
        if (searchRecords == null) {
            searchRecords = new ArrayList<>();
        }
    }

    @Override
    protected View getInitContentView(ViewGroup parent) {
        buyViewPart = new BuyViewPart(getContext(), parent, getChildFragmentManager());
        buyViewPart.setmEventListener(new BuyEventListener());

        return buyViewPart.getView();
    }

    @Override
    protected void initViewData() {
        String code = mPara.get("code");
        String name = mPara.get("name");
        String groupId = mPara.get("group_id");
        // A code in mPara selects that stock through the part; the page is loaded directly only
        // when no code is present.
        if (!TextUtils.isEmpty(code)) {
            buyViewPart.onSelectStock(code, name, groupId);
        } else {
            loadBuyData();
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        String code = null;
        String name = null;
        String groupId = null;
        // A null map is tolerated and behaves like a map without a code: reload plus refreshEnter.
        if (para != null) {
            code = para.get("code");
            name = para.get("name");
            groupId = para.get("group_id");
        }
        if (!TextUtils.isEmpty(code)) {
            buyViewPart.onSelectStock(code, name, groupId);
        } else {
            loadBuyData();
            buyViewPart.refreshEnter();
        }
    }

    private void loadBuyData() {
        // Disposes the previous request so a slow older response cannot overwrite newer data.
        Subscriber previous = buySubscriber;
        if (previous != null) {
            previous.disPose();
        }
        buySubscriber = new BaseSubscriber<ResBean<TradeInfoData>>(this, false) {
            @Override
            public void onSuccess(ResBean<TradeInfoData> resBean) {
                // On failure only a toast is shown; the current data and any pending refresh stay
                // as they are.
                if (!resBean.isSuccess()) {
                    buyViewPart.showToastMsg(resBean.getMsg());
                    return;
                }
                TradeInfoData tradeBuyData = resBean.getData();
                buyViewPart.setData(tradeBuyData);
                // Removing first keeps at most one pending refresh; refresh_time 5 posts the task
                // 5000 ms later, and null data or refresh_time 0 ends polling.
                handler.removeCallbacks(refreshTask);
                if (tradeBuyData != null && tradeBuyData.refresh_time > 0) {
                    handler.postDelayed(refreshTask, tradeBuyData.refresh_time * 1000);
                }
            }
        };
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getBuyData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buySubscriber);
    }

    private void searchStocks(String keyword, final SuccessOperateListener<StockListData> listener) {
        // An empty keyword makes no request and returns the recent list titled "最近搜索" at once,
        // calling listener without the null check the network path makes.
        if (TextUtils.isEmpty(keyword)) {
            StockListData defaultData = new StockListData();
            defaultData.title = "最近搜索";
            // Passes the searchRecords list itself, so later addSearchRecord changes show up in
            // it.
            defaultData.list = searchRecords;
            listener.onSuccess(defaultData);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // Only the latest keyword's search may deliver; an earlier one is disposed.
        Subscriber previous = searchSubscriber;
        if (previous != null) {
            previous.disPose();
        }
        searchSubscriber = new BaseSubscriber<ResBean<StockListData>>(this, false) {
            @Override
            public void onSuccess(ResBean<StockListData> resBean) {
                // A failed search is dropped without calling the listener.
                if (!resBean.isSuccess()) {
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(resBean.getData());
                }
            }
        };
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getSearchResultData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchSubscriber);
    }

    private void submitOrder(Map<String, String> para, final OperateListener listener) {
        // One order at a time: a second attempt while the first is open shows a toast and sends
        // nothing.
        if (orderSubscriber != null) {
            buyViewPart.showToastMsg("正在提交订单，请稍候再试");
            return;
        }

        orderSubscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                orderSubscriber = null;
            }

            @Override
            public void onSuccess(ResBean resBean) {
                // Failure goes to listener.onError with the server message; success calls
                // onSuccess(null) and then reloads the page data.
                if (!resBean.isSuccess()) {
                    if (listener != null) {
                        listener.onError(resBean.getMsg());
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }

                // 刷新页面
                loadBuyData();
            }
        };

        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postWeitoBy(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderSubscriber);
    }

    private void addStrategy(String name, final OperateListener listener) {
        // Held only locally, so it is never disposed by a later call and concurrent adds are not
        // blocked.
        BaseSubscriber<ResBean> strategySubscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                // As in submitOrder, success reports onSuccess(null) and reloads the page, while
                // failure passes the server message to onError.
                if (resBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                    // 刷新页面
                    loadBuyData();
                } else {
                    if (listener != null) {
                        listener.onError(resBean.getMsg());
                    }
                }
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postAddStrategy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strategySubscriber);
    }


    private void saveSearchRecord() {
        // Writes the whole list as JSON; only onExitFragment calls this.
        SPUtils.putString(getContext(), searchRecordKey, GsonHelper.getGson().toJson(searchRecords));
    }

    private void addSearchRecord(String code, String name) {
        // Both code and name are required; otherwise nothing is recorded.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
            return;
        }

        int existedPos = -1;
        // Finds an earlier entry with the same code; a repeat moves it to the front, so [A, B, C]
        // with B picked becomes [B, A, C], keeping B's stored name.
        for (int i = 0, size = searchRecords.size(); i < size; i++) {
            if (code.equals(searchRecords.get(i).code)) {
                existedPos = i;
                break;
            }
        }

        if (existedPos != -1) {
            StockBase existed = searchRecords.remove(existedPos);
            searchRecords.add(0, existed);
        } else {
            // With ten entries already, the last one is removed before the new one goes in front,
            // so the list stays at ten.
            if (searchRecords.size() >= maxRecordSize) {
                searchRecords.remove(searchRecords.get(searchRecords.size() - 1));
            }
            searchRecords.add(0, new StockBase(code, name));
        }
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Persists search records and hides the keyboard before calling the part's onExit.
        saveSearchRecord();
        hideSoftInputKeyboard();
        buyViewPart.onExit();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onExit also runs here, so leaving the page may call it twice, once from onExitFragment
        // and once from onStop.
        buyViewPart.onExit();
    }

    @Override
    public void onDestroy() {
        // Drops a pending refresh so refreshTask cannot fire after the fragment is destroyed.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    /**
     * 买入交易页BuyViewPart 交互接口
     */
    class BuyEventListener implements BaseBuySellViewPart.Event {
        @Override
        public void onSearchStock(String keyword, final SuccessOperateListener<StockListData> listener) {
            searchStocks(keyword, listener);
        }

        @Override
        public void onSortChange(final List<ListHeaderItem> headers, int sortIndex, boolean isAsc) {
            // sortIndex must be a valid index into headers; the header's sort_key and the
            // direction are stored in mPara, e.g. isAsc false gives orderValue "desc", and stay
            // for every later load.
            ListHeaderItem item = headers.get(sortIndex);
            mPara.put("orderKey", item.sort_key);
            mPara.put("orderValue", isAsc ? "asc" : "desc");

            loadBuyData();
        }

        @Override
        public void onAddStrategy(String name, final OperateListener listener) {
            FragmentSimulateBuy.this.addStrategy(name, listener);
        }

        @Override
        public void onSelectStock(String code, String name) {
            // Stored in mPara so later reloads keep the chosen stock; the page reloads before the
            // pick is added to recent searches.
            mPara.put("code", code);
            mPara.put("name", name);
            loadBuyData();
            addSearchRecord(code, name);
        }

        @Override
        public void onDeal(String code, String price, String volume, String groupId, final OperateListener listener) {
            // The order map is built fresh, not from mPara, so sort keys and other page parameters
            // are not sent with it.
            Map<String, String> params = new HashMap<>();
            params.put("code", code);
            params.put("price", price);
            params.put("volume", volume);
            params.put("group_id", groupId);

            submitOrder(params, listener);
        }
    }
}
