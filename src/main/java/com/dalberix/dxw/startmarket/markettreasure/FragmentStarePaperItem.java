/*
 * Shows one tab's timeline of watch events in a pull-to-refresh list, with a floating date label
 * and an optional sub-tab filter. A reset refresh replaces mData and the adapter contents, while
 * load-more appends the next page's single_list to the held mData. The filter popup writes the
 * chosen value into mPara as "sub_tab" and reloads. After each reset refresh, and whenever
 * scrolling stops at the top, a delayed task reloads the list after refresh_time seconds, but only
 * if the page is visible, in the foreground and still at the top.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.startmarket.markettreasure.adapter.StareMarketTimeAdapter;
import com.dalberix.dxw.startmarket.markettreasure.adapter.StarePopSelectAdapter;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureData;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.Map;

public class FragmentStarePaperItem extends BasePaperChildFragment<MarketTreasureData> {

    /**
     * Created on the first reset refresh and reused, so the list adapter is set only once.
     */
    private StareMarketTimeAdapter timeAdapter;
    private ListPopupWindow filterPopup;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.lv_content)
    XListView lvContent;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_stare_market_treasrue_tab;
    }

    @Override
    public int getDataListSize(MarketTreasureData mData) {
        if (mData == null) {
            return 0;
        }
        return mData.getSize();
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);


        lvContent.setPullRefreshEnable(true);
        lvContent.setPullLoadEnable(true);
        // Load-more waits for the user; onDataNoMore and onStartRequst switch it off and back on.
        lvContent.setAutoLoadEnable(false);
        lvContent.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                resetRefreshData();
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        lvContent.setOnScrollListener(new XListView.OnXScrollListener(){
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Stopping at the top restarts the auto-refresh countdown, since an earlier timer
                // may have fired while the list was scrolled down and skipped its reload.
                if (scrollState == XListView.OnXScrollListener.SCROLL_STATE_IDLE) {
                    if (isListAtTop()){
                        scheduleAutoRefresh();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the date label in step with the first item on screen.
                updateDateByPosition(firstVisibleItem);
            }
        });
    }

    @Override
    protected String getTabKey() {
        return "tab";
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // Switched off once the last page has arrived; onStartRequst switches it back on for the
        // next request.
        lvContent.setPullLoadEnable(false);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        XViewUtils.XListviewStop(lvContent);
    }

    @Override
    public void onStartRequst() {
        super.onStartRequst();
        lvContent.setPullLoadEnable(true);
    }

    @Override
    public boolean isRequestDataOnRefreshExist() {
        return false;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        // New parameters are merged into mPara and trigger a reload; with none, the page reloads
        // only if nothing was loaded yet, so returning to a loaded tab keeps its list.
        if (para != null && para.size() > 0) {
            mPara.putAll(para);
            resetRefreshData();
        } else if (mData == null) {/* nothing loaded yet */
            resetRefreshData();
        }

    }

    @Override
    protected void onGetLoadMoreData(MarketTreasureData mData) {
        // Expects a reset refresh to have set this.mData and timeAdapter already; the new page is
        // processed, its single_list appended to the held data, and the adapter shown the combined
        // list.
        mData.process();
        this.mData.addSingleList(mData.single_list);
        timeAdapter.refreshListData(this.mData.single_list);
    }

    @Override
    protected void onGetResetRefreshData(MarketTreasureData mData) {
        // The response becomes the held data before process() runs, so the adapter and labels
        // below all read the processed list.
        this.mData = mData;
        mData.process();
        if (timeAdapter == null) {
            timeAdapter = new StareMarketTimeAdapter(mContext, this.mData.single_list);
            timeAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketTreasureItem>() {
                @Override
                public void onItemClick(View view, int position, MarketTreasureItem marketTreasureItem) {
                    // The click is reported first; items flagged by isJhjj then open a dialog with
                    // the item's day and code, and all others switch screens via chart_param.
                    ReportUtils.reportLocatinEv(mContext, marketTreasureItem);
                    if (marketTreasureItem != null && marketTreasureItem.isJhjj()) {
                        DialogUtils.showJhjjDialog(getContext(), marketTreasureItem.day, marketTreasureItem.code);
                    } else {
                        ActivitySwitchCenter.switchByParam(marketTreasureItem.chart_param);
                    }
                }
            });
            lvContent.setAdapter(timeAdapter);
        } else {
            timeAdapter.refreshListData(this.mData.single_list);
        }

        // An empty or missing list hides the date label; otherwise it starts at the first item's
        // day.
        if (mData.single_list == null || mData.single_list.size() == 0) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(this.mData.single_list.get(0).time_day);
        }
        updateFilterView();
        // Each reset refresh restarts the auto-refresh timer with the new refresh_time.
        scheduleAutoRefresh();
    }

    private void updateFilterView() {
        if (mData == null) {
            return;
        }
        if (mData.sub_tab_list == null || mData.sub_tab_list.size() == 0) {
            tvFilter.setVisibility(View.GONE);
        } else {
            tvFilter.setVisibility(View.VISIBLE);
            // If several sub tabs report selected, the last one's text wins.
            for (int i = 0; i < mData.sub_tab_list.size(); i++) {
                TabItem tabItem = mData.sub_tab_list.get(i);
                if (tabItem.isSelected()) {
                    tvFilter.setText(tabItem.t);
                }
            }

            tvFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterPopup();
                }
            });
        }
    }

    private boolean isListAtTop() {
        // Positions 0 and 1 both count as the top, so a list still showing its second row is
        // treated as at the top.
        return lvContent.getFirstVisiblePosition() <= 1;
    }
    private void showFilterPopup() {
        if (mData == null || mData.sub_tab_list == null) {
            return;
        }
        // The popup is built once; its anchor and adapter are set again on each show so they
        // reflect the current sub_tab_list.
        if (filterPopup == null) {
            filterPopup = new ListPopupWindow(getContext());
            filterPopup.setBackgroundDrawable(getResources().getDrawable(R.color.line_color));
            filterPopup.setDropDownGravity(Gravity.CENTER);
            filterPopup.setWidth(ScreenUtils.dip2px(getContext(), 117));
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        filterPopup.setAnchorView(tvFilter);

        BaseHolderAdapter<TabItem, ?> adapter = new StarePopSelectAdapter(getContext(), mData.sub_tab_list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<TabItem>() {
            @Override
            public void onItemClick(View view, int position, TabItem tabItem) {
                filterPopup.dismiss();
                // Picking the value already in mPara just closes the popup without a reload.
                if (tabItem.v.equals(mPara.get("sub_tab"))) {
                    return;
                }
                mPara.put("sub_tab", tabItem.v);
                resetRefreshData();
            }
        });

        filterPopup.setAdapter(adapter);
        // The arrow points up while the popup is open and goes back to down through the dismiss
        // listener.
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            }
        });
        filterPopup.show();
        // ListPopupWindow has no list view until show(), so the divider, scroll bar and padding
        // are styled afterwards.
        filterPopup.getListView().setDivider(new ColorDrawable(ResUtils.getColorResource(R.color.transparent)));
        filterPopup.getListView().setDividerHeight(1);
        filterPopup.getListView().setVerticalScrollBarEnabled(false);
        filterPopup.getListView().setPadding(1, 1, 1, 1);
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so refreshRunnable runs back on
     * that thread.
     */
    private Handler handler = new Handler();
    private void scheduleAutoRefresh() {
        if (mData == null) {
            return;
        }
        // Removing first keeps at most one reload pending; a refresh_time of zero or less only
        // cancels it. Example: refresh_time 30 posts the reload 30000 ms later.
        handler.removeCallbacks(refreshRunnable);
        if (mData.refresh_time > 0) {
            handler.postDelayed(refreshRunnable, mData.refresh_time * 1000);
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When any check fails the reload is skipped and nothing is rescheduled; the timer
            // restarts on the next idle scroll at the top or the next reset refresh.
            if (isFragmentUIVisibleState() && isForeground() && isListAtTop()) {
                resetRefreshData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Cancels a pending reload so it cannot run against views being torn down.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    private void updateDateByPosition(int firstVisibleItem) {
        // The scroll position counts header rows, so they are subtracted first. Example: with one
        // header and firstVisibleItem 3 the label shows single_list item 2; a header position
        // gives a negative index and leaves the label unchanged.
        firstVisibleItem -= lvContent.getHeaderViewsCount();
        if (mData != null && mData.single_list != null && firstVisibleItem >= 0 && mData.single_list.size() > firstVisibleItem) {
            tvDate.setText(mData.single_list.get(firstVisibleItem).time_day);
        }
    }
}
