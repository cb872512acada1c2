/*
 * Pages through history data: requestData adds page and pagecount to mPara and fetches on an IO
 * thread, and fillData merges the answer into groupList on the main thread. groupList is shared by
 * FupanStockGroupAdapter, its RecyclerView wrapper and the stock-detail switch, so each change is
 * followed by refreshing both adapters. Pull-down asks for page 1, pull-up for page + 1; paying
 * reloads page 1.
 */
package com.dalberix.dxw.main.fragment4;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.ui.adapter.BaseLvToRVConvertAdapter;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutUtil;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.main.fragment4.adapter.FupanStockGroupAdapter;
import com.dalberix.dxw.main.fragment4.bean.FupanDabanGroupItem;
import com.dalberix.dxw.main.fragment4.bean.ZtfpHistoryData;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.ResBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 涨停复盘历史数据（/ztfp/lssj）：按日分组的板块与个股列表，下拉刷新、上拉按页加载；
 * 未订阅的分组显示订阅按钮，支付成功后重新加载。
 */
public class FupanBkHistoryActivity extends BaseActivity implements FupanStockGroupAdapter.Event {
    /**
     * Sent as pagecount; an answer shorter than this turns off load-more.
     */
    private static final int PAGE_COUNT = 20;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.sl_fupan_history)
    SmartRefreshLayout slParent;
    @BindView(R.id.rv_fupan_history)
    RecyclerView rvContent;

    private FupanStockGroupAdapter groupAdapter;
    private BaseLvToRVConvertAdapter convertAdapter;
    private final List<FupanDabanGroupItem> groupList = new ArrayList<>();
    /**
     * Last page that was filled; it is not moved by an unsuccessful answer, so the next load-more
     * asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_fupan_bk_history;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {

            }
        });

        groupAdapter = new FupanStockGroupAdapter(mContext, groupList);
        groupAdapter.setmEventListener(this);
        groupAdapter.setmShowRelativeContent(true);
        // The list-style group adapter is wrapped for the RecyclerView, so notifyDataSetChanged
        // must go to this wrapper for rows to redraw.
        convertAdapter = new BaseLvToRVConvertAdapter<>(groupAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(convertAdapter);

        // On from the start; fillData switches it off after a short page.
        slParent.setEnableLoadMore(true);
        slParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(1);
            }
        });
        slParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(page + 1);
            }
        });
    }

    @Override
    protected void initViewData() {
        requestData(1);
    }

    @Override
    public String getPVUrl() {
        return "/ztfp/lssj";
    }

    private void requestData(final int requestPage) {
        // mPara belongs to the activity, so these keys stay in it and are overwritten by each
        // call.
        mPara.put("page", "" + requestPage);
        mPara.put("pagecount", "" + PAGE_COUNT);
        HttpHelper.getInstance().getFupanHistoryData(mPara)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean<ZtfpHistoryData>>(this, requestPage == 1) {
                    @Override
                    public void onSuccess(ResBean<ZtfpHistoryData> res) {
                        if (!res.isSuccess()) {
                            showBlankToast(res.getMsg());
                            return;
                        }
                        fillData(res.getData(), requestPage);
                    }

                    @Override
                    public void onEnd() {
                        // Both are finished because either gesture may have started this request.
                        slParent.finishRefresh();
                        slParent.finishLoadMore();
                    }
                });
    }

    /**
     * Page 1 replaces the list, later pages are appended; a short page ends loading more.
     */
    private void fillData(ZtfpHistoryData data, int requestPage) {
        // A null payload is treated as an empty list: page 1 still clears the rows and load-more
        // is turned off.
        List<FupanDabanGroupItem> list = data == null ? null : data.list;
        if (data != null && data.title != null) {
            titleBar.setCenterText(data.title);
        }
        if (requestPage == 1) {
            // Clearing only once the answer is in keeps the old rows visible while a refresh runs.
            groupList.clear();
        }
        if (list != null) {
            groupList.addAll(list);
        }
        page = requestPage;
        // With PAGE_COUNT 20, a page of 20 keeps load-more on; a page of 13 or a null list turns
        // it off.
        slParent.setEnableLoadMore(list != null && list.size() >= PAGE_COUNT);
        groupAdapter.refreshData(groupList, false);
        convertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPay(PayBoxData data) {
        showPayOptionDialog(data.id, new PayWrap.PayEvent() {
            @Override
            public void paySuccess(PaySuccessTips tips) {
                super.paySuccess(tips);
                // Reloading page 1 drops any later pages already loaded.
                requestData(1);
            }
        });
    }

    @Override
    public void onItemClick(View view, StockListChLayoutBean indexListBean, int position, int index) {
        // The whole groupList is passed along with the tapped block and its position.
        ActivitySwitchCenter.switchToStockDetail(groupList, indexListBean, position);
    }

    @Override
    public void onFilterClick(StockListChLayoutBean indexListBean, Map<String, String> filterData) {
        // The sort works on indexListBean, an entry of groupList, so only the wrapper needs
        // notifying.
        NewChLayoutUtil.internalSorted(indexListBean, filterData);
        convertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageFiledSettingClick(String field) {

    }
}
