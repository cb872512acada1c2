/*
 * Shows one tab page of the convertible bond list in a scrolling table with a floating header,
 * pull refresh, paged load-more, header sort and filters, and periodic polling. Every path that
 * delivers data (reset refresh, auto refresh, load more) ends in handleDataAndScheduleRefresh,
 * which redraws the table, cancels any pending poll and, when the server sends a positive
 * refresh_time, schedules the next one. A poll only refreshes while the page is visible and the
 * app is in the foreground, and pending polls are dropped when the view is destroyed. Filter
 * values are merged into the shared request parameter map before reloading.
 */
package com.dalberix.dxw.bonds;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.bonds.bean.BondListData;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.stock.bean.ListBean;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

/**
 * 可转债
 */
public class FragmentBondsTab extends BasePaperChildFragment<BondListData> {

    @BindView(R.id.ch_content)
    NewChLayoutWithDisclaimer chContent;

    private Handler refreshHandler = new Handler();

    /**
     * If the page is hidden or in the background when this fires, nothing is refreshed and no new
     * poll is posted, so polling stops until the next data delivery reschedules it.
     */
    private Runnable autoRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            if (isFragmentUIVisibleState() && isForeground()) {
                autoRefreshAllData();
            }
        }
    };


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_bonds_tab;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);

        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String field) {
                // Passes this fragment's toString as the page tag; commonHeadSort matches the
                // resulting sort event against the same string, so only this tab reloads.
                KeySortAndFilterActivity.actionStartWithPageId(mContext, field, FragmentBondsTab.this.toString(), "可转债");
            }
        });

        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String type, Map<String, String> maps) {
                // Filter entries overwrite parameters with the same key and stay in the map, so
                // they apply to every later request.
                mPara.putAll(maps);
                resetRefreshData();
            }
        });

        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });

        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listBeans, int clickPosition) {
                ActivitySwitchCenter.switchToStockDetail(listBeans, clickPosition);
            }
        });

        chContent.setShowFloatHeader(true);
        chContent.setPullRefreshEnable(true);
        chContent.setPullLoadEnable(true);
        chContent.setAutoLoadEnable(true);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> maps) {
        super.refreshExistedFragment(maps);
        // With data already loaded and no new parameters, only an auto refresh runs; otherwise any
        // given parameters are merged and a reset refresh runs. For example, maps {} with mData
        // set gives an auto refresh, and maps null with mData null gives a reset refresh.
        if (mData != null && (maps == null || maps.size() <= 0)) {
            autoRefreshAllData();
        } else {
            if (maps != null) {
                mPara.putAll(maps);
            }
            resetRefreshData();
        }
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        // Each new request turns load-more back on, undoing onDataNoMore from an earlier request.
        chContent.setPullLoadEnable(true);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        chContent.stopRefreshAndLoadMore();
    }

    @Override
    public void onDestroyView() {
        // Drops any queued poll so it cannot fire after the view is torn down.
        refreshHandler.removeCallbacks(autoRefreshRunnable);
        super.onDestroyView();
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    @Override
    protected int getDataListSize(BondListData bondListData) {
        if (bondListData!=null && bondListData.list!=null){
            // Paging counts stocks in the list; null data or a null list counts as zero.
            return bondListData.list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onGetResetRefreshData(BondListData bondListData) {
        mData = bondListData;
        // 更新ui,启动轮询;
        handleDataAndScheduleRefresh(mData);
    }



    @Override
    protected void onAutoRefreshAllData(BondListData bondListData) {
        super.onAutoRefreshAllData(bondListData);
        mData = bondListData;
        handleDataAndScheduleRefresh(mData);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        chContent.setPullLoadEnable(false);
    }

    @Override
    protected void onGetLoadMoreData(BondListData bondListData) {
        if (bondListData!=null && bondListData.list!=null){
            // Appends into the existing list in place, so mData and its inner list must already be
            // set by an earlier reset refresh.
            mData.list.list.addAll(bondListData.list.list);
            // 更新ui,启动轮询;
            handleDataAndScheduleRefresh(mData);
        }
    }



    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event){
        // Sort events tagged for other pages are ignored by comparing the tag with this instance's
        // string.
        if (toString().equals(event.getTag())){
            resetRefreshData();
        }
    }

    /**
     * bondListData must be non-null; cancelling the old callback before posting keeps at most one
     * poll pending however often data arrives.
     */
    private void handleDataAndScheduleRefresh(BondListData bondListData){
        // 更新界面
        chContent.notifyDataChange(bondListData.list);

        // 取消轮询
        refreshHandler.removeCallbacks(autoRefreshRunnable);

        // 启动新的轮询
        int refresh_time = bondListData.refresh_time;
        // refresh_time is in seconds: 5 becomes a 5000 ms delay, and zero or a negative value
        // turns polling off.
        if (refresh_time > 0) {
            refreshHandler.postDelayed(autoRefreshRunnable, refresh_time * 1000);
        }
    }
}
