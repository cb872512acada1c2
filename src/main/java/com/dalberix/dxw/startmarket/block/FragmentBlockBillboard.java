/*
 * Paged, auto-refreshing billboard list for a block. All request state lives in the shared map
 * mPara: tabs, filter toggles, header sort and filter results, the selected day and the paging
 * values are written there, then reqData sends it and bindBillboardData renders the reply. A
 * refresh (requestType 2) asks for page 1 with at least as many rows as are shown; a load more
 * (requestType 1) asks for the next 20 rows and appends them. After each bind the day range is
 * posted to the host activity as an UpdateDayEvent, and a RequestByDayEvent from the picker sets
 * the day and reloads. A handler-posted task repeats the refresh at the server's reflash_time
 * interval and is removed when the fragment is paused or hidden.
 */
package com.dalberix.dxw.startmarket.block;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.block.RequestByDayEvent;
import com.dalberix.dxw.base.event.block.UpdateDayEvent;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.interfaces.BaseTabSelectListener;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.lhb.realtimelhb.KeySortAndFilterActivity;
import com.dalberix.dxw.main.fragment3.adapter.StockFilterAdapter;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.startmarket.block.bean.BlockBillboradData;
import com.dalberix.dxw.startmarket.block.bean.DayBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.wrap.StockTimeRangeWrap;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

public class FragmentBlockBillboard extends BaseFragment {

    @BindView(R.id.tl_block_filter) TabLayout tlBlockFilter;
    @BindView(R.id.vg_filter) LinearLayout vgFilter;
    @BindView(R.id.ch_content) NewCHLayout chContent;
    @BindView(R.id.vg_bottom) ViewGroup vgBottom;
    /**
     * Last bound reply, holding every row shown so far; its row count sizes the next refresh, and
     * null falls back to one page.
     */
    private BlockBillboradData billboardData;
    private StockTimeRangeWrap timeRangeWrap;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Next page to request on load more; it advances only when a full multiple of 20 rows has
     * arrived.
     */
    private int page = 1;
    private int requestType = 2;// 1 加载更多 2下拉刷新
    /**
     * Skips the refresh on the first onResume, and on onHiddenChanged before that, because
     * buildContentView has already started one.
     */
    private boolean firstResume = true;
    private Handler handler = new Handler();
    /**
     * Shared runnable for scheduled reloads. It skips the reload while the fragment is not added
     * and visible, and because it is a single instance, stopRefresh can remove it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (isAddedAndVisible()) {
                refreshData();
            }
        }
    };

    /**
     * The bundle becomes the arguments that buildContentView turns into the initial request
     * parameters.
     */
    public static FragmentBlockBillboard newInstance(Bundle args) {
        FragmentBlockBillboard fragment = new FragmentBlockBillboard();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies one successful reply in this order: the time range bar, the selected day, a day
     * range event for the activity's picker, then tabs, filters and list rows.
     */
    private void bindBillboardData(BlockBillboradData data) {
        if (data == null) {
            return;
        }

        if (TextUtils.isEmpty(data.last_time)) {
            timeRangeWrap.hideView();
        } else {
            timeRangeWrap.fillData(data.last_time);
            timeRangeWrap.showView();
        }

        // Keeps the server's day in mPara so that later pages and refreshes ask for the same day.
        mPara.put("day", data.day);
        DayBean dayBean = new DayBean();
        dayBean.setDay(data.day);
        dayBean.setDay_list(data.day_list);
        dayBean.max_day = data.max_day;
        dayBean.min_day = data.min_day;

        BusProvider.getInstance().post(new UpdateDayEvent(BlockGroupActivity.tabBillboard, dayBean));

        bindTabs(data.tab_type);
        bindFilters(data.filter_type);
        bindListData(data);
    }

    /**
     * Requests the next 20 rows at the current page; bindListData appends them and advances page.
     */
    private void loadMoreData() {
        requestType = 1;
        mPara.put("page", page + "");
        mPara.put("pagecount", "20");
        LogUtils.i(TAG, "load more page:" + page);
        reqData();
    }

    /**
     * Rebuilds the filter row with one equal-width view per filter, and writes each filter's
     * current value into mPara so the next request keeps it.
     */
    private void bindFilters(List<FilterType> filterTypes) {
        vgFilter.removeAllViews();
        if (filterTypes == null || filterTypes.size() == 0) {
            vgFilter.setVisibility(View.GONE);
            return;
        }

        vgFilter.setVisibility(View.VISIBLE);
        BaseHolderAdapter adapter = new StockFilterAdapter(getContext(), filterTypes);
        int count = adapter.getCount();
        for (int i = 0; i < count; i ++) {
            View v = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            vgFilter.addView(v, params);

            FilterType filterType = filterTypes.get(i);
            mPara.put(filterType.key, filterType.current +"");
        }

        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<FilterType>() {
            @Override
            public void onItemClick(View v, int position, FilterType data) {
                getContext().reportClickEvent("shaixuan_" + data.t);
                // Toggles the filter: a current value of 1 sends 0 and any other value sends 1, so
                // for example 0 becomes 1.
                int toPara = data.current == 1 ? 0 : 1;
                mPara.put(data.key, toPara +"");
                refreshData();
            }
        });
    }

    /**
     * On load more, the new rows are appended after the old ones, and paging continues only while
     * the total is a multiple of 20. For example, 40 old rows plus 20 new gives 60 and page goes
     * up, while 40 plus 7 gives 47 and loading more is turned off. An empty load-more reply turns
     * loading off and returns without touching billboardData.
     */
    private void bindListData(BlockBillboradData stockFilterBean) {
        chContent.setPullLoadEnable(true);
        if (requestType == 1) {
            if (stockFilterBean.list == null || stockFilterBean.list.list == null || stockFilterBean.list.list.size() <= 0) {
                chContent.setPullLoadEnable(false);
                return;
            }

            // Prepends the rows already shown so billboardData holds the full list.
            if (billboardData != null && billboardData.list != null && billboardData.list.list != null) {
                stockFilterBean.list.list.addAll(0, billboardData.list.list);
            }
            billboardData = stockFilterBean;
            if (stockFilterBean.list.list.size() % 20 != 0) {
                chContent.setPullLoadEnable(false);
            } else {
                page++;
            }
        } else {
            // A refresh replaces the data outright, even when the reply has no rows.
            billboardData = stockFilterBean;
            if (stockFilterBean.list == null || stockFilterBean.list.list == null || stockFilterBean.list.list.size() <= 0) {
                chContent.setPullLoadEnable(false);
            } else {
                if (stockFilterBean.list.list.size() % 20 != 0) {
                    chContent.setPullLoadEnable(false);
                } else {
                    // A refresh may reload several pages at once; 60 rows make the next page 4.
                    page = stockFilterBean.list.list.size() / 20 + 1;
                }
            }
        }
        mPara.put("day", billboardData.day);
        chContent.notifyDataChange(billboardData.list);

        // Schedules the next automatic refresh only when the interval in seconds is positive; for
        // example, 5 posts refreshTask after 5000 ms.
        int reflash_time = billboardData.reflash_time;
        if (reflash_time > 0) {
            AutoRefreshUtils.postRequest(mContext, handler, refreshTask, reflash_time * 1000);
        }
    }

    /**
     * Sends the current mPara. onCompleted stops both the refresh and load-more indicators, and
     * checks chContent first because the field is null after unbinding.
     */
    private void reqData() {
        HttpHelper.getInstance().getBlockBillboardData(mPara, new BaseSubscriber<ResBean<BlockBillboradData>>(this, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (chContent == null) {
                    return;
                }
                chContent.stopRefreshAndLoadMore();
            }

            @Override
            public void onSuccess(ResBean<BlockBillboradData> resBean) {
                // A null reply or null data shows a generic error toast; a non-success reply shows
                // the server's message and leaves the current list as it is.
                if (resBean == null || resBean.getData() == null) {
                    showBlankToast("数据错误");
                } else if(resBean.isSuccess()){
                    bindBillboardData(resBean.getData());
                } else {
                    String errMsg = resBean.getMsg();
                    showBlankToast(errMsg);
                }
            }
        });
    }

    private void setupListeners() {
        // Connects pull to refresh, pull to load more, row clicks, header filters and header sort
        // to the shared request logic, then builds the time range bar in the bottom container.
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int position) {
                try {
                    ActivitySwitchCenter.switchToStockDetail(data, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {

            @Override
            public void onFilterClick(String category, Map<String, String> map) {
                // Values that are only whitespace are sent as empty strings.
                for(Map.Entry<String, String> entry : map.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue().trim())) {
                        entry.setValue("");
                    }
                }
                mPara.putAll(map);
                // Clearing billboardData makes refreshData ask for the default 20 rows instead of
                // the current row count.
                billboardData = null;
                refreshData();
            }
        });
        chContent.setPullLoadEnable(true);
        chContent.setPullRefreshEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String category) {
                // Passes this fragment's toString as the tag; commonHeadSort later matches
                // CommonKeySortEvent against the same string.
                KeySortAndFilterActivity.actionStartWithPageId(mContext, category, FragmentBlockBillboard.this.toString(), "风云榜");
            }
        });

        // Stays hidden until bindBillboardData receives a non-empty last_time.
        View v = View.inflate(getContext(), R.layout.layout_time_filter, null);
        v.setVisibility(View.GONE);
        vgBottom.addView(v);
        timeRangeWrap = new StockTimeRangeWrap(v, new StockTimeRangeWrap.WrapContext() {
            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public String getPercent() {
                return "";
            }

            @Override
            public Map<String, String> getParam() {
                return mPara;
            }

            @Override
            public void refreshData() {
                FragmentBlockBillboard.this.refreshData();
            }
        }, true);
    }

    /**
     * Rebuilds the tabs. The old listener is removed first so that adding the active tab does not
     * trigger a reload, and the tab with act 1 both starts selected and sets the type parameter.
     */
    private void bindTabs(List<TabBean> tabBeans) {
        if (tabBeans == null || tabBeans.size() == 0) {
            tlBlockFilter.setVisibility(View.GONE);
            return;
        }
        tlBlockFilter.setVisibility(View.VISIBLE);

        final List<TabBean> tabs = tabBeans;
        tlBlockFilter.removeOnTabSelectedListener(tabSelectedListener);
        tlBlockFilter.removeAllTabs();

        int size = tabs.size();
        for (int i = 0; i < size; i ++) {
            TabLayout.Tab tab = tlBlockFilter.newTab();
            tab.setText(tabs.get(i).t);
            if (tabs.get(i).act == 1) {
                mPara.put("type", tabs.get(i).type);
            }
            tlBlockFilter.addTab(tab, tabs.get(i).act == 1);
        }
        tabSelectedListener = new BaseTabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                TabBean tabBean = tabs.get(position);
                // Selecting the type that is already in mPara does nothing.
                if (tabBean.type.equals(mPara.get("type"))) {
                    return;
                }

                mPara.put("type", tabBean.type);
                startRefresh();
                mContext.reportClickEvent("tab_" + tabBean.t);
            }
        };
        tlBlockFilter.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_block_billboard;
    }

    /**
     * Listeners are set up before the first request, so timeRangeWrap exists by the time a reply
     * is bound.
     */
    @Override
    protected void buildContentView(View v, Bundle savedInstanceState) {
        Map<String, String> argumentPara = mContext.getTransMapFromArgument(getArguments());
        mergePara(argumentPara);
        setupListeners();
        startRefresh();
    }

    /**
     * Only events tagged with this fragment's own toString cause a reload.
     */
    @Subscribe
    public void commonHeadSort(CommonKeySortEvent keySortEvent) {
        if (this.toString().equals(keySortEvent.getTag())) {
            startRefresh();
            LogUtils.i(TAG, "CommonKeySortEvent receive");
        }
    }

    @Override
    public String getPVUrl() {
        return "/bankuai/0";
    }

    @Override
    protected void initViewData() {

    }

    /**
     * When shown again, the refresh cycle restarts only if the last data had a positive
     * auto-refresh interval; hiding the fragment stops the cycle.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (firstResume) {
                return;
            }

            if (billboardData != null && billboardData.reflash_time > 0) {
                startRefresh();
            }
        } else {
            stopRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstResume) {
            startRefresh();
        }
        firstResume = false;
    }

    /**
     * Reloads from page 1, asking for at least 20 rows or as many as are shown. For example, with
     * 45 rows loaded it sends pagecount 45, and because a 45-row reply is not a multiple of 20,
     * loading more is turned off.
     */
    public void refreshData() {
        requestType = 2;
        page = 1;
        int size = 20;
        if (billboardData != null && billboardData.list != null && billboardData.list.list != null) {
            size = Math.max(size, billboardData.list.list.size());
        }
        mPara.put("pagecount", size + "");
        mPara.put("page", page + "");
        LogUtils.i(TAG, "refresh page:" + page);
        reqData();
    }

    /**
     * Merges the host's new parameters over the current ones, so keys that are not passed keep
     * their values, then restarts the refresh.
     */
    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        if (params != null) {
            mPara.putAll(params);
        }
        startRefresh();
    }

    /**
     * Only day events carrying the billboard tag apply here.
     */
    @Subscribe
    public void requestDataByDay(RequestByDayEvent event) {
        if (event == null || !BlockGroupActivity.tabBillboard.equals(event.getTag())) {
            return;
        }

        mPara.put("day", event.getDay());
        refreshData();
    }

    /**
     * Reposts itself on the handler until the base fragment reports inited, then hands refreshTask
     * to AutoRefreshUtils.
     */
    public void startRefresh() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (inited) {
                    AutoRefreshUtils.postRequest(mContext, handler, refreshTask, true, true);
                } else {
                    handler.post(this);
                }
            }
        };

        handler.post(run);
    }

    /**
     * Removes the pending refreshTask so that no scheduled reload runs while the fragment is
     * paused or hidden.
     */
    public void stopRefresh() {
        AutoRefreshUtils.removeRequst(handler, refreshTask);
    }

}
