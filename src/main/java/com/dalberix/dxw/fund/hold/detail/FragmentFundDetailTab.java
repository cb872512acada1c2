/*
 * Shows one tab's fund holding list in a NewChLayoutWithDisclaimer and connects its
 * pull-to-refresh, load-more, row click and filter callbacks to the paging flow of
 * BasePaperChildFragment. A refresh replaces mData and redraws the layout, while a load-more
 * result is appended to mData.list.list and then redrawn. Filter choices and parameters from
 * refreshExistedFragment are merged into mPara before a reload, so later requests carry them.
 */
package com.dalberix.dxw.fund.hold.detail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BasePaperChildFragment;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldData;
import com.dalberix.dxw.stock.bean.ListBean;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

public class FragmentFundDetailTab extends BasePaperChildFragment<FundHoldData> {

    @BindView(R.id.ch_content)
    NewChLayoutWithDisclaimer chContent;
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_ch_layout;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        super.buildContentView(contentView, savedInstanceState);
        // Load-more starts enabled; onDataNoMore turns it off, and onStartRequst turns it back on.
        chContent.setPullLoadEnable(true);
        chContent.setAutoLoadEnable(true);
        chContent.setShowFloatHeader(true);
        chContent.setRefreshListener(new NewCHLayout.NewCHLayoutReFreshListener() {
            @Override
            public void onLoadMore() {
                KLog.i("FragmentFundDetailTab", "");
                loadMoreData();
            }

            @Override
            public void onRefresh() {
                resetRefreshData();
            }
        });
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> mData, int position) {
                // Uses the param of the first cell in the clicked row, so each row needs at least
                // one cell.
                ActivitySwitchCenter.switchByParam(mData.get(position).get(0).param);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String key, Map<String, String> para) {
                // Filter values overwrite any mPara entries with the same keys, and then the list
                // reloads from the start.
                mPara.putAll(para);
                resetRefreshData();
            }
        });
    }

    @Override
    protected String getTabKey() {
        return "type";
    }

    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        chContent.setPullLoadEnable(false);
    }

    @Override
    public void onFinishRequest() {
        super.onFinishRequest();
        // Stops the layout's refresh and load-more indicators once the base class reports that the
        // request has finished.
        chContent.stopRefreshAndLoadMore();
    }
    @Override
    public void onStartRequst() {
        super.onStartRequst();
        chContent.setPullLoadEnable(true);
    }
    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        // A null para still triggers the reload, with mPara left unchanged.
        if(para != null) {
            mPara.putAll(para);
        }
        resetRefreshData();
    }

    @Override
    protected boolean supportPageCount() {
        return super.supportPageCount();
    }

    @Override
    protected int getDataListSize(FundHoldData mData) {
        // The size comes from getStockCount(); a null response or a null list counts as zero rows.
        if(mData != null && mData.list != null) {
            return mData.list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onGetLoadMoreData(FundHoldData data) {
        // Empty or missing pages are ignored; otherwise their rows are appended to the current
        // mData.list, which a refresh must already have set.
        if(data != null && data.list != null && data.list.getStockCount() != 0) {
            mData.list.list.addAll(data.list.list);
            chContent.notifyDataChange(mData.list);
        }
    }

    @Override
    protected void onGetResetRefreshData(FundHoldData data) {
        // Replaces the whole data object instead of merging it, so any pages added by load-more
        // are dropped.
        mData = data;
        chContent.notifyDataChange(mData.list);
    }
}
