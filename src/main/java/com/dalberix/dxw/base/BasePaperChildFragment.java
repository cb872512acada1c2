/*
 * Page fragment for one tab that passes its network loading to an external Event listener. When
 * its content view is built, it stores the tab key and value in the request parameters. Each
 * refresh, load-more or auto-refresh call returns early while a request is running; otherwise it
 * calls the base class and passes the shared parameter map to the listener. onFinishRequest clears
 * the running flag, and initViewData shows any data given earlier through setData.
 */
package com.dalberix.dxw.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePaperChildFragment<Data> extends FragmentBaseRefreshLoadMore<Data> {

    public static interface Event {
        void onRefresh(Map<String, String> para);

        void onLoadMore(Map<String, String> para);

        void autoRefreshAllData(Map<String, String> para);
    }

    protected String mTabName;      // 页面标签名称
    protected String mTabValue;     // 网络请求的参数 用来标识页面

    protected Event mNetEventListener;

    /**
     * Shows on screen only if called before initViewData, which fills non-null data once.
     */
    public void setData(Data data) {
        this.mData = data;
    }

    /**
     * 自动刷新全部数据
     */
    @Override
    public void autoRefreshAllData() {
        if(mIsNetRequsting) return;
        super.autoRefreshAllData();

        if(mNetEventListener != null) {
            mNetEventListener.autoRefreshAllData(mPara);
        }
    }

    @CallSuper
    @Override
    protected void buildContentView(View viewContent, Bundle savedInstanceState) {
        // A null tab value is sent as an empty string; a subclass that overrides this must call
        // super so the tab parameter is present.
        mPara.put(getTabKey(), mTabValue == null ? "" : mTabValue);
    }

    public void setmTabName(String name) {
        this.mTabName = name;
    }

    public void setmTtabValue(String mTabValue) {
        this.mTabValue = mTabValue;
    }

    protected abstract String getTabKey();

    public boolean isRequestDataOnRefreshExist() {
        return true;
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    /**
     * 按下拉刷新
     */
    @Override
    public void resetRefreshData() {
        if(mIsNetRequsting) return;
        super.resetRefreshData();

        if(mNetEventListener != null) {
            mNetEventListener.onRefresh(mPara);
        }
    }

    @Override
    protected void loadMoreData() {
        if(mIsNetRequsting) return;

        super.loadMoreData();
        if(mNetEventListener != null) {
            mNetEventListener.onLoadMore(mPara);
        }
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Cleared after super.onFinishRequest, so refresh and load-more calls are accepted again.
        mIsNetRequsting = false;
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
    }

    @CallSuper
    @Override
    protected void initViewData() {
        super.initViewData();
        if(mData != null) {
            fillData(mData);
        }
    }

    @Override
    protected Observable<ResBean<Data>> getData() {
        // Returns null; this fragment provides no request observable of its own.
        return null;
    }

    /**
     * 将外部传入的参数合并到网络请求参数中
     * @param map
     */
    public void updateExternParam(HashMap<String, String> map) {
        // Values from the map overwrite keys already in the parameters, including the tab key.
        if(map != null) {
            mPara.putAll(map);
        }
    }

    @Override
    public void fillData(Data data) {
        super.fillData(data);
    }

    public void setmNetEventListener(Event mNetEventListener) {
        this.mNetEventListener = mNetEventListener;
    }
}
