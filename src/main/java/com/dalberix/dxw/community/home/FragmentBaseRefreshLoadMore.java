/*
 * Runs paged list loading for a fragment. resetRefreshData, loadMoreData and autoRefreshAllData
 * each set requestType and the page and pagecount entries of mPara, then call requestData.
 * requestData subscribes to getData on an io thread and delivers the result on the main thread.
 * mIsNetRequsting blocks any new request until onError or onCompleted resets it. fillData then
 * hands the result to the hook that matches requestType, and from the item count decides whether
 * to advance page and report more data or report the end.
 */
package com.dalberix.dxw.community.home;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.FragmentLifeForPaper;
import com.dalberix.library.bean.ResBean;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class FragmentBaseRefreshLoadMore<T> extends FragmentLifeForPaper {
    public static final int requestTypeLoadMore = 1;
    public static final int requestTypeRefresh = 2;
    public static final int requestTypeRefreshAll = 3;
    /**
     * Remembers the type of the last started request, so fillData knows which hook gets the
     * response.
     */
    private int requestType = requestTypeRefresh;
    /**
     * Next page for loadMoreData; refresh resets it to 1 and fillData advances it.
     */
    private int page = 1;
    private int pageCount = 20;//每页显示数量
    protected boolean mIsNetRequsting = false;
    protected T mData;

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Lets a subclass's getPageCount set the page size before any request is built.
        pageCount = getPageCount();
    }

    protected int getPageCount(){
        return 20;
    }

    protected boolean isAutoLoadData(){
        return true;
    }

    protected abstract Observable<ResBean<T>> getData();
    protected abstract int getDataListSize(T it);

    //刷新，加载更多
    protected abstract void onGetResetRefreshData(T it);
    protected abstract void onGetLoadMoreData(T it);

    /**
     * 是否是刷新
     */
    public boolean isTypeRefresh() {
        return requestType == requestTypeRefresh || requestType == requestTypeRefreshAll;
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        if(isAutoLoadData()) {
            resetRefreshData();
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
    }

    /**
     * 下拉刷新
     */
    public void resetRefreshData(){
        if(mIsNetRequsting) return;
        mIsNetRequsting = true;
        requestType = requestTypeRefresh;
        // Refresh always asks for page 1; fillData moves page to 2 on a full result, so the next
        // load-more continues from there.
        page = 1;
        mPara.put("page", "" + page);
        mPara.put("pagecount", "" + pageCount);
        requestData();
    }

    /**
     * 自动刷新保持一致
     */
    protected void autoRefreshAllData() {
        if(mIsNetRequsting) return;
        mIsNetRequsting = true;
        requestType = requestTypeRefreshAll;
        // Refetches everything already loaded in one page-1 request. With 20 per page and 45 items
        // held, pagecount becomes 45; with no data yet it stays 20. page is left unchanged.
        int dataCount = pageCount;
        if(mData != null) {
            dataCount = Math.max(pageCount, getDataListSize(mData));
        }
        mPara.put("pagecount", "" + dataCount);
        mPara.put("page", "" + 1);
        requestData();
    }

    protected void loadMoreData(){
        if(mIsNetRequsting) return;
        mIsNetRequsting = true;
        requestType = requestTypeLoadMore;
        mPara.put("page", "" + page);
        mPara.put("pagecount", "" + pageCount);
        requestData();
    }

    protected void requestData(){
        Observable<ResBean<T>> data = getData();
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<T>>(this, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onStartRequst();
                    }
                    @Override
                    public void onError(Throwable e) {
                        try {
                            super.onError(e);
                            // Clearing the flag here and in onCompleted is what lets the next
                            // request start, so a failed request still releases the block.
                            mIsNetRequsting = false;
                            onFinishRequest();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        try {
                            super.onCompleted();
                            mIsNetRequsting = false;
                            onFinishRequest();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(ResBean<T> resBean) {
                        if(resBean == null) return;
                        try {
                            // An unsuccessful response shows its message and skips fillData, so
                            // page does not change.
                            if(!resBean.isSuccess()){
                                mContext.showToast(resBean.getMsg());
                                return;
                            }
                            fillData(resBean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected void onFinishRequest(){

    }
    private void incrementPage(){
        page++;
    }

    protected void onDataEnough(){

    }

    protected void onDataNoMore(){

    }

    protected void onStartRequst(){

    }

    /**
     * Receives refresh-all results. It is empty by default, so a subclass must override it for
     * autoRefreshAllData to have any effect.
     */
    protected void onAutoRefreshAllData(T it) {

    }

    protected void fillData(T it) {
        int dataCount = getDataListSize(it);

        if(requestType == requestTypeLoadMore) {
            onGetLoadMoreData(it);
            KLog.i("FragmentBaseRefreshLoadMore", "ret count:" + dataCount + ",on load more");
        }
        else if(requestType == requestTypeRefresh) {
            onGetResetRefreshData(it);
            KLog.i("FragmentBaseRefreshLoadMore", "ret count:" + dataCount + ",on refresh");
        }
        else {
            onAutoRefreshAllData(it);
            KLog.i("FragmentBaseRefreshLoadMore", "ret count:" + dataCount + ",on refresh all");
        }
        if(supportPageCount()) {
            // Example with 20 per page: 20 items advance page and call onDataEnough, while 13 or 0
            // items call onDataNoMore and leave page alone. A refresh-all result never advances
            // page, even when it is full.
            if(dataCount <= 0 || dataCount % getPageCount() != 0) {
                onDataNoMore();
            }
            else {
                if(requestType != requestTypeRefreshAll) {
                    incrementPage();
                    onDataEnough();
                }
            }
        }
        else {
            // Without the page-size check, only an empty result ends paging; any other count
            // advances the page.
            if (dataCount <= 0) {
                onDataNoMore();
            } else {
                if (requestType != requestTypeRefreshAll) {
                    incrementPage();
                    onDataEnough();
                }
            }
        }
    }

    protected boolean supportPageCount() {
        return true;
    }

    public T getmData() {
        return mData;
    }
}
