/*
 * Shows the simulated-trading strategy list and carries out the add, delete and modify actions
 * that the list view raises. The fragment builds a StategyViewPart in code and hands it a
 * StrategyEventHandler, which forwards each user action to a private method that posts to
 * SimulateNetInterface. Every request runs on the io scheduler and delivers its result on the
 * Android main thread. After a successful change, the caller's OperateListener is notified and
 * initViewData reloads the whole list, so the view always redraws from a fresh server response
 * instead of patching its local copy.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.simulatetrading.bean.StrategyData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FragmentSimulateStategy extends BaseFragment {
    private StategyViewPart strategyView;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // Runs the inherited parameter merge; loadStrategyData later sends mPara unchanged as its
        // query parameters.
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

    /**
     * Builds the root view in code rather than from a layout id; strategyView is assigned here
     * because the load callback dereferences it to show data or an error.
     */
    @Override
    protected View getInitContentView(ViewGroup parent) {
        strategyView = new StategyViewPart(getContext(), parent, getChildFragmentManager());
        strategyView.setEventListener(new StrategyEventHandler());
        return strategyView.getRootView();
    }

    @Override
    protected void initViewData() {
        loadStrategyData();
    }

    /**
     * Adapts view events into network calls, passing each OperateListener through so the view
     * learns the outcome of its own action.
     */
    private class StrategyEventHandler implements StategyViewPart.Event {
        @Override
        public void onAddStrategy(String content, final OperateListener callback) {
            addStrategy(content, callback);
        }

        @Override
        public void onBack() {
            // Back closes the whole host activity, not just this fragment.
            getActivity().finish();
        }

        @Override
        public void onDeleteStrategy(String strategyId, final OperateListener callback) {
            deleteStrategy(strategyId, callback);
        }

        @Override
        public void onModifyStrategy(String strategyId, String content, final OperateListener callback) {
            modifyStrategy(strategyId, content, callback);
        }
    }

    /**
     * Fetches the strategy list with mPara; a response whose success flag is false shows the
     * server message in the view instead of replacing its data.
     */
    private void loadStrategyData() {
        BaseSubscriber<ResBean<StrategyData>> subscriber = new BaseSubscriber<ResBean<StrategyData>>(this, false) {

            @Override
            public void onSuccess(ResBean<StrategyData> resBean) {
                if (!resBean.isSuccess()) {
                    strategyView.showErrorMessage(resBean.getMsg());
                } else {
                    StrategyData data = resBean.getData();
                    strategyView.setData(data);
                }
            }
        };
        // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) lets
        // onSuccess touch views directly.
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getStrategyData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Posts the new strategy name under key "name"; on success the callback gets null and the list
     * is reloaded, and on failure the callback gets the server message, with no reload.
     */
    private void addStrategy(String content, final OperateListener callback) {
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    // The callback may be null; the reload below still happens either way.
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    // Reloading from the server picks up the new entry, because no local list is
                    // edited here.
                    initViewData();
                } else {
                    if (callback != null) {
                        callback.onError(resBean.getMsg());
                    }
                }
            }
        };

        Map<String, String> para = new HashMap<String, String>();
        para.put("name", content);
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postAddStrategy(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same flow as addStrategy, but sends only "id", so the server decides which strategy to
     * remove.
     */
    private void deleteStrategy(String strategyId, final OperateListener callback) {
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    initViewData();
                } else {
                    if (callback != null) {
                        callback.onError(resBean.getMsg());
                    }
                }
            }
        };

        Map<String, String> para = new HashMap<String, String>();
        para.put("id", strategyId);
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postDeleteStrategy(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends both "id" and "name" so the server can rename that strategy; success and failure are
     * handled exactly as in addStrategy.
     */
    private void modifyStrategy(String strategyId, String content, final OperateListener callback) {
        BaseSubscriber<ResBean> subscriber = new BaseSubscriber<ResBean>(this, false) {

            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    initViewData();
                } else {
                    if (callback != null) {
                        callback.onError(resBean.getMsg());
                    }
                }
            }
        };

        Map<String, String> para = new HashMap<String, String>();
        para.put("id", strategyId);
        para.put("name", content);
        HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .postModifyStrategy(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
