/*
 * Shows FupanData as a pull-to-refresh grid in a RecyclerView and polls it again on a timer. Both
 * reset loads and auto-refresh results go through showData. On the first call showData stores and
 * processes the data and builds the adapter with the subclass's getAdpter. Later calls pass the
 * new data to updateAdpterData. Each showData call also schedules autoRefreshRunnable after
 * refresh_time seconds, so polling runs as a chain of one-shot posts. Load-more is switched off.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.recycleview.GroupGridLayoutManager;
import com.dalberix.dxw.main.fragment4.bean.FupanData;
import com.dalberix.library.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

public abstract class FragmentFupanTab extends FragmentFupanTabBase {

    /**
     * Column count used by the subclasses for both the adapter and GroupGridLayoutManager.
     */
    protected static final int sColumn = 3;

    @BindView(R.id.sl_parent)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    protected int mGroupWidth;
    /**
     * Created in buildContentView; subclasses push group position info into it after every data
     * change.
     */
    protected GroupGridLayoutManager mGridLayoutManager;
    /**
     * Stays null until the first showData. Its null check decides whether to build a new adapter
     * or update the existing one, and it is also what the share screenshot renders.
     */
    private RecyclerView.Adapter shareAdapter;

    private Handler refreshHandler = new Handler();
    /**
     * When the fragment is hidden or in the background, nothing loads, so nothing is rescheduled
     * and polling stops until another load reaches showData.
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
    protected void onAutoRefreshAllData(FupanData data) {
        super.onAutoRefreshAllData(data);
        // Assumes mData is already set. A result for another day replaces everything (refreshAll
        // false). A same-day result passes true so subclasses keep fold and scroll state.
        if (!data.day.equals(mData.day)) {
            showData(data, false);
        } else {
            showData(data, true);
        }
    }

    @Override
    protected void onGetResetRefreshData(@NonNull FupanData data) {
        showData(data, false);
    }

    @Override
    protected void onGetLoadMoreData(FupanData data) {
        //not use
    }


    @Override
    protected int getDataListSize(FupanData data) {
        return 0;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> param) {
        super.refreshExistedFragment(param);
        // With no data yet, any params are merged and a full reset load runs. With data already
        // shown, only a non-empty param map forces a reset; an empty or null map triggers just an
        // auto refresh.
        if (mData == null) {
            if (param != null) {
                mPara.putAll(param);
            }
            resetRefreshData();
        } else {
            if (param != null && param.size() > 0) {
                mPara.putAll(param);
                resetRefreshData();
            } else {
                autoRefreshAllData();
            }
        }
    }

    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        slParent.setEnableLoadMore(false);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetRefreshData();
            }
        });
        mGridLayoutManager = new GroupGridLayoutManager();
        rvContent.setLayoutManager(mGridLayoutManager);
        rvContent.setClipToPadding(false);
        rvContent.setClipChildren(false);
        // An 85dp group width converted to pixels, which subclasses hand to the layout manager.
        mGroupWidth = ScreenUtils.dip2px(getContext(), 85);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_base_rv_list;
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Ends the pull-to-refresh animation once a request finishes.
        slParent.finishRefresh();
    }

    private void showData(FupanData data, boolean refreshAll) {
        mData = data;

        mData.process();

        if (shareAdapter == null) {
            shareAdapter = getAdpter(mData);
            rvContent.setAdapter(shareAdapter);
        } else {
            updateAdpterData(mData, refreshAll);
        }
        //自动刷新
        refreshHandler.removeCallbacks(autoRefreshRunnable);
        if (mData.refresh_time > 0) {
            refreshHandler.postDelayed(autoRefreshRunnable, mData.refresh_time * 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending poll so it cannot run after the views are gone.
        refreshHandler.removeCallbacks(autoRefreshRunnable);
        super.onDestroyView();
    }

    @Override
    protected boolean supportPageCount() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getShareRecycleViewAdapter() {
        return shareAdapter;
    }

    protected abstract RecyclerView.Adapter getAdpter(FupanData data);
    protected abstract void updateAdpterData(FupanData data, boolean refreshAll);


    @Override
    protected String getTabKey() {
        // The tab key is the filter_type constant.
        return PARA_TYPE;
    }

    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacks(autoRefreshRunnable);
        super.onDestroy();
    }
}
