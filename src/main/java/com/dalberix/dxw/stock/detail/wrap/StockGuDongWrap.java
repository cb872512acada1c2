/*
 * Fetches shareholder data for one stock code and rebuilds a LinearLayout with one section per
 * block present in the response, followed by a data disclaimer. refresh calls loadData, whose
 * subscriber passes a successful response to fillContent and notifies finishListener when the
 * request ends. queryParams holds the code and the selected filter. The filter is restored from
 * SPUtils at construction, and picking a filter tab item updates it, saves it and refreshes again.
 * Section wraps are created on first use and reused on later fills.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.common.widget.DxwDataDisclaimer;
import com.dalberix.dxw.fund.hold.detail.wrap.StockFundHoldsWrap;
import com.dalberix.dxw.stock.detail.gudong.StockLiftTimeWrap;
import com.dalberix.dxw.stock.detail.gudong.StockShareChangesWrap;
import com.dalberix.dxw.stock.detail.gudong.StockShareHolderDetailWrap;
import com.dalberix.dxw.stock.detail.gudong.StockShareHolderWrap;
import com.dalberix.dxw.stock.detail.gudong.StockShareSummaryWrap;
import com.dalberix.dxw.stock.detail.gudong.StockShareTabWrap;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockGuDongWrap {

    private IBaseView baseView;
    private LinearLayout container;
    private String stockCode;
    /**
     * 数据加载完成
     */
    private BaseWrap.onDataFinish finishListener;
    private Context context;

    private StockShareTabWrap tabWrap;
    private StockShareSummaryWrap summaryWrap;
    private StockLiftTimeWrap liftTimeWrap;
    private StockShareChangesWrap changesWrap;
    private StockShareHolderWrap holderWrap;
    private StockShareHolderDetailWrap holderDetailWrap;
    private StockFundHoldsWrap fundHoldsWrap;

    private GudongData gudongData;
    /**
     * Shared by every request; the filter tab handler changes filter_type in this map before
     * reloading.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public StockGuDongWrap(IBaseView baseView, LinearLayout lltContainer, String code, BaseWrap.onDataFinish finishListener) {
        this.baseView = baseView;
        this.container = lltContainer;
        this.stockCode = code;
        this.finishListener = finishListener;
        this.context = lltContainer.getContext();
        queryParams.put("code", stockCode);
        // The stored filter defaults to an empty string when none has been saved.
        queryParams.put("filter_type", SPUtils.getString(context, "KeyRecordTabValue", ""));
    }

    private void fillContent(GudongData gudong) {
        this.gudongData = gudong;
        // Old views are removed before the null check, so a null response leaves the container
        // empty, without even the disclaimer.
        container.removeAllViews();

        if (gudongData == null) {
            return;
        }

        List<RankedView> allViews = new ArrayList<RankedView>();

        boolean needSetMargin = false;

        // 筛选 tab
        if (gudongData.filter_type != null && gudongData.filter_type.size() > 0) {
            if (tabWrap == null) {
                tabWrap = new StockShareTabWrap(context, container);
            }
            tabWrap.fillData(gudongData.filter_type, new BaseRVAdapter.BaseOnItemClickListener<TabItem>() {
                @Override
                public void onItemClick(View view, int position, TabItem item) {
                    // Picking the item that is already selected does nothing. Another item is
                    // written to queryParams and to SPUtils, so a later construction restores it,
                    // and then the data is reloaded.
                    if (!item.isSelected()) {
                        queryParams.put("filter_type", item.getValue());
                        SPUtils.putString(context, "KeyRecordTabValue", item.getValue());
                        refresh();
                    }

                }
            });
            RankedView rankedView = new RankedView();
            rankedView.rank = -1;
            rankedView.view = tabWrap.getView();
            allViews.add(rankedView);
            needSetMargin = true;
        }

        // 股本结构
        if (gudongData.total_info != null) {
            // Each section is added only when its block is present, and its place in the order
            // comes from that block's rank field.
            if (summaryWrap == null) {
                summaryWrap = new StockShareSummaryWrap(context, container);
            }
            summaryWrap.fillData(gudongData.total_info.data);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.total_info.rank;
            rankedView.view = summaryWrap.getView();
            allViews.add(rankedView);
        }

        // 限售解禁
        if (gudongData.lifting_time != null) {
            if (liftTimeWrap == null) {
                liftTimeWrap = new StockLiftTimeWrap(context);
            }
            liftTimeWrap.fillData(gudongData.lifting_time.data);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.lifting_time.rank;
            rankedView.view = liftTimeWrap.getView();
            allViews.add(rankedView);
        }

        // 股本变动
        if (gudongData.history_guben != null) {
            if (changesWrap == null) {
                changesWrap = new StockShareChangesWrap(context);
            }
            changesWrap.fillData(gudongData.history_guben.data);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.history_guben.rank;
            rankedView.view = changesWrap.getView();
            allViews.add(rankedView);
        }

        // 股东
        if (gudongData.gudong_holders != null) {
            if (holderWrap == null) {
                holderWrap = new StockShareHolderWrap(context);
            }
            holderWrap.fillData(gudongData.gudong_holders.data);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.gudong_holders.rank;
            rankedView.view = holderWrap.getView();
            allViews.add(rankedView);
        }

        // 持仓明细
        if (gudongData.position_detail != null) {
            if (holderDetailWrap == null) {
                holderDetailWrap = new StockShareHolderDetailWrap(context, baseView, stockCode);
            }
            holderDetailWrap.fillData(gudongData.position_detail.data, true);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.position_detail.rank;
            rankedView.view = holderDetailWrap.getView();
            allViews.add(rankedView);
        }

        // 基金明细
        if (gudongData.funds_holders != null) {
            if (fundHoldsWrap == null) {
                fundHoldsWrap = new StockFundHoldsWrap(context, baseView, stockCode);
            }
            fundHoldsWrap.fillData(gudongData.funds_holders.data);
            RankedView rankedView = new RankedView();
            rankedView.rank = gudongData.funds_holders.rank;
            rankedView.view = fundHoldsWrap.getView();
            allViews.add(rankedView);
        }

        // The order comes from RankedView.compareTo, defined at the end of this class.
        Collections.sort(allViews);

        for (int i=0; i< allViews.size(); i++) {
            ViewGroup.LayoutParams linearLayoutParams = allViews.get(i).view.getLayoutParams();
            LinearLayout.LayoutParams layoutParams;
            // Reuses the view's existing LinearLayout params when it has them; that is why
            // topMargin is reset to 0 below, since a reused view keeps the margin from a previous
            // fill.
            if(linearLayoutParams instanceof LinearLayout.LayoutParams) {
                layoutParams= (LinearLayout.LayoutParams) linearLayoutParams;
            }else{
                layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.topMargin = 0;
            // With a filter bar, the first two views get no top margin and the rest get 10dp;
            // without one, only the first view gets none. Example: a tab bar plus three sections
            // gives margins of 0, 0, 10 and 10 dp.
            if (needSetMargin) {
                if (i > 1) {
                    layoutParams.topMargin = ScreenUtils.dip2px(context, 10);
                }
            } else if (i != 0) {
                layoutParams.topMargin = ScreenUtils.dip2px(context, 10);
            }
            container.addView(allViews.get(i).view, layoutParams);
        }

        // A new disclaimer is created on each fill and added last, after the sorted sections.
        DxwDataDisclaimer disclaimer = new DxwDataDisclaimer(context);
        int padding = ScreenUtils.dip2px(context, 10);
        disclaimer.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(disclaimer, layoutParams);
    }

    private void loadData() {
        HttpHelper.getInstance().getStockHolderDataNew(
                queryParams,
                new BaseSubscriber<ResBean<GudongData>>(baseView, false) {
                    @Override
                    public void onEnd() {
                        // finishListener is called here whether or not the response reported
                        // success.
                        super.onEnd();
                        if (finishListener != null) {
                            finishListener.onDataLoadFinish();
                        }
                    }
                    @Override
                    public void onSuccess(ResBean<GudongData> data) {
                        // A failed response only shows its message as a toast, and the previously
                        // filled content stays as it was.
                        if (!data.isSuccess()) {
                            ToastUtils.showSingleToast(data.getMsg());
                            return;
                        }
                        fillContent(data.getData());
                    }
                });
    }

    public void hideView() {
        container.setVisibility(View.GONE);
    }

    public void refresh() {
        loadData();
    }

    public void showView() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * compareTo returns -1 when the other view's rank is larger and 0 in every other case; it
     * never returns 1.
     */
    private class RankedView implements Comparable {
        public int rank;
        public View view;

        @Override
        public int compareTo(Object o) {
            RankedView rankedView = (RankedView) o;
            if (rankedView.rank > rank) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
