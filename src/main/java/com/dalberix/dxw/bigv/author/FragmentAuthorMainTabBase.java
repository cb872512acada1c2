/*
 * Shared base for the author page's list tabs: one RecyclerView whose real adapter, built by a
 * subclass, is wrapped in a load-more adapter. A reset refresh reaches onGetResetRefreshData, and
 * load-more results go through mergeMoreData. Filter taps and refreshExistedFragment update the
 * shared mPara map before triggering a reset refresh.
 */
package com.dalberix.dxw.bigv.author;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.bigv.author.bean.AuthorMainData;
import com.dalberix.dxw.stock.detail.gudong.holderreveal.adapter.DxwLoadMoreWrapper;

import java.util.Map;

public abstract class FragmentAuthorMainTabBase extends BasePaperChildFragment<AuthorMainData> {
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;
    protected DxwLoadMoreWrapper mLoadMoreAdapter;
    protected RecyclerView.Adapter mRealAdapter;

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected String getTabKey() {
        return "tab_type";
    }
    @Override
    protected int getPageCount() {
        return 20;
    }
    @Override
    protected boolean isAutoLoadData() {
        // Data is not fetched automatically; in this class loading starts from resetRefreshData,
        // which onTabFilter and refreshExistedFragment call.
        return false;
    }
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_only;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDataNoMore() {
        super.onDataNoMore();
        if (mLoadMoreAdapter != null) {
            mLoadMoreAdapter.setEnableLoadMore(false);
        }
    }
    @Override
    protected void onGetResetRefreshData(AuthorMainData mData) {
        this.mData = mData;
        // The first delivery builds the real adapter and its wrapper and attaches them. Later
        // deliveries keep the same wrapper and only refill the real adapter through
        // getRealAdapter.
        if (mLoadMoreAdapter == null) {
            mRealAdapter = getRealAdapter(null, mData);
            mLoadMoreAdapter = new DxwLoadMoreWrapper(getContext(), mRealAdapter);
            mLoadMoreAdapter.setOnLoadMoreListener(new DxwLoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            });
            View headerView = View.inflate(getContext(), R.layout.layout_author_bottom_tips, null);
            mLoadMoreAdapter.setView(null, headerView);
            mLoadMoreAdapter.setBgLoadMore(R.color.white_bg);
            rvList.setAdapter(mLoadMoreAdapter);
        } else {
            getRealAdapter(mRealAdapter, mData);
            mLoadMoreAdapter.notifyDataSetChanged();
        }
        // remove both reads and clears the flag, so only the refresh started by a filter tap jumps
        // back to the top; refreshes from other sources keep the scroll position.
        if ("1".equals(mPara.remove("KeyIsFilter"))) {
            rvList.scrollToPosition(0);
        }
    }
    @Override
    protected void onGetLoadMoreData(AuthorMainData loadMoreData) {
        if (getDataListSize(loadMoreData) == 0) { // 没有数据时不走加载更多
            return ;
        }
        mergeMoreData(mData, loadMoreData);
        mLoadMoreAdapter.notifyDataSetChanged();
    }
    public void onTabFilter(TabItem data) {
        // Example: with mPara type "2", tapping an unselected item whose v is "2" does nothing. An
        // item with v "3" stores type "3", marks the refresh as filter-driven and reloads.
        if (!data.isSelected() && !data.v.equals(mPara.get("type"))) { // 重复点击不刷新
            mPara.put("type", data.v);
            mPara.put("KeyIsFilter", "1");
            resetRefreshData();
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> args) {
        super.refreshExistedFragment(args);
        if (args != null) {
            mPara.putAll(args);
        }
        resetRefreshData();
    }

    protected abstract void mergeMoreData(AuthorMainData mData, AuthorMainData loadMoreData);
    protected abstract RecyclerView.Adapter getRealAdapter(RecyclerView.Adapter viewAdapter, AuthorMainData mData);
}
