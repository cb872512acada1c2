/*
 * Base for full-screen fund lists shown in a sortable table with pull refresh and paged loading.
 * Every applied response, whether from a reset, a page load or an auto refresh, pushes the list to
 * chContent. It also restarts a single timer that fetches all data again after refresh_time
 * seconds, but only while the fragment is visible and in the foreground. Subclasses supply the
 * request and may open sort settings from onPageSetting. Filter changes merge into mPara and
 * reload.
 */
package com.dalberix.dxw.fund.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;
import com.dalberix.dxw.base.view.newchlayout.listeners.HeaderFilterClick;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.community.home.FragmentBaseRefreshLoadMore;
import com.dalberix.dxw.fund.bean.FundListData;
import com.dalberix.dxw.stock.bean.ListBean;

import java.util.List;
import java.util.Map;

public abstract class FragmentFundList<T extends FundListData> extends FragmentBaseRefreshLoadMore<T> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.ch_content)
    NewChLayoutWithDisclaimer chContent;

    /**
     * The Handler is tied to the looper of the thread that creates the fragment, and only one
     * refreshTask is kept pending at a time.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // A tick that finds the page hidden or in the background does nothing and posts no
            // next tick. Polling resumes only when data is applied again, for example by the
            // refresh on resume.
            if(isFragmentUIVisibleState() && isForeground()) {
                autoRefreshAllData();
            }
        }
    };

    private void applyListData(FundListData data) {
        chContent.notifyDataChange(data.list);
        // Removing the old task first keeps a single task pending. Example: a refresh_time of 5
        // posts a reload in 5000 ms, while 0 or less leaves polling off.
        handler.removeCallbacks(refreshTask);
        if (data.refresh_time > 0) {
            handler.postDelayed(refreshTask, data.refresh_time * 1000);
        }
    }

    @Override
    protected void buildContentView(View mRootView, Bundle savedInstanceState) {
        vgTitle.setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        chContent.setHeaderSortListener(new HeaderFilterClick() {
            @Override
            public void headerFilterClick(String code) {
                onPageSetting(code);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String pageid, Map<String, String> paramsLayout) {
                mPara.putAll(paramsLayout);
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
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> listHeader, int itemIndex) {
                ActivitySwitchCenter.switchToStockDetail(listHeader, itemIndex);
            }
        });
        chContent.setShowFloatHeader(true);
        chContent.setPullRefreshEnable(true);
        chContent.setPullLoadEnable(true);
        chContent.setAutoLoadEnable(true);
    }

    @Override
    public void onDestroyView() {
        // Dropping the pending task stops a reload from firing after the view is gone.
        handler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    protected String getTitle() {
        return "";
    }

    /**
     * isAutoLoadData returns false, so the first load is started here instead.
     */
    @Override
    protected void initViewData() {
        super.initViewData();
        resetRefreshData();
    }

    @Override
    protected boolean isAutoLoadData() {
        return false;
    }

    /**
     * Turns load more off after the last page; onStartRequst turns it back on for the next
     * request.
     */
    @Override
    protected void onDataNoMore() {
        super.onDataNoMore();
        chContent.setPullLoadEnable(false);
    }

    @Override
    protected void onFinishRequest() {
        super.onFinishRequest();
        chContent.stopRefreshAndLoadMore();
    }

    protected void onPageSetting(String code) {

    }

    @Override
    protected void onStartRequst() {
        super.onStartRequst();
        chContent.setPullLoadEnable(true);
    }

    @Override
    public void refreshExistedFragment(Map<String, String> para) {
        super.refreshExistedFragment(para);
        resetRefreshData();
    }

    /**
     * 每次切换到前台时，自动刷新数据
     */
    @Override
    public void refreshExistedFragmentOnResume() {
        // Existing data is refreshed in full; without data, a normal reset load runs instead.
        if(mData != null) {
            autoRefreshAllData();
        } else {
            resetRefreshData();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_fund_list;
    }

    @Override
    protected boolean supportPageCount() {
        return true;
    }

    /**
     * Reports the number of rows in a response, or 0 when the response or its list is null.
     */
    @Override
    protected int getDataListSize(FundListData data) {
        if (data != null && data.list != null) {
            return data.list.getStockCount();
        }
        return 0;
    }

    @Override
    protected void onAutoRefreshAllData(T data) {
        super.onAutoRefreshAllData(data);
        mData = data;
        applyListData(mData);
    }

    @Override
    protected void onGetLoadMoreData(FundListData data) {
        // A page is appended to the rows already in mData, and the whole list is pushed again,
        // which also restarts the timer. A null page changes nothing.
        if (data != null && data.list != null) {
            mData.list.list.addAll(data.list.list);
            applyListData(mData);
        }
    }

    @Override
    protected void onGetResetRefreshData(T data) {
        mData = data;
        applyListData(mData);
    }
}
