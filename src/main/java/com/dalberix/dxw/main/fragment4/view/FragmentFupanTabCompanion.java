/*
 * Fragment that shows a pull-to-refresh list, with a header from HeaderWrap above either a stock
 * table or a grouped stock list, picked by the selected sub-tab's type. Requests use mPara through
 * the base class, and results arrive in onGetResetRefreshData. That method stores mData, fills the
 * header, swaps the inner adapter if needed and arms a timed auto-refresh. Sub-tab picks, filters,
 * login changes and successful payments edit mPara or call resetRefreshData. A scroll listener
 * moves the header's sticky child between its slot in the list and a floating container.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.base.view.newchlayout.wrap.StockListRvWrap;
import com.dalberix.dxw.homepage.stock.TouguAdapter;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;
import com.dalberix.library.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.Map;

/**
 * 付费 复盘
 */
public class FragmentFupanTabCompanion extends FragmentFupanTabBase {
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.vg_float_container)
    ViewGroup vgFloatContainer;

    /**
     * The same manager is given to both rvContent and stockListWrap.
     */
    private LinearLayoutManager layoutManager;
    private StockListRvWrap stockListWrap;
    private HeaderWrap headerWrap;
    private TouguAdapter touguAdapter;
    protected WindTestDialogWrap mWindTestWrap;
    /**
     * Holds the type applied on the previous load, so the next load can tell whether the inner
     * adapter must be switched.
     */
    private int tabType = 0; // 0: stock table list, 1: stock group list

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        mWindTestWrap = new WindTestDialogWrap(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        // Stays hidden until the first non-null result makes it visible.
        rvContent.setVisibility(View.INVISIBLE);
        rvContent.setLayoutManager(layoutManager);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null == mData) { // data's not ready, avoid exception
                    return;
                }
                // Past position 0 the header item has scrolled away, so the sticky part must
                // float.
                if (stockListWrap.getmLayoutManager().findFirstVisibleItemPosition() > 0) {
                    setStickyHeaderShown(true);
                } else {
                    boolean topRealShow = false;
                    int[] loc = new int[2];
                    // The slot's top on screen is compared with the list's top in its window. For
                    // example, a slot at y=300 against a list at y=400 means the slot is partly
                    // scrolled out, so the floating copy is shown.
                    headerWrap.vgStickHeader.getLocationOnScreen(loc);
                    int[] rvloc = new int[2];
                    rvContent.getLocationInWindow(rvloc);
                    if (loc[1] < rvloc[1]) {
                        topRealShow = true;
                    }
                    setStickyHeaderShown(topRealShow);
                }
            }
        });
        // Load-more is handled by stockListWrap, so the refresh layout only does pull-to-refresh.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                FragmentFupanTabCompanion.this.resetRefreshData();
            }
        });
        // Must be built before stockListWrap, which takes its float header and view.
        headerWrap = new HeaderWrap(getContext(), rvContent);
        headerWrap.setEventListener(new HeaderWrap.Event() {
            @Override
            public void onFilter(TabItem item) {
                // Tapping the sub-tab that is already selected does nothing.
                if (item.isSelected()){
                    return;
                }
                // Sort and filter keys are dropped so they don't carry over to the new sub-tab;
                // then sub_filter_type is set.
                clearOrderParams();
                mPara.put("sub_filter_type", item.getValue());
                FragmentFupanTabCompanion.this.resetRefreshData();
            }

            @Override
            public void onSubscribe() {
                FragmentFupanTabCompanion.this.pay(mData.subscribe);
            }
        });

        // Support for load-more is declared here; whether it is active is toggled by
        // setEnableLoadMore in onDataEnough and onDataNoMore.
        stockListWrap = new StockListRvWrap(getContext(), rvContent, layoutManager, headerWrap.vgFloatHeader) {
            @Override
            protected boolean isSupportLoadMore() {
                return true;
            }
        };
        stockListWrap.setmEventListener(new StockListRvWrap.EventSimpleAdapter() {
            @Override
            public void headerFilterClick(String pageId) {
                TabItem item = FragmentFupanTabCompanion.this.getSelectedSubTab();
                // The selected sub-tab's text is passed along, or an empty string when none is
                // selected.
                CommonKeySortActivity.actionStartWithPageId(
                        FragmentFupanTabCompanion.this.mContext, pageId, item == null ? "" : item.getText()
                );
            }

            @Override
            public void onFilterClick(String pageId, Map<String, String> params) {
                // Filter params overwrite any same-named keys in mPara before reloading.
                FragmentFupanTabCompanion.this.mPara.putAll(params);
                FragmentFupanTabCompanion.this.resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (null == mData) { // data's not ready, avoid exception
                    return;
                }
                FragmentFupanTabCompanion.this.loadMoreData();
            }
        });
        // Starts disabled until onDataEnough turns it on.
        stockListWrap.setEnableLoadMore(false);
        stockListWrap.setmHeaderView(headerWrap.getView());
        // Null data shows the header over an empty list until the first load.
        stockListWrap.setRefreshData(null);
    }

    @Override
    protected String getTabKey() {
        return PARA_TYPE;
    }

    @Override
    public boolean isFragmentUIVisibleState() {
        return super.isFragmentUIVisibleState();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> bundlePara) {
        super.refreshExistedFragment(bundlePara);
        if (null == mData) { // may be request failed
            if (null != bundlePara) {
                mPara.putAll(bundlePara);
            }
            resetRefreshData();
        } else {
            if (null != bundlePara && bundlePara.size() > 0) {
                mPara.putAll(bundlePara);
                resetRefreshData();
            } else {
                autoRefreshAllData();
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager getShareRecycleViewLayoutManager() {
        // A new manager is made per call because a layout manager can serve only one RecyclerView.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.Adapter getShareRecycleViewAdapter() {
        // Builds a detached copy for sharing: a new RecyclerView, header and wrapper filled from
        // the current mData, so the on-screen list is untouched. In grouped mode it reuses the
        // live touguAdapter instance.
        if (null == mData) {
            return null;
        }
        RecyclerView rvTemp = new RecyclerView(getContext());
        rvTemp.setLayoutManager(getShareRecycleViewLayoutManager());
        HeaderWrap headerTemp = new HeaderWrap(mContext, rvTemp);
        headerTemp.setData(mData);
        StockListRvWrap tempStockListWrap = new StockListRvWrap(mContext, rvTemp, headerTemp.vgFloatHeader);
        tempStockListWrap.setmHeaderView(headerTemp.getView());
        tempStockListWrap.setRefreshData(null);
        if (tabType == 0) {
            tempStockListWrap.setRefreshData(mData.table_list);
        } else {
            tempStockListWrap.switchInnerAdapter(new BaseLvToRVConvertAdapter<>(touguAdapter));
        }
        return tempStockListWrap.getAdapter();
    }

    /**
     * Bound to the looper of the thread that creates the fragment; it drives the timed
     * auto-refresh.
     */
    private Handler refreshHandler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When the page is hidden the run is skipped and nothing re-posts it, because only a
            // completed load calls startRefresh again.
            if (isFragmentUIVisibleState() && isForeground()) {
                autoRefreshAllData();
            }
        }
    };

    private void startRefresh() {
        // Stopping first keeps at most one pending run. refresh_time is in seconds, for example 30
        // gives 30000 ms, and 0 or less disables the timer. mData must be non-null here.
        stopRefresh();
        if (mData.refresh_time > 0) {
            refreshHandler.postDelayed(refreshRunnable, mData.refresh_time * 1000);
        }
    }

    private void stopRefresh() {
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroyView() {
        stopRefresh();
        super.onDestroyView();
    }

    private TabItem getSelectedSubTab() {
        // Returns null when the list is empty or when no item is selected.
        if (CollectionUtils.isEmtpy(mData.sub_tab_list)) {
            return null;
        }
        for (TabItem item : mData.sub_tab_list) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    private void bindStockGroupAdapter(FupanData data) {
        // The grouped adapter is created once with its listeners, and later loads only refresh its
        // data.
        if (touguAdapter == null) {
            touguAdapter = new TouguAdapter(mContext, data.stock_group_list) {
                @Override
                protected int getTypeDiff() {
                    return 100;
                }
            };
            touguAdapter.setEventListener(new StockGroupByDateAdapter.Event() {
                @Override
                public void onItemClick(View view, StockListChLayoutBean current, int groupIndex, int itemIndex) {
                    ActivitySwitchCenter.switchToStockDetail(mData.stock_group_list, current, groupIndex);
                }

                @Override
                public void onFilterClick(StockListChLayoutBean chLayout, Map<String, String> params) {
                    // Sorts that group's layout locally and redraws through the outer adapter,
                    // without a new request.
                    NewChLayoutUtil.internalSorted(chLayout, params);
                    stockListWrap.getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onPageFiledSettingClick(String pageId) {
                    TabItem item = FragmentFupanTabCompanion.this.getSelectedSubTab();
                    KeySortAndFilterActivity.actionStartWithPageId(
                            FragmentFupanTabCompanion.this.mContext, pageId, FragmentFupanTabCompanion.this.toString(),
                            item == null ? "" : item.t
                    );
                }
                @Override
                public void onPay(PayBoxData data) {
                    FragmentFupanTabCompanion.this.pay(data);
                }
            });
        } else {
            touguAdapter.refreshListData(data.stock_group_list);
        }
    }

    /**
     * Clears the sort key, sort order and filter params.
     */
    private void clearOrderParams() {
        mPara.remove("orderKey");
        mPara.remove("orderValue");
        mPara.remove("filter");
    }

    private void pay(final PayBoxData data) {
        // Login is checked before data, so a logged-out user is sent to login even when data is
        // null.
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }
        if (data == null) {
            return;
        }
        // Only success acts, reloading so paid content appears; the wind-test callback does
        // nothing.
        TouguUtil.startPay(getContext(), data, new TouguPayWrap.Event() {
            @Override
            public void onContinueWindTestAndSign() {
            }

            @Override
            public void onSuccess() {
                FragmentFupanTabCompanion.this.resetRefreshData();
            }
        });
    }

    //修改当前列表置顶状态
    private void setStickyHeaderShown(boolean shown) {
        // A single vgStickChild view is moved between two parents, and the child-count checks make
        // repeated calls with the same value no-ops. Before the child leaves, the slot's height is
        // pinned to its current height so the list item doesn't collapse and jump. Restoring sets
        // WRAP_CONTENT again. removeAllViews must run before addView because a view can have only
        // one parent.
        if (shown) {
            if (vgFloatContainer.getChildCount() > 0) {
                return;
            }
            headerWrap.vgStickHeader.getLayoutParams().height = headerWrap.vgStickHeader.getHeight();
            headerWrap.vgStickHeader.removeAllViews();
            vgFloatContainer.addView(headerWrap.vgStickChild);
        } else {
            if (headerWrap.vgStickHeader.getChildCount() > 0) {
                return;
            }
            headerWrap.vgStickHeader.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vgFloatContainer.removeAllViews();
            headerWrap.vgStickHeader.addView(headerWrap.vgStickChild);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_daban_companion;
    }

    @Override
    protected int getPageCount() {
        // Page counting is unsupported, so -1 is returned.
        return -1;
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected int getDataListSize(FupanData mData) {
        // The stock count feeds the enough and no-more decisions; it is 0 when there is no data or
        // no table.
        return mData == null || mData.table_list == null ? 0 : mData.table_list.getStockCount();
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        stockListWrap.setEnableLoadMore(true);
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        stockListWrap.setEnableLoadMore(false);
    }

    @Override
    protected void onGetLoadMoreData(FupanData data) {
        if (mData == null || data == null || data.table_list == null) {
            return;
        }
        // Pages are appended only in table mode and only when they have rows; grouped mode ignores
        // load-more.
        if (tabType != 0 || data.table_list.getStockCount() == 0) {
            return;
        }
        // The new rows are appended to the existing list, then the whole table is set again and
        // the timer restarts.
        mData.table_list.list.addAll(data.table_list.list);
        stockListWrap.setRefreshData(mData.table_list);
        startRefresh();
    }

    @Override
    protected void onAutoRefreshAllData(FupanData data) {
        super.onAutoRefreshAllData(data);
        // An auto-refresh result goes through the same path as a full reset.
        onGetResetRefreshData(data);
    }

    @Override
    protected void onGetResetRefreshData(FupanData mData) {
        if (mData == null) {
            return;
        }
        rvContent.setVisibility(View.VISIBLE);
        this.mData = mData;
        headerWrap.setData(mData);
        TabItem item = getSelectedSubTab();
        int type = item == null ? 0 : item.type;
        if (touguAdapter != null) {
            // Any running countdown in the grouped adapter is stopped before the data is rebound.
            touguAdapter.stopCountDownIf();
        }
        if (type == 1) {
            bindStockGroupAdapter(mData);
            if (tabType == 0) {
                stockListWrap.switchInnerAdapter(new BaseLvToRVConvertAdapter<>(touguAdapter));
            } else {
                stockListWrap.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (tabType == 1) {
                stockListWrap.restoreStockAdapter();
            }
            stockListWrap.setRefreshData(this.mData.table_list);
        }
        tabType = type;
        startRefresh();
        // The tips dialog is offered on every load, auto-refreshes included.
        mWindTestWrap.showTipDialog(mData.tips);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Closes the pull-to-refresh indicator when a request finishes.
        slParent.finishRefresh();
    }

    @Subscribe
    public void loginSuccess(LoginSuccEvent loginInfo) {
        // 登录成功后刷新界面
        if (isAddedAndVisible()) {
            resetRefreshData();
        }
    }

    @Subscribe
    public void logoutSuccess(LogoutEvent loginInfo) {
        //退出登录时更新界面
        if (isAddedAndVisible()) {
            resetRefreshData();
        }
    }
}
