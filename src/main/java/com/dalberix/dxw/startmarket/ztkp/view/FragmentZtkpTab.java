package com.dalberix.dxw.startmarket.ztkp.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.event.commonkeysort.CommonKeySortEvent;
import com.dalberix.dxw.base.view.newchlayout.wrap.StockListRvWrap;
import com.dalberix.dxw.startmarket.ztkp.bean.ZtkpBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.commonkeysort.CommonKeySortActivity;
import com.squareup.otto.Subscribe;

import java.util.Map;

public class FragmentZtkpTab extends BasePaperChildFragment<ZtkpBean> {

    public static final String PARA_TYPE = "type";
    @BindView(R.id.rv_list)
    RecyclerView rvContent;
    @BindView(R.id.vg_float_header)
    ViewGroup vgFloatHeader;

    private StockListRvWrap stockListWrap;

    /**
     * Uses the Looper of the thread that constructs the fragment.
     */
    private Handler refreshHandler = new Handler();
    // Periodically reloads the list while the tab is visible and in the foreground
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable does not repost itself. The next cycle is scheduled by
            // onGetResetRefreshData when the reload returns.
            if (isFragmentUIVisibleState() && isForeground()) {
                resetRefreshData();
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_ztkp_tab;
    }

    @Override
    protected void buildContentView(View rootView, Bundle savedInstanceState) {
        super.buildContentView(rootView, savedInstanceState);

        stockListWrap = new StockListRvWrap(mContext, rvContent, vgFloatHeader);
        stockListWrap.setmEventListener(new StockListRvWrap.EventSimpleAdapter() {
            @Override
            public void headerFilterClick(String typeFilter) {
                CommonKeySortActivity.actionStartWithPageId(mContext, typeFilter, mTabName);
            }

            @Override
            public void onFilterClick(String filterSelectedType, Map<String, String> filterSelectedOption) {
                // Filter options are merged into mPara, overwriting matching keys and keeping all
                // others.
                mPara.putAll(filterSelectedOption);
                resetRefreshData();
            }
        });
    }

    @Subscribe
    public void commonHeadSort(CommonKeySortEvent event) {
        // Only sort events tagged with this fragment's toString() apply. Other tabs ignore them.
        if (toString().equals(event.getTag())) {
            resetRefreshData();
        }
    }

    @Override
    protected String getTabKey() {
        return PARA_TYPE;
    }

    @Override
    public void manualRefresh(Map<String, String> para) {
        super.manualRefresh(para);
        stockListWrap.scrollToPosition(0);
    }

    @Override
    protected int getDataListSize(ZtkpBean data) {
        if (data != null) {
            StockListChLayoutBean stockList = data.stockList;
            if (stockList != null) {
                return stockList.getStockCount();
            }
        }

        return 0;
    }

    @Override
    protected void onGetLoadMoreData(ZtkpBean data) {
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);

        // Params are merged, never replaced. A null para keeps the current ones, so a picked "day"
        // stays for later loads.
        if (para != null) {
            mPara.putAll(para);
        }

        if (mData == null) {
            resetRefreshData();
        } else {
            resetRefreshData();
        }
    }

    @Override
    protected void onGetResetRefreshData(ZtkpBean data) {
        mData = data;
        stockListWrap.setRefreshData(data.stockList);
        // Any pending cycle is removed first, so at most one is queued. refresh_time is in
        // seconds: 30 gives 30000 ms. Zero or less stops auto refresh.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (data.refresh_time > 0) {
            refreshHandler.postDelayed(refreshRunnable, data.refresh_time * 1000);
        }
    }

    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }
}
