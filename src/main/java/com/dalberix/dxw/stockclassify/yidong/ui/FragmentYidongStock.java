/*
 * Shows a pull-to-refresh list of stock groups under a row of filter tabs, requested with the
 * parameters held in mPara. Every reload goes through resetRefreshData: the first load from
 * initViewData, the pull gesture, a tab tap, refreshExistedFragment and the timer. The result
 * lands in onGetResetRefreshData, which rebuilds the tabs, switches the list between the group
 * adapter and an empty placeholder, and re-arms a one-shot timer from refresh_time. The handler
 * and its single runnable are shared state that onDestroyView clears, and paging is off, so
 * onGetLoadMoreData does nothing.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.EmptyDataAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.common.adapter.TabTopFilterAdapter;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stockclassify.net.StockClassifyService;
import com.dalberix.dxw.stockclassify.yidong.adapter.YidongStockGroupAdapter;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStockData;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FragmentYidongStock extends FragmentYidongBase<YidongStockData> {
    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.vg_tab)
    ViewGroup vgTab;
    @BindView(R.id.ll_tabs)
    ListLinearLayout llTabs;

    private YidongStockGroupAdapter groupAdapter;
    private BaseLvToRVConvertAdapter groupConvertAdapter;
    private BaseLvToRVConvertAdapter emptyConvertAdapter;

    /**
     * The same runnable is always removed before it is posted, so at most one timed refresh is
     * pending.
     */
    private Handler handler = new Handler();

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When the fragment is hidden or not in the foreground, the reload is skipped and the
            // timer is not re-armed, so timed refreshes stop until another reload delivers a
            // refresh_time again.
            if (!isFragmentUIVisibleState() || !getContext().isForeground()) {
                return;
            }
            resetRefreshData();
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_yidong_list;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara();
        // The whole list comes back in one response, so the footer load-more gesture is turned
        // off.
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The placeholder is built once here and reused whenever a response has no groups.
        emptyConvertAdapter = new BaseLvToRVConvertAdapter(new EmptyDataAdapter(getContext(), "暂无多次异动个股~", ResUtils.getColorResource(R.color.transparent)));
    }

    @Override
    protected Observable<ResBean<YidongStockData>> getData() {
        return HttpHelper.getRetrofit().create(StockClassifyService.class).getYidongStock(mPara);
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    protected boolean isAutoLoadData() {
        // Returning false means the first request is started explicitly from initViewData.
        return false;
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        // Stops the pull header animation that the onRefresh gesture started.
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    @Override
    protected int getDataListSize(YidongStockData data) {
        // Null data or a null list both count as zero items.
        if (data != null && data.list != null) {
            return data.list.size();
        }
        return 0;
    }

    @Override
    protected void initViewData() {
        resetRefreshData();
    }

    @Override
    protected void onGetResetRefreshData(YidongStockData mData) {
        // A null response is still stored, which clears mData while the tabs, the list and any
        // pending timer stay as they were.
        this.mData = mData;
        if (this.mData == null) {
            return;
        }

        updateTabs(this.mData.tab_list);
        updateGroupList(this.mData.list);

        // refresh_time is in seconds: a value of 30 posts the runnable after 30 * 1000 = 30000 ms.
        // Zero or a negative value leaves an earlier posted refresh in place.
        if (this.mData.refresh_time > 0) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, this.mData.refresh_time * 1000);
        }

        if (mEventListener != null) {
            // The listener is told only after the tabs and the list reflect the new data.
            mEventListener.onGetData(mData);
        }
    }

    @Override
    protected void onGetLoadMoreData(YidongStockData data) {

    }

    @Override
    public Bitmap getShareBitmap(List<Bitmap> toShareBitmaps, List<Bitmap> morePartBitmap) {
        // The tab bar snapshot goes into toShareBitmaps before the list is drawn, using a new
        // wrapper around groupAdapter, or around an empty placeholder when no groups are shown.
        if (toShareBitmaps != null) {
            toShareBitmaps.add(ScreenShotUtils.getNewBitmap(vgTab));
        }
        // The off-screen render uses the on-screen list width, and it gets its own
        // LinearLayoutManager because one layout manager cannot be attached to two RecyclerViews.
        return ScreenShotUtils.shotRecycle(getContext(), toShareBitmaps, morePartBitmap, rvList.getWidth(), R.color.at_bg_1,
                groupAdapter != null && rvList.getAdapter() == groupConvertAdapter
                        ? new BaseLvToRVConvertAdapter(groupAdapter)
                        : new BaseLvToRVConvertAdapter(emptyConvertAdapter.getRealAdapter()),
                new LinearLayoutManager(getContext()), null);
    }

    /**
     * The tab row is rebuilt from scratch on every response, and a null or empty tab list hides
     * it.
     */
    private void updateTabs(final List<TabItem> datas) {
        llTabs.removeAllViews();
        if (datas == null || datas.size() == 0) {
            llTabs.setVisibility(View.GONE);
            return;
        }

        llTabs.setOrientation(LinearLayout.HORIZONTAL);
        llTabs.setVisibility(View.VISIBLE);
        BaseNewHolderAdapter adapter = new TabTopFilterAdapter(getContext(), datas);
        adapter.setOnItemClickListener(new BaseNewHolderAdapter.BaseOnItemClickListener<List<TabItem>, TabTopFilterAdapter.TabHolder>() {
            @Override
            public void onItemClick(TabTopFilterAdapter.TabHolder viewHolder, List<TabItem> listDatas, int position) {
                TabItem item = listDatas.get(position);
                // Tapping the tab that is already selected does nothing. Any other tab writes its
                // param entries over the matching keys in mPara, so the filter also holds for
                // later timed and pull reloads.
                if (item.isSelected()) {
                    return;
                }
                mPara.putAll(item.param);
                resetRefreshData();
            }
        });
        llTabs.setAdapter(adapter);
    }

    /**
     * Inner class, so it reads groupAdapter and mData from the fragment as they are at the time of
     * each event.
     */
    class StockGroupEventListener implements YidongStockGroupAdapter.Event {

        @Override
        public void onFilterClick(StockListChLayoutBean stockChLayoutBean, Map<String, String> param) {
            // Sorting is applied to the bean using param, and the notify that follows also reaches
            // the RecyclerView wrapper through the override on groupAdapter.
            NewChLayoutUtil.internalSorted(stockChLayoutBean, param);
            groupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageFiledSettingClick(String page) {
            // 不支持自定义列
        }

        @Override
        public void onItemClick(View itemView, StockListChLayoutBean item, int position, int index) {
            // The detail screen receives the whole group list of the current mData together with
            // the tapped item and its position.
            ActivitySwitchCenter.switchToStockDetail(mData.list, item, position);
        }
    }

    private void updateGroupList(List<YidongStockData.YidongGroupItem> data) {
        if (CollectionUtils.isEmtpy(data)) {
            // The identity check avoids calling setAdapter again with the same adapter, since
            // setAdapter makes the RecyclerView drop and rebind its views.
            if (rvList.getAdapter() != this.emptyConvertAdapter) {
                rvList.setAdapter(emptyConvertAdapter);
            }
            return;
        }

        // The group adapter and its wrapper are created only on the first non-empty response and
        // are reused after that.
        if (groupAdapter == null) {
            groupAdapter = new YidongStockGroupAdapter(getContext(), data) {
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    // The RecyclerView observes only the wrapper, so every change to the group
                    // adapter has to be forwarded to it.
                    groupConvertAdapter.notifyDataSetChanged();
                }
            };
            groupAdapter.setmEventListener(new StockGroupEventListener());

            groupConvertAdapter = new BaseLvToRVConvertAdapter(groupAdapter);
            rvList.setAdapter(groupConvertAdapter);
        }else {
            // New data is pushed into groupAdapter, and its wrapper is reattached if needed.
            groupAdapter.refreshData(data, true);
            // This is needed after an empty response has put the placeholder in place.
            if (rvList.getAdapter() != groupConvertAdapter) {
                rvList.setAdapter(groupConvertAdapter);
            }
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        // With a null param the merge is skipped, but the list still reloads.
        if (param != null) {
            mPara.putAll(param);
        }
        resetRefreshData();
    }

    @Override
    public void onDestroyView() {
        // The pending timer is removed first so the runnable cannot fire once the views are gone.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }
}
