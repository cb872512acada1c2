/*
 * Shows a paged list of date-grouped entries under filter tabs, with a floating header that shows
 * the date of the group at the top of the viewport. Full reloads and load-more pages go through
 * getData with mPara. Separately, only the first group is fetched again on its own timer, using
 * its refresh_param, and the result is put into mData.list at index 0. The subscriber field marks
 * a first-group request in flight. resetRefreshData and onDestroyView call cancelRefresh first, so
 * neither a pending timer nor an in-flight request survives a full reload.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.common.adapter.TabTopFilterAdapter;
import com.dalberix.dxw.stockclassify.net.StockClassifyService;
import com.dalberix.dxw.stockclassify.yidong.adapter.YidongStopAdapter;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStopData;
import com.dalberix.dxw.utils.ScreenShotUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class FragmentYidongStopInspect extends FragmentYidongBase<YidongStopData> {

    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.vg_float_header)
    FrameLayout vgFloatHeader;
    @BindView(R.id.vg_tab)
    ViewGroup vgTab;
    @BindView(R.id.ll_tabs)
    ListLinearLayout llTabs;

    private YidongStopAdapter stopAdapter;
    private YidongStopAdapter.HeaderHolder headerHolder;
    private LinearLayoutManager layoutManager;
    private BaseLvToRVConvertAdapter convertAdapter;

    private Handler handler = new Handler();

    /**
     * This is non-null only while a first-group request is in flight. refreshFirstGroup refuses to
     * start a second one until onEnd or cancelRefresh sets it back to null.
     */
    private BaseSubscriber<ResBean<YidongStopData>> subscriber;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When the fragment is hidden or in the background, the refresh is skipped and no new
            // timer is posted. Refreshing resumes through a full reload or
            // refreshExistedFragmentOnResume.
            if (!isFragmentUIVisibleState() || !getContext().isForeground()) {
                return;
            }
            refreshFirstGroup();
        }
    };

    private void scheduleRefresh() {
        // Requires mData to be non-null, which both callers check first. Only the first group's
        // refresh_time counts: a value of 60 posts the runnable after 60000 ms.
        if (CollectionUtils.isEmtpy(mData.list)) {
            return;
        }
        YidongStopData.YidongGroupItem firstGroup = mData.list.get(0);
        if (firstGroup.refresh_time > 0) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, firstGroup.refresh_time * 1000);
        }
    }

    private void refreshFirstGroup() {
        // Does nothing while a request is still in flight or when there are no groups yet.
        if (subscriber != null || mData == null || CollectionUtils.isEmtpy(mData.list)) {
            return;
        }
        YidongStopData.YidongGroupItem firstGroup = mData.list.get(0);
        // A first group without refresh_param is never refreshed on its own.
        if (firstGroup.refresh_param == null) {
            return;
        }
        OperateListener<YidongStopData> listener = new OperateListener<YidongStopData>() {
            @Override
            public void onSuccess(YidongStopData data) {
                if (!isAdded()) {
                    return;
                }
                // 没有数据 或者 第一个数据分组 不相同，直接return
                if (mData == null || CollectionUtils.isEmtpy(mData.list) || firstGroup != mData.list.get(0)) {
                    return;
                }
                if (mEventListener != null) {
                    // The listener receives the partial response, even one whose list is empty.
                    mEventListener.onGetData(data);
                }

                if (CollectionUtils.isEmtpy(data.list)) {
                    return;
                }
                // Only index 0 is replaced, with the first group of the response. Any other groups
                // in the response are ignored, and the notify also reaches convertAdapter through
                // the override.
                mData.list.remove(0);
                mData.list.add(0, data.list.get(0));
                stopAdapter.notifyDataSetChanged();
                // 再排一次定时
                scheduleRefresh();
            }

            @Override
            public void onError(String info) {
                // After an error the timer is not re-armed, so timed refreshes stop until a full
                // reload or a resume.
                showBlankToast(info);
            }
        };

        fetchYidongList(firstGroup.refresh_param, listener);
    }

    private void fetchYidongList(Map<String, String> para, final OperateListener<YidongStopData> listener) {
        subscriber = new BaseSubscriber<ResBean<YidongStopData>>(this, false) {
            @Override
            public void onEnd() {
                super.onEnd();
                // Clearing the field here is what allows refreshFirstGroup to start again.
                subscriber =null;
            }

            @Override
            public void onSuccess(ResBean<YidongStopData> response) {
                // A response that arrives after the fragment has been detached is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onSuccess(response.getData());
                }else {
                    listener.onError(response.getMsg());
                }
            }
        };
        // The request runs on the io scheduler and the callbacks run on the main thread, so mData
        // and the adapter are only changed on the UI thread.
        HttpHelper.getRetrofit().create(StockClassifyService.class).getYidongList(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_yidong_list;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        mergePara();
        // Paging is on, and auto load-more starts onLoadMore when the list nears its end.
        slParent.setEnableLoadMore(true);
        slParent.setEnableAutoLoadMore(true);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                resetRefreshData();
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // The header view sits in the floating container above the list, and updateHeader rewrites
        // its date on every scroll.
        headerHolder = new YidongStopAdapter.HeaderHolder(vgFloatHeader, mInflater);
        vgFloatHeader.addView(headerHolder.itemView);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateHeader();
            }
        });
    }

    private void updateHeader() {
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and that case is
        // skipped. Otherwise the adapter position is mapped to its group and the header shows that
        // group's date.
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        if (stopAdapter != null && firstVisibleItemPos >= 0) {
            int groupIndex = stopAdapter.getGroupIndex(firstVisibleItemPos);
            headerHolder.setData(mData.list.get(groupIndex).date);
        }
    }

    @Override
    protected Observable<ResBean<YidongStopData>> getData() {
        return HttpHelper.getRetrofit().create(StockClassifyService.class).getYidongList(mPara);
    }

    @Override
    protected int getPageCount() {
        // Each page is reported to the base class as 5 entries.
        return 5;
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
    protected void onFinishRequest() {
        super.onFinishRequest();
        slParent.finishRefresh();
        slParent.finishLoadMore();
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        // When there is no more data, the footer gesture is turned off so no further load-more is
        // tried.
        slParent.setEnableLoadMore(false);
    }

    @Override
    protected void onDataEnough() {
        super.onDataEnough();
        // The footer gesture is turned back on, for example after a reset returns a full page
        // again.
        slParent.setEnableLoadMore(true);
    }

    @Override
    protected int getDataListSize(YidongStopData data) {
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
    protected void onGetResetRefreshData(YidongStopData mData) {
        // When the response is null, mData stays null and no timer is scheduled.
        this.mData = mData;
        if (this.mData == null) {
            return;
        }

        updateTabs(this.mData.tab_list);
        updateStopGroups(this.mData.list);
        // The timer is armed only after the adapter holds the new groups.
        scheduleRefresh();

        if (mEventListener != null) {
            mEventListener.onGetData(mData);
        }
    }

    @Override
    protected void onGetLoadMoreData(YidongStopData data) {
        // An empty page is ignored. Otherwise the page is appended in place to mData.list, and the
        // adapter is given that same list.
        if (data == null || CollectionUtils.isEmtpy(data.list)) {
            return;
        }
        mData.list.addAll(data.list);
        stopAdapter.refreshData(mData.list, true);
    }

    @Override
    public Bitmap getShareBitmap(List<Bitmap> toShareBitmaps, List<Bitmap> morePartBitmap) {
        if (toShareBitmaps != null) {
            toShareBitmaps.add(ScreenShotUtils.getNewBitmap(vgTab));
        }
        // A fresh wrapper and layout manager draw the whole stop list off-screen at the list's
        // current width, below the tab bar snapshot.
        return ScreenShotUtils.shotRecycle(getContext(), toShareBitmaps, morePartBitmap, rvList.getWidth(), R.color.at_bg_1,
                new BaseLvToRVConvertAdapter(stopAdapter), new LinearLayoutManager(getContext()), null);
    }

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
                // Tapping the tab that is already selected does nothing. Any other tab merges its
                // param entries into mPara and reloads, which also cancels the first-group
                // refresh.
                TabItem item = listDatas.get(position);
                if (item.isSelected()) {
                    return;
                }
                mPara.putAll(item.param);
                resetRefreshData();
            }
        });
        llTabs.setAdapter(adapter);
    }

    private void updateStopGroups(List<YidongStopData.YidongGroupItem> data) {
        if (stopAdapter == null) {
            // Created on the first response and reused afterwards. The override forwards each
            // notify to convertAdapter, the adapter the RecyclerView actually observes.
            stopAdapter = new YidongStopAdapter(getContext(), data){
                @Override
                public void notifyDataSetChanged() {
                    super.notifyDataSetChanged();
                    convertAdapter.notifyDataSetChanged();
                }
            };
            stopAdapter.setmEventListener(new BaseGroupAdapter.SimpleEventAdapter<List<YidongStopData.YidongGroupItem>>(){

                @Override
                public void onGroupItemViewClick(View view, List<YidongStopData.YidongGroupItem> items, int groupPos, int itemPos, int clickId) {
                    // The tapped entry is found through groupPos and itemPos, and its own param
                    // decides where to navigate.
                    YidongStopData.YidongGroupItem item = items.get(groupPos);
                    ActivitySwitchCenter.switchByParam(item.list.get(itemPos).param);
                }
            });
            convertAdapter = new BaseLvToRVConvertAdapter(stopAdapter);
            rvList.setAdapter(convertAdapter);
        }else {
            stopAdapter.refreshData(data, true);
        }
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        if (param != null) {
            mPara.putAll(param);
        }
        resetRefreshData();
    }

    @Override
    public void refreshExistedFragmentOnResume() {
        refreshFirstGroup();
    }

    private void cancelRefresh() {
        // The field is cleared here directly, so refreshFirstGroup can run again right after a
        // cancel.
        if (subscriber != null) {
            subscriber.disPose();
            subscriber = null;
        }
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void resetRefreshData() {
        // Cancelling before the full reload keeps an older first-group result or timer from acting
        // on the data that is about to be replaced.
        cancelRefresh();
        super.resetRefreshData();
    }

    @Override
    public void onDestroyView() {
        cancelRefresh();
        super.onDestroyView();
    }
}
