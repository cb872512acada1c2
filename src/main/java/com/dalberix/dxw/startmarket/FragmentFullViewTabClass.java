/*
 * Fragments for the full-view market tabs. FragmentHot is a FragmentMarket whose auto refresh runs
 * while the tab is in use. FragmentZixuan shows the watchlist through ZiXuan1Presenter.
 * FragmentTabStockListBase is a paged list base; the stock, index and block subclasses each supply
 * only their request. Both list types keep their request parameters in mPara and push results into
 * a StockListRvWrap. After each response they post a Handler runnable, delayed by the response's
 * refresh time in seconds. That runnable fetches again only while the fragment is visible and in
 * the foreground.
 */
package com.dalberix.dxw.startmarket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.adapter.NewCHLayoutAdapter;
import com.dalberix.dxw.base.view.newchlayout.listeners.OffView;
import com.dalberix.dxw.base.view.newchlayout.wrap.StockListRvWrap;
import com.dalberix.dxw.base.view.recycleview.RecyclerViewSpacesItemDecoration;
import com.dalberix.dxw.common.adapter.TabAdapter;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.index.bean.IndexDetailData;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.main.fragment3.Zixuan1Contract;
import com.dalberix.dxw.main.fragment3.adapter.OptionalNewCHLayoutAdapter;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;
import com.dalberix.dxw.main.fragment3.presenter.ZiXuan1Presenter;
import com.dalberix.dxw.main.fragment4.view.FragmentMarket;
import com.dalberix.dxw.startmarket.bean.StockListProvider;
import com.dalberix.dxw.startmarket.block.bean.BlockBillboradData;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.wrap.StockTimeRangeWrap;
import com.dalberix.dxw.stock.view.ZiXuanEditActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.ObservableScrollView;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only nested types and no state of its own.
 */
public class FragmentFullViewTabClass {
    /**
     * Hot tab: auto refresh starts after the first view data setup and after every external
     * refresh, and stops when the fragment is left.
     */
    public static class FragmentHot extends FragmentMarket {

        @Override
        public void refreshExistedFragment(Map<String, String> source) {
            super.refreshExistedFragment(source);
            startFragAutoRefresh();
        }

        @Override
        public boolean isEnableRefreshMode() {
            return false;
        }

        @Override
        protected void initViewData() {
            super.initViewData();

            startFragAutoRefresh();
        }

        @Override
        public void onExitFragment() {
            super.onExitFragment();
            // Pairs with the starts in initViewData and refreshExistedFragment, so no refresh
            // keeps running for a tab that was left.
            stopFragAutoRefresh();
        }

        @Override
        protected int setContentLayout() {
            return R.layout.fragment_full_view_hot;
        }
    }

    /**
     * Watchlist tab. Each fetch sends mPara to the presenter, which answers through
     * sendZiXuanToView. The row window sent in mPara follows the scroll position, and filter
     * changes reset it to the top.
     */
    public static class FragmentZixuan extends BaseFragment implements Zixuan1Contract.IView {
        /**
         * Key in mPara for the first row index to request, stored as a string.
         */
        public static final String KeyListStartPos = "list_start_pos";

        /**
         * Key in mPara for the last row index to request; together with the start key it sets the
         * window, for example "0" to "19".
         */
        public static final String KeyListEndPos = "list_end_pos";

        /**
         * Set to "1" by restoreStartPositionParam and never removed in this class, so every later
         * request also carries it.
         */
        public static final String KeySelectToTop = "KeySelectToTop";
        @BindView(R.id.vg_float_header)
        ViewGroup vgFloatHeader;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        // 自选
        private OptionalNewCHLayoutAdapter optionalAdapter;
        /**
         * Latest watchlist payload, null until the first response. While it is null the edit
         * button shows a toast and scroll events are ignored. Its cacheMap is carried over to each
         * newer payload.
         */
        private ZiXuanListData.DataBean zixuanData;
        private StockListRvWrap listWrap;
        private ZiXuan1Presenter presenter;
        /**
         * Subscriber of the newest request; fetchZixuanData replaces it on each call.
         */
        private BaseSubscriber<ZiXuanListData> dataSubscriber;

        /**
         * A Handler built with no arguments uses the Looper of the thread that creates the
         * fragment, so the refresh runnable runs there.
         */
        private Handler handler = new Handler();
        /**
         * A skipped run posts nothing. The next post happens only in sendZiXuanToView, so while
         * the fragment is hidden the timer stops until some other fetch restarts it.
         */
        private final Runnable refreshRunnable = new Runnable() {

            @Override
            public void run() {
                if (isFragmentUIVisibleState() && isForeground()) {
                    fetchZixuanData(false);
                }
            }
        };

        /**
         * Called by listWrap through getAdapter. The adapter is kept in optionalAdapter, and its
         * header edit button gets a listener that checks zixuanData when clicked.
         */
        private NewCHLayoutAdapter createAdapter(Context context, StockListChLayoutBean lockHead, ObservableScrollView.ScrollViewListener mVertical, OffView tt) {
            optionalAdapter = new OptionalNewCHLayoutAdapter(context, lockHead, mVertical, tt);
            optionalAdapter.setOptionalEditListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // With no data yet, or with none_zx_stock nonzero (for example 1), the user
                    // sees the add-stocks toast. Only 0 opens the edit screen.
                    if (zixuanData == null || zixuanData.none_zx_stock != 0) {
                        showBlankToast(getString(R.string.string_please_add_optional));
                    } else {
                        Bundle bundle = new Bundle();
                        activitySwitchWithBundle(ZiXuanEditActivity.class, bundle);
                    }
                }
            });
            optionalAdapter.setmModeHeaderEdit(true);
            optionalAdapter.disableLandeSpace();
            return optionalAdapter;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            // Marks every watchlist request from this fragment with data_type "kanpan".
            mPara.put("data_type", "kanpan");

            // 滑动列表部分
            listWrap = new StockListRvWrap(mContext, rvList, vgFloatHeader) {

                @Override
                protected NewCHLayoutAdapter getAdapter(Context context, StockListChLayoutBean lockHead, ObservableScrollView.ScrollViewListener mVertical, OffView tt) {
                    return createAdapter(context, lockHead, mVertical, tt);
                }
            };
            listWrap.setmEventListener(new StockListRvWrap.EventSimpleAdapter() {
                @Override
                public void onFilterClick(String type, Map<String, String> map) {
                    // The old sort keys are dropped before the filter map is merged, so a filter
                    // change clears the sort unless the map sets it again. The window then
                    // restarts at rows 0 to 19.
                    mPara.remove("orderKey");
                    mPara.remove("orderValue");
                    mPara.putAll(map);
                    resetParamAndRefreshData();
                }

                @Override
                public void headerFilterClick(String type) {}

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    onListScrollStateChanged(recyclerView, newState);
                }
            });

            // fetchZixuanData calls through presenter, so any fetch before this assignment would
            // throw.
            presenter = new ZiXuan1Presenter(this);
            // The first request starts at rows 0 to 19 with the select-to-top flag.
            restoreStartPositionParam();
        }

        @Override
        public void setRefreshFinish() {}

        @Override
        public void sendZiXuanToView(ZiXuanListData zixuanListData) {
            // A null response or null data changes nothing and schedules no refresh.
            if(zixuanListData != null && zixuanListData.data != null){
                ZiXuanListData.DataBean data = zixuanListData.data;

                // The first payload is stored as it is. A later payload takes over the previous
                // cacheMap, which is cleared first when both stock lists exist and their headers
                // differ. If either list is null the cache is carried over unchecked.
                if(this.zixuanData == null){
                    this.zixuanData = data;
                } else {
                    // 刷新时，表头变了就去掉缓存
                    if (data.stock_list != null && this.zixuanData.stock_list != null && !data.stock_list.isSameHead(this.zixuanData.stock_list)) {
                        this.zixuanData.clearCache();
                    }
                    data.cacheMap = this.zixuanData.cacheMap;
                    this.zixuanData = data;
                }

                // process runs after the cache merge, on the object that is then displayed.
                this.zixuanData.process();
                listWrap.setRefreshData(this.zixuanData.stock_list);

                // 按刷新间隔定时自动刷新
                if(this.zixuanData.refresh_time > 0){
                    // refresh_time is in seconds. With 5, the next run is posted 5000 ms later.
                    // The removal first means only one run stays pending.
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, this.zixuanData.refresh_time * 1000);
                }
            }
        }

        @Override
        protected int setContentLayout() {
            return R.layout.fragment_full_view_tab_stock;
        }

        @Override
        protected void initViewData() {
            // Loads with the window already set in buildContentView and does not reset it.
            fetchZixuanData(false);
        }

        /**
         * Acts only when scrolling stops and some data has arrived. It requests from two rows
         * above the first visible row (never below 0) to at least 14 rows past that start. With
         * first 10 and last 18 visible, the request is 8 to 22. With first 1 and last 30, it is 0
         * to 30.
         */
        private void onListScrollStateChanged(RecyclerView recyclerView, int newState) {
            KLog.i(TAG, "scroll state:" + newState);

            if (zixuanData == null) return ;

            // The cast assumes the list uses a LinearLayoutManager; any other manager throws
            // ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // RecyclerView.SCROLL_STATE_IDLE
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if(firstVisibleItemPosition < 2){
                    firstVisibleItemPosition = 0;
                } else {
                    firstVisibleItemPosition = firstVisibleItemPosition - 2;
                }

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if(lastVisibleItemPosition < firstVisibleItemPosition + 14){
                    lastVisibleItemPosition = firstVisibleItemPosition + 14;
                }
                mPara.put(KeyListStartPos, firstVisibleItemPosition + "");
                mPara.put(KeyListEndPos, lastVisibleItemPosition + "");
                onRefreshData();
            }
        }

        /**
         * Cancels the pending timer so it cannot fire a second fetch beside this one; the response
         * posts a new run. Any exception thrown while fetching is printed and not passed on.
         */
        public void onRefreshData() {
            try {
                handler.removeCallbacks(refreshRunnable);

                fetchZixuanData(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void refreshExistedFragment(Map<String, String> source) {
            super.refreshExistedFragment(source);
            if(source != null){
                mPara.putAll(source);
            }
            onRefreshData();
        }

        /**
         * Unlike onRefreshData, this first moves the window back to rows 0 to 19.
         */
        protected void resetParamAndRefreshData() {
            // 从头重新开始获取，类似下拉刷新
            restoreStartPositionParam();
            onRefreshData();
        }

        /**
         * Rows 0 to 19, which is 20 rows.
         */
        protected void restoreStartPositionParam() {
            mPara.put(KeyListStartPos, "0");
            mPara.put(KeyListEndPos, "19");

            mPara.put(KeySelectToTop, "1");
        }

        private void fetchZixuanData(boolean isAutoRefresh) {

            // disPose is called on the previous subscriber before the next request starts, so only
            // the newest request stays tracked.
            if(dataSubscriber != null){
                dataSubscriber.disPose();
                dataSubscriber = null;
            }

            // The returned subscriber is kept for the next call; the data arrives through
            // sendZiXuanToView.
            dataSubscriber = presenter.getZiXuanListDataFromNet(mPara);
        }

    }

    /**
     * Stock tab: loads single-stock rows with mPara, and its tab name "个股" is passed to the sort
     * and filter page.
     */
    public static class FragmentStock extends FragmentTabStockListBase<SingleStockBean> {
        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            super.buildContentView(view, savedInstanceState);
        }

        @Subscribe
        @Override
        public void commonHeadSort(CommonKeySortEvent event) {
            // The sort page returns the tag it was opened with, which is this fragment's toString,
            // so only the fragment that opened it reloads.
            if (toString().equals(event.getTag())) {
                resetRefreshData();
            }
        }

        @Override
        protected Observable<ResBean<SingleStockBean>> getData() {
            return HttpHelper.getInstance().getSingleStockData(mPara);
        }

        @Override
        protected String getTabName() {
            return "个股";
        }
    }

    /**
     * Lets a host ask a tab for a view to place as a floating bar at the bottom.
     */
    public interface TabView {
        View getBottomFloatView(Context mContext);
    }

    /**
     * Paged stock list base. Subclasses supply getData. First pages and auto refreshes go through
     * onGetResetRefreshData, which replaces mData. Later pages go through onGetLoadMoreData, which
     * appends to it. Each result redraws listWrap and posts the refresh timer again.
     */
    public abstract static class FragmentTabStockListBase<T extends StockListProvider> extends FragmentBaseRefreshLoadMore<T> implements TabView {
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.rv_filter)
        RecyclerView rvFilter;
        @BindView(R.id.vg_float_header)
        ViewGroup vgFloatHeader;

        private Handler handler = new Handler();
        /**
         * A skipped run posts nothing. Only the result handlers post again, so auto refresh stays
         * stopped until another load runs.
         */
        private Runnable autoRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFragmentUIVisibleState() && isForeground()) {
                    autoRefreshAllData();
                }
            }
        };

        private StockListRvWrap listWrap;
        private TabAdapter tabAdapter;
        /**
         * Built by getBottomFloatView; the reset handler uses it without a null check.
         */
        private StockTimeRangeWrap timeRangeWrap;

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            mPara.put("data_type", "kanpan");

            // Horizontal filter row with 10 dp of right spacing after each item and nested
            // scrolling turned off.
            rvFilter.setNestedScrollingEnabled(false);
            rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            Map<String, Integer> decoMap = new HashMap<>();
            decoMap.put("right_decoration", ScreenUtils.dip2px(mContext, 10));
            rvFilter.addItemDecoration(new RecyclerViewSpacesItemDecoration(decoMap));
            // Passes the fragment's load-more choice on to the list, so an override such as
            // FragmentIndex's also turns it off in listWrap.
            listWrap = new StockListRvWrap(mContext, rvList, vgFloatHeader) {
                @Override
                protected boolean isSupportLoadMore() {
                    return FragmentTabStockListBase.this.isSupportLoadMore();
                }
            };

            listWrap.setmEventListener(new StockListRvWrap.EventSimpleAdapter() {
                @Override
                public void headerFilterClick(String type) {
                    // Opens the sort and filter page tagged with this fragment's toString;
                    // commonHeadSort matches that tag when the result comes back.
                    KeySortAndFilterActivity.actionStartWithPageId(FragmentTabStockListBase.this.mContext, type, FragmentTabStockListBase.this.toString(), getTabName());
                }

                @Override
                public void onFilterClick(String type, Map<String, String> map) {
                    // Unlike the watchlist tab, this keeps any existing sort keys and merges the
                    // new filter values over them before reloading from the first page.
                    mPara.putAll(map);
                    // 从头重新开始获取，类似下拉刷新
                    resetRefreshData();
                }

                @Override
                public void onLoadMore() {
                    super.onLoadMore();
                    loadMoreData();
                }
            });

            // A time-range bar built before this point stays hidden until the next reset result
            // shows it.
            if (timeRangeWrap != null) {
                timeRangeWrap.hideView();
            }
        }

        /**
         * Automatic loading is off; initViewData starts the first load itself.
         */
        @Override
        protected boolean isAutoLoadData() {
            return false;
        }

        protected boolean isSupportLoadMore() {
            return true;
        }

        @Override
        protected void initViewData() {
            resetRefreshData();
        }

        /**
         * The load-more switch changes only for tabs that support paging.
         */
        @Override
        protected void onDataEnough() {
            super.onDataEnough();

            if (isSupportLoadMore()) {
                listWrap.setEnableLoadMore(true);
            }
        }

        @Override
        protected void onDataNoMore() {
            super.onDataNoMore();

            if (isSupportLoadMore()) {
                listWrap.setEnableLoadMore(false);
            }
        }

        /**
         * Merges the caller's parameters. With no data yet it does a full reset. Otherwise it
         * reloads through autoRefreshAllData, whose result goes through onAutoRefreshAllData into
         * the reset handler.
         */
        @Override
        public void refreshExistedFragment(Map<String, String> source) {
            super.refreshExistedFragment(source);
            if (source != null) {
                mPara.putAll(source);
            }
            if (mData == null) {
                resetRefreshData();
            } else {
                autoRefreshAllData();
            }
        }

        @Override
        protected boolean supportPageCount() {
            return super.supportPageCount();
        }

        @Override
        protected int setContentLayout() {
            return R.layout.fragment_full_view_tab_stock;
        }

        /**
         * Counts the stocks in the result's list; a null result or a null list counts as 0.
         */
        @Override
        protected int getDataListSize(T result) {
            if (result == null) return 0;
            StockListChLayoutBean stockList = result.getStockList();
            return stockList != null ? stockList.getStockCount() : 0;
        }

        @Override
        protected void onAutoRefreshAllData(T result) {
            super.onAutoRefreshAllData(result);

            // An auto refresh result replaces mData and the filter row just like a reset.
            onGetResetRefreshData(result);
        }

        /**
         * Built once and reused.
         */
        @Override
        public View getBottomFloatView(Context mContext) {
            // getParam gives the wrap the live mPara, so time choices made in it land in the next
            // request. Its refreshData reloads from the first page. The bar starts hidden until a
            // reset result arrives.
            if (timeRangeWrap == null) {
                View layout = View.inflate(mContext, R.layout.layout_time_filter, null);
                timeRangeWrap = new StockTimeRangeWrap(layout, new StockTimeRangeWrap.WrapContext() {
                    @Override
                    public BaseActivity getContext() {
                        return FragmentTabStockListBase.this.mContext;
                    }

                    @Override
                    public Map<String, String> getParam() {
                        return mPara;
                    }

                    @Override
                    public String getPercent() {
                        return "";
                    }

                    @Override
                    public void refreshData() {
                        resetRefreshData();
                    }
                });

                timeRangeWrap.hideView();
            }

            return timeRangeWrap.getmView();
        }

        @Override
        protected void onGetLoadMoreData(T result) {
            // A null or empty page is ignored, and the timer stays as it was.
            if (result == null) return ;
            StockListChLayoutBean stockList = result.getStockList();
            if (stockList == null || stockList.getStockCount() == 0) {
                return ;
            }

            // Appends to the list inside mData, so a reset result must already be stored.
            mData.getStockList().list.addAll(stockList.list);

            listWrap.setRefreshData(mData.getStockList());

            handler.removeCallbacks(autoRefreshRunnable);
            // 按刷新间隔定时自动刷新
            if(result.getRefreshTime() > 0){
                // The check uses this page's refresh time, while the delay uses the refresh time
                // in mData.
                handler.postDelayed(autoRefreshRunnable, mData.getRefreshTime() * 1000);
            }
        }

        @Override
        protected void onGetResetRefreshData(T result) {
            // A null result is ignored, so mData and the timer stay as they were.
            if (result == null) return ;
            this.mData = result;
            List filterList = mData.getFilterList();
            // The filter row is hidden when the server sends no filters. The adapter is created
            // once for each filter row view, then only refreshed.
            if (CollectionUtils.isEmtpy(filterList)) {
                rvFilter.setVisibility(View.GONE);
            } else {
                rvFilter.setVisibility(View.VISIBLE);
                if (rvFilter.getAdapter() == null) {
                    tabAdapter = new TabAdapter<>(getContext(), filterList);
                    rvFilter.setAdapter(tabAdapter);
                } else {
                    tabAdapter.refreshData(filterList);
                }

                // The listener is set again on every result. Tapping the value already stored
                // under getFilterType does nothing. Another value is stored, the sort and filter
                // keys are cleared, and the list reloads from the top.
                tabAdapter.setOnItemClickListener(new BaseRVAdapter.BaseOnItemClickListener<CommonTabInterface>() {
                    @Override
                    public void onItemClick(View view, int position, CommonTabInterface commonTabInterface) {
                        if (commonTabInterface.getValue().equals(mPara.get(getFilterType()))) {
                            return;
                        }

                        mPara.put(getFilterType(), commonTabInterface.getValue());
                        clearSortParams();

                        resetRefreshData();
                    }
                });
            }

            listWrap.setRefreshData(mData.getStockList());
            // timeRangeWrap is built only in getBottomFloatView, so that must run before the first
            // result arrives or this line throws.
            timeRangeWrap.fillData(mData.getLastTime());
            timeRangeWrap.showView();

            handler.removeCallbacks(autoRefreshRunnable);
            // 按刷新间隔定时自动刷新
            if(result.getRefreshTime() > 0){
                // Same timer rule: with a refresh time of 3, the next auto refresh is posted after
                // 3000 ms.
                handler.postDelayed(autoRefreshRunnable, mData.getRefreshTime() * 1000);
            }
        }

        /**
         * Removes the order and filter keys so a new filter tab starts unsorted and unfiltered.
         */
        private void clearSortParams() {
            mPara.remove("orderKey");
            mPara.remove("orderValue");
            mPara.remove("filter");
        }

        /**
         * Key under which the filter row's choice is stored in mPara; "type" unless a subclass
         * overrides it.
         */
        protected String getFilterType() {
            return "type";
        }

        @Subscribe
        public void commonHeadSort(CommonKeySortEvent event) {
            if (toString().equals(event.getTag())) {
                resetRefreshData();
            }
        }

        /**
         * Passed to the sort and filter page; empty unless a subclass overrides it.
         */
        protected String getTabName() {
            return "";
        }
    }

    /**
     * Index tab: one page only, with index_type "1" added to mPara after the base setup.
     */
    public static class FragmentIndex extends FragmentTabStockListBase<IndexDetailData> {
        @Override
        protected Observable<ResBean<IndexDetailData>> getData() {
            return HttpHelper.getInstance().getIndexDetailListSync(mPara);
        }

        @Override
        protected boolean isSupportLoadMore() {
            return false;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            super.buildContentView(view, savedInstanceState);

            mPara.put("index_type", "1");
        }
    }

    /**
     * Block tab: loads the block board with mPara, and its tab name "板块" is passed to the sort and
     * filter page.
     */
    public static class FragmentBk extends FragmentTabStockListBase<BlockBillboradData> {

        @Override
        protected Observable<ResBean<BlockBillboradData>> getData() {
            return HttpHelper.getInstance().getBlockBillboardData(mPara);
        }

        @Subscribe
        @Override
        public void commonHeadSort(CommonKeySortEvent event) {
            // Only the fragment whose toString matches the event tag reloads from the first page.
            if (toString().equals(event.getTag())) {
                resetRefreshData();
            }
        }

        @Override
        protected String getTabName() {
            return "板块";
        }
    }
}
