/*
 * Base for a paged list shown in a RecyclerView inside a SmartRefreshLayout, where only pull-up
 * load-more is enabled. resetRefreshData or loadMoreData records the mode and page and passes the
 * shared parameter map to the DataProvider. The caller then hands the result to setData and calls
 * onFinishRequest. setData sends the result to the subclass's reset or append hook, then either
 * moves to the next page or marks the list as exhausted.
 */
package com.dalberix.dxw.course.wrap;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.common.listener.BaseSmartRefreshLayoutLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class CourseBaseWrap<T> {
    protected Context mContext;
    protected T mData;
    private DataProvider dataProvider;
    /**
     * Page sent with the next request; starts at 1 and is raised by setData after each non-empty
     * result.
     */
    private int pageNumber = 1;
    private int pageSize = 10;//每页加载的条数
    /**
     * Blocks overlapping requests; only onFinishRequest clears it.
     */
    private boolean loading = false;
    private int requestMode = 2;//请求类型，1：加载更多模式，2：刷新模式
    /**
     * One map is reused and overwritten for every request, so the provider gets the same instance
     * each time.
     */
    private HashMap<String, String> requestParams = new HashMap<>();//请求参数
    private boolean noMoreData = false;//是否没有更多数据了

    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    protected View mItemView;

    public View getView() {
        return mItemView;
    }

    public void hideView() {
        mItemView.setVisibility(View.GONE);
    }

    public void showView() {
        mItemView.setVisibility(View.VISIBLE);
    }

    public CourseBaseWrap(Context context, DataProvider dataProvider) {
        mContext = context;
        this.dataProvider = dataProvider;
        // Runs the subclass hooks in this order because subclasses find the refresh layout and
        // list inside mItemView. The hooks run inside the super constructor, so subclass fields
        // are not yet initialized.
        mItemView = getContentView();
        refreshLayout = getSmartRefreshLayoutParent();
        recycleView = getRecycleView();
        setupRefreshLayout();
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh and automatic load-more are off, so new pages come only from the user's
        // pull-up gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new BaseSmartRefreshLayoutLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                CourseBaseWrap.this.loadMoreData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
    }

    public void setData(T data) {
        if (requestMode == 1) {
            onGetLoadMoreData(data);
        } else {
            onGetResetRefreshData(data);
        }

        //1.数据为null或为空
        //2.数据长度不是每页条数的整数倍
        //以上两种情况表示没有数据了
        int dataSize = getDataListSize(data);
        if (supportPageCount()) {
            // With page size 10, a result of 20 items moves to the next page and 15 items ends
            // paging. A last page of exactly 10 items needs one more request that returns 0 before
            // paging ends.
            if (dataSize <= 0 || dataSize % getPageCount() != 0) {
                onDataNoMore();
            } else {
                increasePage();
            }
        } else {
            if(dataSize <= 0) {
                onDataNoMore();
            } else {
                increasePage();
            }
        }
    }

    // 是否按每页条数判断还有没有更多数据
    protected boolean supportPageCount() {
        return true;
    }

    /**
     * 获取每页的数据条数
     */
    protected int getPageCount() {
        return pageSize;
    }

    /**
     * 获取数据列表的数目
     */
    protected abstract int getDataListSize(T data);

    protected abstract void onGetLoadMoreData(T data);
    protected abstract void onGetResetRefreshData(T data);

    protected abstract RecyclerView getRecycleView();

    protected abstract SmartRefreshLayout getSmartRefreshLayoutParent();

    protected abstract View getContentView();

    /**
     * Resets the mode, page and exhaustion flag, but leaves loading, the parameters and the
     * layout's load-more switch unchanged.
     */
    public void restore() {
        mData = null;
        requestMode = 2;
        pageNumber = 1;
        noMoreData = false;
    }

    protected void increasePage() {
        ++pageNumber;
    }

    /**
     * 设置分页请求标志，没更多数据了
     */
    protected void onDataNoMore() {
        noMoreData = true;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 请求结束
     */
    public void onFinishRequest() {
        loading = false;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * 开始请求数据
     */
    public void onStartRequst() {
        if (refreshLayout == null) {
            return;
        }
        // Load-more is switched back on only while pages remain, so the state set by onDataNoMore
        // lasts until restore clears it.
        if (!noMoreData) {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void resetRefreshData() {
        if (loading) {
            return;
        }
        loading = true;
        requestMode = 2;
        pageNumber = 1;
        requestParams.put("page", pageNumber + "");
        requestParams.put("pagecount", pageSize + "");
        requestData();
    }

    protected void loadMoreData() {
        if (loading) {
            return;
        }
        loading = true;
        requestMode = 1;
        requestParams.put("page", pageNumber + "");
        requestParams.put("pagecount", pageSize + "");
        requestData();
    }

    private void requestData() {
        // With no provider, no request goes out, yet loading stays set until onFinishRequest is
        // called.
        if (dataProvider == null) {
            return;
        }
        dataProvider.onRequestData(requestParams);
    }

    public interface DataProvider {
        void onRequestData(Map<String, String> params);
    }
}
