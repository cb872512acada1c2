/*
 * Builds and drives a view of fund holdings for one stock code: fillData sets title and tips,
 * hands funds_total to a lazily created StockHoldPart1Wrap and binds funds_detail. The two
 * fund-type TextViews, the time tabs and the list's filter header all write into the shared params
 * map and call requestHolderData, whose successful response is bound again through bindDetail with
 * filter false. The filtersPending flag decides whether such a rebind rebuilds the time tabs:
 * fillData and a fund-type switch set it, and building the tabs clears it. The views are bound in
 * the constructor, so fillData can be called at any time after construction, and getView returns
 * the inflated root.
 */
package com.dalberix.dxw.fund.hold.detail.wrap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;
import com.dalberix.dxw.base.view.newchlayout.listeners.ItemClickListener;
import com.dalberix.dxw.base.view.newchlayout.listeners.NewCHChangeListener;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldTabData;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldTabPart2Data;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.gudong.bean.GudongData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockFundHoldsWrap {

    private Context context;
    private IBaseView baseView;
    /**
     * Stock code sent with every holder request and passed on to the part-one wrapper.
     */
    private String code;

    private View rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Created on the first fillData whose funds_total is not null, then reused for later data.
     */
    private StockHoldPart1Wrap part1Wrap;
    @BindView(R.id.vg_part1)
    ViewGroup vgPart1;
    @BindView(R.id.tv_outsize_fund)
    TextView tvOutsizeFund;
    @BindView(R.id.tv_inner_fund)
    TextView tvInnerFund;
    @BindView(R.id.tv_hold_desc)
    TextView tvHoldDesc;
    @BindView(R.id.v_line_hold)
    View vLineHold;
    @BindView(R.id.tl_time)
    XTabLayout tlTime;
    @BindView(R.id.v_line_time)
    View vLineTime;
    @BindView(R.id.ch_content)
    NewCHLayoutUnScroll chContent;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.vg_view_more)
    ViewGroup vgViewMore;
    @BindView(R.id.tv_view_more)
    TextView tvViewMore;


    /**
     * Query parameters shared by every request: values from tabs and filters accumulate and are
     * never cleared, except that date is removed when the fund type changes; code, is_only_funds
     * and data_type are rewritten on each request.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * True when the next bindDetail must rebuild the time tabs; it starts true so the first bind
     * builds them.
     */
    private boolean filtersPending = true;
    /**
     * Last value passed to fillData, stored even when it is null.
     */
    private FundHoldTabData data;


    /**
     * Inflates the layout with no parent and binds the annotated views into this object, so they
     * exist before any fill call.
     */
    public StockFundHoldsWrap(Context context, IBaseView view, String code) {
        this.context = context;
        this.baseView = view;
        this.code = code;
        rootView = View.inflate(context, R.layout.layout_stock_fund_hold_detail, null);
        ButterKnife.bind(this, rootView);
    }


    /**
     * A null detail leaves the whole part as it was. filter true (from fillData) forces the time
     * tabs to be rebuilt; false (after a holder request) rebuilds them only if a fund-type click
     * set filtersPending.
     */
    private void bindDetail(final FundHoldTabPart2Data detail, boolean filter) {
        if(detail == null) {
            return;
        }
        if (filter) {
            filtersPending = true;
        }
        bindFundTab(tvOutsizeFund, detail.outside_funds);
        bindFundTab(tvInnerFund, detail.inner_funds);
        tvHoldDesc.setText(SpanUtils.htmlToText(detail.hold_desc));
        // Rebuilding on every response would remove and re-add all tabs after each date or filter
        // change; clearing the flag here makes later reloads keep the existing tabs.
        if (filtersPending) {
            setupTimeTabs(detail.filters);
            filtersPending = false;
        }
        bindHolderList(detail.holder_list);

        // The view-more row is shown only when param_more is present, and its click opens the
        // target in param_more.param.
        if (detail.param_more != null) {
            vgViewMore.setVisibility(View.VISIBLE);
            tvViewMore.setText(detail.param_more.text);
            vgViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(detail.param_more.param);
                }
            });
        } else {
            vgViewMore.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the time tabs, selecting each item whose isSelected is true; a null or empty list
     * hides the bar and its divider and returns before touching the old tabs or listener.
     */
    private void setupTimeTabs(final List<TabItem> items) {
        if(items == null || items.size() == 0) {
            tlTime.setVisibility(View.GONE);
            vLineTime.setVisibility(View.GONE);
            return;
        }
        // The listener is removed first, so the tab changes made below do not reach onTabSelected
        // and trigger requests.
        tlTime.setOnTabSelectedListener(null);
        tlTime.setVisibility(View.VISIBLE);
        vLineTime.setVisibility(View.VISIBLE);
        tlTime.removeAllTabs();
        // Ends as the index of the last item marked selected, or 0 if none is; items flagged
        // false, true, true give 2.
        int selectedIdx = 0;
        for (int index = 0; index< items.size(); index++) {
            TabItem item = items.get(index);
            XTabLayout.Tab timeTab = tlTime.newTab();
            timeTab.setText(item.t);
            tlTime.addTab(timeTab, item.isSelected());
            if (item.isSelected()) {
                selectedIdx = index;
            }
        }
        final int scrollTo = selectedIdx;
        // Tab positions match indexes in items because tabs were added in list order; a selection
        // stores that item's v as date and reloads the holder data.
        final XTabLayout.OnTabSelectedListener listener = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                TabItem item = items.get(tab.getPosition());
                params.put("date", item.v);
                requestHolderData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        };
        // Runs 100 ms later: scrolls to the selected tab without animation and only then attaches
        // the listener, so until it runs tab taps do not reload anything.
        tlTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                tlTime.setScrollPosition(scrollTo, 0, false);
                tlTime.setOnTabSelectedListener(listener);
            }
        }, 100);
    }

    /**
     * Reattaches the row-click and filter listeners on each bind, then shows the list or, when it
     * is null or has no stocks, the empty text while hiding the description and its divider.
     */
    private void bindHolderList(StockListChLayoutBean holderList) {
        chContent.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(List<List<ListBean>> data, int position) {
                // A row click opens the target of the row's first cell.
                ListBean item = data.get(position).get(0);
                ActivitySwitchCenter.switchByParam(item.param);
            }
        });
        chContent.setNewCHChangeListener(new NewCHChangeListener() {
            @Override
            public void onFilterClick(String title, Map<String, String> map) {
                // Filter values overwrite same-named keys in params before the reload.
                params.putAll(map);
                requestHolderData();
            }
        });

        if(holderList == null || holderList.getStockCount() == 0) {
            chContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvHoldDesc.setVisibility(View.GONE);
            vLineHold.setVisibility(View.GONE);
        }else {
            chContent.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            tvHoldDesc.setVisibility(View.VISIBLE);
            vLineHold.setVisibility(View.VISIBLE);
            chContent.notifyDataChange(holderList);
        }
    }

    /**
     * On success the response's funds_detail is bound without forcing a tab rebuild; on failure
     * the server message is shown as a toast.
     */
    private void requestHolderData() {
        params.put("code", code);
        params.put("is_only_funds", "1");
        params.put("data_type", "2");
        HttpHelper.getInstance().getStockHolderDataNew(params, new BaseSubscriber<ResBean<GudongData>>(baseView, false){
            @Override
            public void onSuccess(ResBean<GudongData> result) {
                if(result.isSuccess()) {
                    bindDetail(result.getData().funds_holders.data.funds_detail, false);
                }else{
                    ToastUtils.showSingleToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Shows a fund-type tab with its text and selected state, bold when selected; a click switches
     * params type to the tab's v, drops date and sets filtersPending so the new response rebuilds
     * the time tabs.
     */
    private void bindFundTab(final TextView textView, final TabItem tabItem) {
        textView.setText(tabItem.t);
        textView.setSelected(tabItem.isSelected());
        textView.getPaint().setFakeBoldText(tabItem.isSelected());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected sends no request.
                if(textView.isSelected()) {
                    return;
                }
                params.remove("date");
                params.put("type", tabItem.v);
                filtersPending = true;
                requestHolderData();
            }
        });
    }

    /**
     * Entry point for a full refresh: a null argument returns after storing it and leaves every
     * view as it was.
     */
    public void fillData(FundHoldTabData data) {
        this.data = data;
        if(data == null) {
            return;
        }
        tvTitle.setText(data.title);
        tvTips.setText(this.data.tips);

        if(data.funds_total != null) {
            if(part1Wrap == null) {
                part1Wrap = new StockHoldPart1Wrap(baseView, vgPart1, code);
            }
            part1Wrap.fillData(this.data.funds_total);
        }

        bindDetail(this.data.funds_detail, true);
    }

    /**
     * Returns the root inflated in the constructor.
     */
    public View getView() {
        return rootView;
    }
}
