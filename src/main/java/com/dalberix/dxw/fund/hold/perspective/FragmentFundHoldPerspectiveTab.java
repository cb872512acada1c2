/*
 * Shows one tab page: a scrollable table with a floating header, a row of type tabs and a date
 * picker. Each user choice writes into the shared mPara map under keys such as type, date,
 * orderKey and filter, then calls resetRefreshData. onGetResetRefreshData replaces mData and
 * rebuilds the filters and the table, while onGetLoadMoreData appends rows. Pull-to-load is turned
 * back on at the start of every request and turned off when no data is left. filterWrap starts in
 * buildContentView, pauses in onStop and restarts in onResume, except on the first entry.
 */
package com.dalberix.dxw.fund.hold.perspective;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.base.wrap.IndexAndListFilterWrap;
import com.dalberix.dxw.fund.hold.perspective.bean.HoldPerspectiveData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.fund.adapter.FundTabAdapter;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentFundHoldPerspectiveTab extends BasePaperChildFragment<HoldPerspectiveData> {
    @BindView(R.id.ll_filters)
    ListLinearLayout llFiters;
    @BindView(R.id.vg_stock_pop)
    ViewGroup vgStockPop;
    @BindView(R.id.ch_content)
    NewChLayoutWithDisclaimer chContent;
    private IndexAndListFilterWrap filterWrap;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_hold_persprective_tab;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);
        // Keeps the table header pinned while scrolling and loads more rows automatically.
        chContent.setShowFloatHeader(true);
        chContent.setAutoLoadEnable(true);

        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int position) {
                // Reads the routing parameters from the first cell of the clicked row. A map
                // holding both url and type goes to the generic router. Any other map is copied
                // into a HashMap and opens stock detail. A null map does nothing.
                Map param = data.get(position).get(0).param;
                if (param == null) {
                    return;
                }
                if (param.containsKey("url")
                        && param.containsKey("type")) {
                    ActivitySwitchCenter.switchByParam(param);
                } else {
                    ActivitySwitchCenter.switchToStockDetail(new HashMap<String, String>(param));
                }
            }
        });

        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String name, Map<String, String> map) {
                // Keys from the header filter overwrite matching keys in mPara, and the list then
                // reloads from the start.
                mPara.putAll(map);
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

        filterWrap = new IndexAndListFilterWrap(getContext(), vgStockPop, "", new IndexAndListFilterWrap.WrapListener() {
            @Override
            public boolean isForeground() {
                // The picker counts as foreground only when this page is visible and its host
                // context is in the foreground.
                return isFragmentUIVisibleState() && mContext.isForeground();
            }

            @Override
            public void onItemSelected(CommonTabInterface tab) {
                // Picking the date that is already selected changes nothing. Any other date is
                // stored under "date" and triggers a reload.
                if (tab.isSelected()) {
                    return;
                }
                mPara.put("date", tab.getValue());
                resetRefreshData();
            }
        });
        // Started here on creation, which is why onResume skips the first entry.
        filterWrap.startIndex();
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // No more pages remain, so pull-to-load is turned off and the current rows are redrawn
        // without new data.
        chContent.setPullLoadEnable(false);
        chContent.justNofifyDataChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first entry buildContentView has just started filterWrap, so it is not started twice.
        if (isFirstEnter()) {
            return;
        }
        if (filterWrap!=null) {
            filterWrap.startIndex();
        }
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        // Turned back on for every request, so a reset after reaching the end can page again.
        chContent.setPullLoadEnable(true);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Stops both the refresh and the load-more indicators whatever the request's result.
        chContent.stopRefreshAndLoadMore();
    }

    @Override
    protected String getTabKey() {
        return "tab_type";
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    @Override
    protected int getDataListSize(HoldPerspectiveData data) {
        // Gives the base class the row count of a response, or 0 when the data or its list is
        // null.
        if (data!=null && data.list!=null) {
            return data.list.getStockCount();
        }
        return 0;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // Reloads when nothing has loaded yet or when new non-empty params arrive. With data
        // present and para empty or null, nothing happens. With mData null and para null, it
        // reloads without merging anything.
        if (mData == null || (para!=null&&para.size()>0)) {
            if (para!=null) {
                mPara.putAll(para);
            }
            resetRefreshData();
        }
    }

    @Override
    protected void onGetLoadMoreData(HoldPerspectiveData data) {
        // Expects mData from an earlier reset refresh and a non-null data.list. The new rows are
        // appended and the whole table is redrawn.
        mData.list.list.addAll(data.list.list);
        updateContent(mData.list);
    }

    /**
     * Drops the sort and filter keys so that a new type starts unsorted and unfiltered.
     */
    private void clearOrderParams() {
        mPara.remove("orderKey");
        mPara.remove("orderValue");
        mPara.remove("filter");
    }
    @Override
    protected void onGetResetRefreshData(HoldPerspectiveData data) {
        // A null response still replaces mData, but the views are left as they were.
        mData = data;
        if (mData==null) {
            return;
        }

        if (mData.date_list != null) {
            CommonTabInterface selectedTab = null;
            // The first date entry marked selected becomes the current one. If none is marked, the
            // picker keeps its old list.
            for (int i = 0; i < mData.date_list.size(); ++i) {
                if (mData.date_list.get(i).isSelected()) {
                    selectedTab = mData.date_list.get(i);
                    break;
                }
            }
            if (selectedTab != null) {
                filterWrap.fillList(mData.date_list, selectedTab);
            }
        }

        // The type tabs and the table are rebuilt on every reset, and the list scrolls back to the
        // top.
        setupFilterTabs(mData.bangdan_list);
        updateContent(mData.list);
        chContent.getListView().setSelection(0);

    }

    private void updateContent(StockListChLayoutBean data) {
        chContent.notifyDataChange(data);
    }

    private void setupFilterTabs(List<TabItem> tabs) {
        llFiters.setOrientation(LinearLayout.HORIZONTAL);
        // A new adapter is built on each call, so the tab row always matches the latest
        // bangdan_list.
        final FundTabAdapter adapter = new FundTabAdapter(getContext(),tabs);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
            @Override
            public void onItemClick(View v, int position, TabItem tab) {
               // Ignores a tab that is already selected or whose value is already the current
               // type.
               if (tab.isSelected() || tab.v.equals(mPara.get("type"))) {
                   return;
               }
                mPara.put("type",tab.v);
                clearOrderParams();//切换类型时，排序重置
                resetRefreshData();
            }
        });
        // Every tab gets a left margin of 10dp, and only the last also gets a right one. Three
        // tabs lay out as 10|A|10|B|10|C|10.
        final int margin = ScreenUtils.dip2px(getContext(),10);
        llFiters.setmEventListener(new ListLinearLayout.Event() {
            @Override
            public void onAddView(View child, LinearLayout.LayoutParams paramsView, int position) {
                paramsView.leftMargin = margin;
                if (position == adapter.getCount()-1) {
                    paramsView.rightMargin = margin;
                } else {
                    paramsView.rightMargin = 0;
                }
            }
        });
        llFiters.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (filterWrap!=null) {
            // The picker is paused while the page is stopped, and onResume starts it again.
            filterWrap.pauseIndex();
        }
    }
}
