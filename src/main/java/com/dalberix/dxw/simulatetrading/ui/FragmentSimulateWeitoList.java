/*
 * Shows a paged WeitoListData history list through FragmentBaseRefreshLoadMore, which pulls each
 * page from getWeitoHistoryList using mPara. The first page replaces the view's data and later
 * pages are appended. Pull-to-refresh and load-more from WeitoListViewPart map onto the base
 * class's resetRefreshData and loadMoreData. When the fragment is reused, it loads only if no data
 * has arrived yet.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.simulatetrading.bean.WeitoListData;
import com.dalberix.dxw.simulatetrading.net.SimulateNetInterface;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class FragmentSimulateWeitoList extends FragmentBaseRefreshLoadMore<WeitoListData> {
    private WeitoListViewPart weitoView;

    @Override
    protected boolean isAutoLoadData() {
        // The first load comes from initViewData, or from refreshExistedFragment, rather than from
        // the base class.
        return false;
    }

    @Override
    protected View getInitContentView(ViewGroup parent) {
        // The view is built in code and its events are wired back here before the root is
        // returned.
        weitoView = new WeitoListViewPart(mContext, parent, getChildFragmentManager());
        weitoView.setEventListener(new WeitoListEventHandler());
        return weitoView.getRootView();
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
    protected Observable<ResBean<WeitoListData>> getData() {
        return HttpHelper.getRetrofit().create(SimulateNetInterface.class)
                .getWeitoHistoryList(mPara);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        // A fragment that already holds data keeps it; only one that has never received data
        // (mData is null) starts a load.
        if (mData == null) {
            initViewData();
        }
    }

    @Override
    protected int getDataListSize(WeitoListData data) {
        // Page size for paging comes from data.list; null data or a null list counts as 0.
        if (data != null && data.list != null) {
            return data.list.getSize();
        }
        return 0;
    }

    @Override
    protected void onGetResetRefreshData(WeitoListData data) {
        weitoView.setData(data);
    }

    @Override
    protected void onGetLoadMoreData(WeitoListData data) {
        weitoView.appendData(data);
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Stops the view's loading indicator after every request, once the base class has finished
        // its own bookkeeping.
        weitoView.finishLoading();
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        // The base class reports whether another page may exist; the view's load-more is switched
        // on or off to match.
        weitoView.setLoadMoreEnabled(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        weitoView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    private class WeitoListEventHandler implements WeitoListViewPart.Event {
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
