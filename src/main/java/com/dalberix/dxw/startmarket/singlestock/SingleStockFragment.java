/*
 * Shows a paged stock list under a header that holds a date and index picker, type tabs and toggle
 * filters. Pages are fetched through the presenter and merged into one accumulated bean. Each
 * request is built in requestData from the page counters, the current day and type, the filter map
 * and a one-shot page override. The presenter returns each reply with the exact map it sent, so
 * sendListResultToView can tell a first page or full reload, which clears the list, from a
 * load-more, which appends. Tabs, filters, the date picker and the sort screen's event all end in
 * a request, and a failed load-more is rolled back so the same page is asked for again.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.EXCHLayoutDisclaimerFragment;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.wrap.IndexAndTradeDayPickerWrap;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.lhb.realtimelhb.bean.FilterTabItem;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 个股列表
public class SingleStockFragment extends EXCHLayoutDisclaimerFragment implements SingleStockContract.IView {

    /**
     * Key and value of the marker that refreshData places in pageParams. A reply whose request
     * carries it replaces the list, and a failed request carrying it leaves pageIndex alone.
     */
    private String refreshFlagKey = "refreshFlag";
    /**
     * 1-based number of the last page asked for. onLoadMore raises it, and onRefresh,
     * onFilterClick and a date change reset it to 1.
     */
    private int pageIndex = 1;
    private int pageCount = 20;
    /**
     * All rows loaded so far across pages. It is cleared on page 1 or a full reload and appended
     * to otherwise.
     */
    private SingleStockBean listData = new SingleStockBean();
    private SingleStockContract.IPresenter presenter;
    /**
     * The map of the last request sent. requestData replaces it with a new map each time, and
     * showErrorMsg treats it as the failed request.
     */
    private Map<String, String> requestParams;
    private HeaderWrap headerWrap;
    /**
     * Filter key to value entries sent with every request. They are seeded from the arguments,
     * then updated from the server's filter states, user toggles and onFilterClick.
     */
    private HashMap<String,String> filterParams;
    /**
     * Holds the page and pagecount of a full reload. It is emptied once it has been added to a
     * request, so the override lasts for one request.
     */
    private HashMap<String,String> pageParams;// 这里面存放刷新和加载更多的需求

    private String selectedType;// 选中的tab，上一个界面传递下来
    /**
     * Also overwritten by the day of each successful reply, so later pages keep asking for that
     * day.
     */
    private String day;// 切换日期

    private Handler handler = new Handler();
    /**
     * Set after the first successful reply, so the progress dialog appears only for the first
     * load.
     */
    private boolean hasLoaded = false;
    private String currentTabTitle = "";// 排序项的弹窗标题
    /**
     * Kept so setupFilterTabs can detach the previous listener before it rebuilds the tabs.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static SingleStockFragment newInstance(Bundle arguments) {
        SingleStockFragment fragment = new SingleStockFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        presenter = getStockPresenter();
        requestParams = new HashMap<>();
        filterParams = new HashMap<>();
        pageParams = new HashMap<>();
        // Arguments from the previous screen: day and type move into their own fields, and every
        // other entry becomes a starting filter.
        Map<String,String> paramFromPre = getTransMapFromArgument(getArguments());
        if (paramFromPre != null) {
            day = paramFromPre.remove("day");
            selectedType = paramFromPre.remove("type");
            filterParams.putAll(paramFromPre);
        }
        mNewCHLayout.setShowFloatHeader(true);

        // The header's sort button opens the sort-and-filter screen tagged with this fragment's
        // toString(). commonHeadSort matches that tag when the screen posts its event.
        mNewCHLayout.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String pageId) {
                KeySortAndFilterActivity.actionStartWithPageId(mContext,pageId,
                        SingleStockFragment.this.toString(),currentTabTitle);
            }
        });
    }

    /**
     * Otto subscriber: only an event carrying this instance's tag triggers a refresh from page 1,
     * so other fragments' sort changes are ignored.
     */
    @Subscribe
    public void commonHeadSort(CommonKeySortEvent commonKeySortEvent) {
        if (this.toString().equals(commonKeySortEvent.getTag())) {
            onRefresh();
            LogUtils.i("SingleStockFragment","CommonKeySortEvent receive");
        }
    }

    @Override
    protected void initViewData() {
        // The first load is a full reload through refreshData, and the index picker is started
        // with it.
        refreshWithIndex();
    }

    @Override
    protected View setHeaderView() {
        LinearLayout view = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.layout_single_stock_header, null);
        // HeaderWrap binds the header views that setupFilterTabs, setupFilterViews and
        // sendListResultToView write to.
        headerWrap = new HeaderWrap(view);
        return view;
    }

    @Override
    protected View setFooterView() {
        return null;
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorMessage(msg);
        if (mNewCHLayout != null) {
            mNewCHLayout.stopRefreshAndLoadMore();
        }
        // The request that failed is the last one sent.
        undoFailedLoadMore(requestParams);
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        // Drops any queued refresh and pauses the index picker while the fragment is off screen.
        handler.removeCallbacks(refreshTask);
        if (headerWrap != null && headerWrap.indexPicker != null) {
            headerWrap.indexPicker.pauseIndex();
        }
    }

    @Override
    public void onFilterClick(String type, Map<String, String> params) {
        // 筛选
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Whitespace-only values are sent as empty strings; for example, "  " becomes "".
            if (TextUtils.isEmpty(entry.getValue().trim())) {
                entry.setValue("");
            }
        }
        // New filters restart at page 1, so the reply replaces the list.
        pageIndex = 1;
        filterParams.putAll(params);
        requestData();
        LogUtils.i("SingleStockFragment","request gegu data 2");
    }

    @Override
    public void onItemClick(List<List<ListBean>> data, int position) {
        // 点击数据列表的一项，那么传递页面数据和索引，另一个界面显示
        ActivitySwitchCenter.switchToStockDetail(data, position);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page. If it fails, undoFailedLoadMore steps pageIndex back: 3 returns
        // to 2, so the next load-more asks for page 3 again.
        pageIndex++;
        requestData();
        LogUtils.i("SingleStockFragment","request gegu data 3");
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData();
        LogUtils.i("SingleStockFragment","request gegu data 4");
    }

    @Override
    public void manualRefresh(Map<String, String> params) {
        super.manualRefresh(params);
        // Moves the list back to the top before starting the pull-to-refresh.
        mNewCHLayout.getListView().setSelection(0);
        mNewCHLayout.getListView().setScrollY(0);
        mNewCHLayout.getListView().autoRefresh();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        // Reloads every page loaded so far and restarts the index picker.
        refreshWithIndex();
    }

    @Override
    public void sendListResultToView(ResBean<SingleStockBean> result, Map<String,String> reqParams) {
        // 填充界面数据
        mNewCHLayout.stopRefreshAndLoadMore();
        // reqParams is the map this request was sent with, not the current requestParams, so each
        // reply is judged by its own page.
        if (result != null && result.isSuccess()) {
            hasLoaded = true;
            SingleStockBean data = result.getData();
            if (data != null) {
                day = data.day;
                if (listData == null) {
                    listData = new SingleStockBean();
                }
                // A first page or a full reload replaces the list. Any other page is appended
                // below the rows already held.
                if ("1".equals(reqParams.get("page"))
                        || refreshFlagKey.equals(reqParams.get(refreshFlagKey))) {
                    listData.clear();
                }
                // A page with no rows turns off pull-to-load-more, so loading stops after the last
                // page.
                if (data.stock_list == null || data.stock_list.getStockCount() == 0) {
                    mNewCHLayout.setPullLoadEnable(false);
                } else {
                    mNewCHLayout.setPullLoadEnable(true);
                }

                listData.day = data.day;
                listData.start_day = data.start_day;
                listData.end_day = data.end_day;
                listData.day_list = data.day_list;
                listData.reflash_time = data.reflash_time;
                listData.filter_type = data.filter_type;
                listData.filters = data.filters;
                // Rows are appended, while multi, head_info and config are replaced by the newest
                // reply's values.
                if (data.stock_list != null) {
                    listData.stock_list.list.addAll(data.stock_list.list);
                    listData.stock_list.multi.clear();
                    listData.stock_list.multi.addAll(data.stock_list.multi);

                    // 个股表头处理
                    listData.stock_list.head_info.clear();
                    listData.stock_list.head_info.addAll(data.stock_list.head_info);
                    listData.stock_list.config.clear();
                    listData.stock_list.config.addAll(data.stock_list.config);
                }

                // Tabs and filter controls are rebuilt from each reply. setupFilterViews also
                // copies each filter's current state into filterParams for the next request.
                setupFilterTabs(listData.filter_type, listData.filters);
                setupFilterViews(listData.filters);
                mNewCHLayout.notifyDataChange(listData.stock_list);

                // scheduleRefresh has an empty body, so refreshTask is not queued from here.
                scheduleRefresh(listData.reflash_time,refreshTask);

                mContext.showCommentTips(data.need_grade);
            } else {
                // A successful reply without data clears day, so the next request omits it.
                day = "";
            }

            // The date picker is refilled with the reply's day, or with an empty day when the
            // reply had no data.
            headerWrap.indexPicker.fillDate(listData.min_day, listData.max_day, day);

        } else {
            // A failed reply is checked against its own request parameters.
            undoFailedLoadMore(reqParams);
        }
    }

    /**
     * A load-more that did not succeed leaves the page index where it was.
     */
    private void undoFailedLoadMore(Map<String, String> reqParams) {
        // Rolls back only when the failed request asked for the current page, that page is above
        // 1, and the request was not a full reload. After a load-more from 1 to 2, a failed page
        // "2" request returns pageIndex to 1. A failed refresh (page "1" with the flag) changes
        // nothing.
        if (reqParams != null && pageIndex > 1
                && String.valueOf(pageIndex).equals(reqParams.get("page"))
                && !refreshFlagKey.equals(reqParams.get(refreshFlagKey))) {
            pageIndex--;
        }
    }

    /**
     * A new map per call keeps each request's map separate, which sendListResultToView and
     * undoFailedLoadMore rely on to tell requests apart.
     */
    private void requestData() {
        requestParams = new HashMap<>();
        requestParams.put("page", String.valueOf(pageIndex));
        requestParams.put("pagecount", String.valueOf(pageCount));
        requestParams.remove("day");
        if (!TextUtils.isEmpty(day)) {
            requestParams.put("day", day);
        }
        requestParams.remove("type");
        if (!TextUtils.isEmpty(selectedType)) {
            requestParams.put("type", selectedType);
        }
        if (filterParams != null && filterParams.size() > 0) {
            MapUtils.addMapToMap(requestParams,filterParams);
        }
        // pageParams is merged last and then emptied, so a full reload's page and pagecount apply
        // to this one request only.
        if (pageParams != null && pageParams.size() > 0) {
            MapUtils.addMapToMap(requestParams,pageParams);
            pageParams.clear();
        }
        MapUtils.logMapParams(requestParams);
        presenter.getDataFromNet(requestParams);
    }

    @Override
    public void showLoadingDialog() {
        if (!hasLoaded) {
            showProgressDialog(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    protected SingleStockContract.IPresenter getStockPresenter() {
        return new SingleStockPresenter(this);
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Refreshes only while the fragment is visible and the app is in the foreground.
            if (isFragmentUIVisibleState()
                    && isForeground()) {
                refreshData();
            }
        }
    };

    // 定时刷新未启用，此方法不做任何事
    private void scheduleRefresh(int second, Runnable task) {
    }

    /**
     * Reloads every page loaded so far in one request. With pageIndex 3 and pageCount 20 it asks
     * for page 1 with pagecount 60. pageIndex stays 3, so the next load-more asks for page 4, rows
     * 61 to 80.
     */
    private void refreshData() {
        pageParams.put(refreshFlagKey,refreshFlagKey);
        pageParams.put("page", String.valueOf(1));
        pageParams.put("pagecount", String.valueOf(pageIndex * pageCount));
        requestData();
        LogUtils.i("SingleStockFragment","request gegu data 6");
    }

    private void setupFilterViews(List<FilterType> filterTypes) {
        // Rebuilt from scratch on every reply. A null or empty list hides the filter row and its
        // divider line.
        headerWrap.vgFilter.removeAllViews();
        if (filterTypes != null && filterTypes.size() != 0) {
            headerWrap.vgFilter.setVisibility(View.VISIBLE);
            headerWrap.vFilterLine.setVisibility(View.VISIBLE);
            BaseHolderAdapter<FilterType, ?> adapter = new StockFilterAdapter(getContext(), filterTypes);
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i, null, null);
                // Zero width with weight 1 makes the filter views share the row equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                headerWrap.vgFilter.addView(view, params);
                FilterType item = filterTypes.get(i);
                // Stores each filter's server state so later requests send it again.
                filterParams.put(item.key, item.current+"");
            }
            adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
                @Override
                public void onItemClick(View v, int position, FilterType item) {
                    getContext().reportClickEvent("shaixuan_"+item.t);
                    // Toggles the state: 1 becomes 0 and anything else becomes 1. Then it reloads
                    // from page 1.
                    int current = item.current == 1 ? 0 : 1;
                    filterParams.put(item.key, current+"");
                    onRefresh();
                }
            });

        } else {
            headerWrap.vgFilter.setVisibility(View.GONE);
            headerWrap.vFilterLine.setVisibility(View.GONE);
        }
    }

    private void setupFilterTabs(final List<FilterTabItem> filterTabs, final List<FilterType> filterTypes) {
        // With no tabs in the reply, the existing tabs and listener are kept.
        if (filterTabs == null || filterTabs.size() == 0) {
            return;
        }

        // The listener is detached during the rebuild, because addTab with a selected tab fires
        // onTabSelected and would start another request.
        headerWrap.tbStockFilter.removeOnTabSelectedListener(tabSelectedListener);
        headerWrap.tbStockFilter.removeAllTabs();
        int count = filterTabs.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = headerWrap.tbStockFilter.newTab();
            tab.setText(filterTabs.get(i).t);
            boolean isSelected = filterTabs.get(i).current == 1;
            if (isSelected) {
                // The server-selected tab sets the type in the current request map and the title
                // shown by the sort screen.
                requestParams.put("type", filterTabs.get(i).v);
                currentTabTitle = filterTabs.get(i).t;
            }
            headerWrap.tbStockFilter.addTab(tab,filterTabs.get(i).current == 1);
        }

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = headerWrap.tbStockFilter.getSelectedTabPosition();
                FilterTabItem item = filterTabs.get(position);
                // Selecting the tab whose value is already the requested type does nothing.
                if (requestParams.get("type") != null && requestParams.get("type").equals(item.v)) {
                    return;
                }
                requestParams.put("type", item.v);
                selectedType = item.v;
                if (filterTypes != null && filterTypes.size() > 0) {
                    // 切换tab后，清除选中的筛选
                    for (int i = 0, len = filterTypes.size(); i < len; i++) {
                        // A new tab resets every known filter to "0" before the reload from page
                        // 1.
                        filterParams.put(filterTypes.get(i).key, "0");
                    }
                }

                onRefresh();

                getContext().reportClickEvent("tab_" + item.t);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        headerWrap.tbStockFilter.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * 刷新操作，同时控制指数和个股列表同时刷新
     */
    private void refreshWithIndex() {
        // The list reload does not depend on the header. The index picker is started only once
        // HeaderWrap has created it.
        refreshData();
        if (headerWrap != null && headerWrap.indexPicker != null) {
            headerWrap.indexPicker.startIndex();
        }
    }

    @Override
    public String getPVUrl() {
        return "/kp/4";
    }

    @Override
    public int getHierarchys() {
        return 2;
    }

    class HeaderWrap {
        IndexAndTradeDayPickerWrap indexPicker;
        @BindView(R.id.vg_stock_pop)
        ViewGroup vgStockPop;
        @BindView(R.id.tb_stock_filter)
        TabLayout tbStockFilter;
        @BindView(R.id.vg_filter)
        LinearLayout vgFilter;
        @BindView(R.id.v_filter_line)
        View vFilterLine;
        public HeaderWrap(View view) {
            // The fields must be bound before vgStockPop is handed to the picker below.
            ButterKnife.bind(this,view);
            indexPicker = new IndexAndTradeDayPickerWrap(getContext(), vgStockPop, "dxw_gg", new IndexAndTradeDayPickerWrap.WrapListener() {
                @Override
                public boolean isForeground() {
                    // The picker treats the page as in front only when the fragment is added and
                    // visible and the activity is in the foreground.
                    return isAddedAndVisible() && mContext.isForeground();
                }

                @Override
                public void onDateSelected(String date) {
                    // A picked date restarts the list at page 1 for that day.
                    day = date;
                    pageIndex = 1;
                    requestData();
                }
            });
        }
    }

}
