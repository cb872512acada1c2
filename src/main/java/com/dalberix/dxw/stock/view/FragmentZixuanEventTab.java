/*
 * Shows a tab of event items under a recommendation header, with pull-to-refresh and pull-up
 * load-more driven by the base class through mPara. A reset refresh clears the "pubtime" cursor,
 * replaces items, updates the header and may scroll to the top. Load-more sends the last item's
 * pubtime as the cursor and appends the returned page. markDateVisibility recomputes the date and
 * divider flags over the whole list after each change. Events from the recommendation wrapper
 * resize the empty view or restart loading from the first page.
 */
package com.dalberix.dxw.stock.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewEmptyAdapter;
import com.dalberix.dxw.base.adapter.AdjustHeaderViewHandler;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.event.bean.HomePageHomeInfo;
import com.dalberix.dxw.main.fragment3.bean.RecommendBean;
import com.dalberix.dxw.main.fragment3.view.wrapper.RecommendListWrapper;
import com.dalberix.dxw.stock.adapter.HomeItemListAdapter;
import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentZixuanEventTab extends BasePaperChildFragment<HomePageHomeInfo> {
    private XListView listView;

    private HomeItemListAdapter adapter;
    private List<HomeItemList> items = new ArrayList<>();
    private RecommendListWrapper recommendWrapper;
    private View headerView;
    private AdjustHeaderViewHandler headerViewHandler;

    /**
     * Closing the recommendation block changes the header height, so the empty view height is
     * recomputed.
     */
    private RecommendListWrapper.OnWrapperClosedListener wrapperClosedListener = new RecommendListWrapper.OnWrapperClosedListener() {
        @Override
        public void onClose(boolean isClose) {
            headerViewHandler.refreshEmptyViewHeight();
        }
    };
    /**
     * After something is added through the recommendation block, load-more is re-enabled and the
     * list reloads from the first page.
     */
    private RecommendListWrapper.OnOptionalAddedSuccListener optionalAddedListener = new RecommendListWrapper.OnOptionalAddedSuccListener() {
        @Override
        public void onSuccess() {
            listView.setPullLoadEnable(true);
            resetRefreshData();
        }
    };
    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onLoadMore() {
            // The last loaded item's pubtime becomes the cursor for the next page, and a null
            // pubtime is sent as "". With no items, the previous cursor is left in place.
            if (items != null && items.size() > 0) {
                HomeItemList item = items.get(items.size() -1);
                mPara.put("pubtime", null == item.pubtime ? "" : item.pubtime);
            }
            loadMoreData();
        }

        @Override
        public void onRefresh() {
            resetRefreshData();
        }
    };

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        listView = view.findViewById(R.id.lv_frag_home_zixuan);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);

        // The header is inflated without a parent and hosts the recommendation wrapper. The
        // wrapper receives a preference key string.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_list_parent, null);
        View container = headerView.findViewById(R.id.layout_recommend_list_container);
        recommendWrapper = new RecommendListWrapper(mContext, RecommendListWrapper.EnumType.event, container, wrapperClosedListener, "SP_KEY_RECOMMEND_TIME_EVENT");
        recommendWrapper.setOptionalAddedSuccListener(optionalAddedListener);

        // The header is added before any adapter is set; the adapter is created later in
        // onGetResetRefreshData.
        listView.addHeaderView(headerView);
        headerViewHandler = new AdjustHeaderViewHandler(mContext, listView, headerView, AdjustHeaderViewEmptyAdapter.EmptyType.DEFAULT);
    }

    /**
     * Two passes. The first only clears showDate on an item whose date equals the previous one's
     * and never sets it back to true. The second sets divider flags: a dated item gets a top line
     * and removes the bottom line of the item before it, while an undated item gets a bottom line
     * and no top line. For dates A, A, B starting with showDate true, item 1 loses its date, gets
     * a bottom line, and then loses that line again when dated item 2 is reached.
     */
    private void markDateVisibility(List<HomeItemList> items) {
        for (int i = 0; i < items.size() - 1; i++) {
            String currentDay = items.get(i).date;
            String nextDay = items.get(i + 1).date;
            if (currentDay.equals(nextDay)) {
                items.get(i + 1).showDate = false;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).showDate) {
                items.get(i).showTopLine = true;
                if (i == 0) {
                    items.get(i).showBottomLine = true;
                } else {
                    items.get(i - 1).showBottomLine = false;
                }
            } else {
                items.get(i).showTopLine = false;
                items.get(i).showBottomLine = true;
            }
        }
    }

    private void setRecommendData(RecommendBean data) {
        if (null != recommendWrapper) {
            recommendWrapper.setData(data);
        }
    }

    @Override
    protected int getDataListSize(HomePageHomeInfo data) {
        // Returns 0 for missing data or a missing list.
        return data != null && data.item_list != null ? data.item_list.size() : 0;
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // Once the base class reports no more data, the pull-up load is switched off.
        listView.setPullLoadEnable(false);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        XViewUtils.XListviewStop(listView);
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        // Each new request re-enables load-more, so an earlier end-of-data state does not persist.
        listView.setPullLoadEnable(true);
    }

    @Override
    protected void onGetLoadMoreData(HomePageHomeInfo data) {
        // An empty page leaves the list untouched. Otherwise flags are recomputed over the whole
        // list, because a date group can span the page boundary.
        if (data.item_list == null || data.item_list.size() == 0) {
            return;
        }
        items.addAll(data.item_list);
        markDateVisibility(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onGetResetRefreshData(HomePageHomeInfo data) {
        if (data == null) {
            return;
        }
        // The response is stored as mData, and its now_time is saved to preferences.
        mData = data;
        PreferencesUtils.setNowTime(mData.now_time);

        // items is the list given to the adapter when it was created, so it is cleared and
        // refilled rather than replaced.
        items.clear();
        if (data.item_list != null) {
            items.addAll(data.item_list);
        }
        markDateVisibility(items);
        if (adapter == null) {
            adapter = new HomeItemListAdapter(mContext, items, null, null, 7);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // 如果服务器返回为空，那么需要显示空页面，隐藏底部view
        if (items == null || items.size() == 0) {
            listView.setPullLoadEnable(false);
            headerViewHandler.showEmptyView();
        }

        // The flag is removed while it is read, so the scroll happens once per request that set
        // it, and only for the exact string "true".
        if ("true".equals(mPara.remove("ScrollToTop"))) {
            listView.setSelection(0);
        }
        setRecommendData(data.recom_list);
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_zixuan_event_tab;
    }

    @Override
    public void resetRefreshData() {
        // Clearing the cursor makes the next request fetch the first page.
        mPara.put("pubtime", "");
        super.resetRefreshData();
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // The given parameters are merged into mPara. A reload happens when no data has arrived
        // yet or when any parameter was passed.
        if (para != null) mPara.putAll(para);
        if (mData == null || (para != null && para.size() > 0)) {
            resetRefreshData();
        }
    }
}
