/*
 * Binds the market-data section of a stock detail screen. setContentView locates the child views
 * and inserts a new web view into the brief-info container. fillPankouData then fills every
 * sub-section from one StockDapanBean, showing each section only when its data is present and
 * hiding it otherwise. The rongzi sub-wrap and the two related-list wraps are built on the first
 * fill that has data and are reused on later fills, and the stored event listener is handed to the
 * rongzi wrap on each fill. setContentView must run before fillPankouData, because every view
 * field is null until bindViews runs.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.main.fragment4.bean.BlockListItemInfo;
import com.dalberix.dxw.startmarket.markettreasure.ReportUtils;
import com.dalberix.dxw.startmarket.markettreasure.adapter.StareItemAdapter;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.dxw.stock.adapter.PanKouDataAdapter;
import com.dalberix.dxw.stock.bean.CashflowInfoBean;
import com.dalberix.dxw.stock.bean.PankouInfoBean;
import com.dalberix.dxw.stock.block.RelativeBlockActivity;
import com.dalberix.dxw.stock.detail.adapter.BlockSimpleItemAdapter;
import com.dalberix.dxw.stock.detail.adapter.CashGridItemAdapter;
import com.dalberix.dxw.stock.detail.adapter.TodayCashFlowAdapter;
import com.dalberix.dxw.stock.detail.bean.CashflowData;
import com.dalberix.dxw.stock.detail.bean.RelativeBkData;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockPankouAndF10Wrap {
    private View contentView;
    private BaseActivity context;
    private String stockCode = "";
    private String stockName = "";
    /**
     * Handed to the rongzi wrap during fillPankouData, so a listener set after a fill only reaches
     * that wrap on the next fill that carries rongzi data.
     */
    private Event eventListener;

    public QcgWebView mWebView;
    public LinearLayout llBriefInfo;

    public GridView gvHistoryCash;

    public ViewGroup vgStareMarket;
    public ListView lvStareMarket;
    public TextView tvMarketMore;

    public ViewGroup vgCashToday;
    public LinearLayout llTodayCash;

    public ViewGroup vgCashHistory;

    public LinearLayout llDaPan;

    public LinearLayout bpDataLayout;
    public GridView bpDataGv;

    public LinearLayout bpRelatedLayout;
    public TextView tvRelatedTitle;
    public LinearLayout bpRelatedLl;
    public TextView tvRelativeAnalysic;
    public Handler handler = new Handler();

    private View rongziLayout;
    /**
     * Built on the first fill with non-null rongzi_data and then kept, so later fills feed new
     * data into the same bound views instead of binding them again.
     */
    private StockPankouRongziWrap rongziWrap;

    private ViewGroup relativeEtfGroup;
    /**
     * Each list wrap is created once and its root view is added to its group once; later fills
     * only rebind data, so the group never gains duplicate children.
     */
    private RelativeStockWrap2 etfListWrap;
    private ViewGroup relativeIndexGroup;
    private RelativeStockWrap2 indexListWrap;

    /**
     * Each run creates a new web view from the current context and adds it to llBriefInfo, so
     * every setContentView call with a non-null view adds one more web view.
     */
    private void bindViews(View view) {
        if (view == null) {
            return;
        }
        llBriefInfo = (LinearLayout) view.findViewById(R.id.ll_brief_info);
        mWebView = new QcgWebView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llBriefInfo.addView(mWebView, lp);
        mWebView.setVisibility(View.VISIBLE);

        llDaPan = (LinearLayout) view.findViewById(R.id.ll_dapan);

        bpRelatedLayout = (LinearLayout) view.findViewById(R.id.layout_related_pankou);
        // The related-block section starts hidden and is shown only when fillPankouData finds
        // related entries.
        bpRelatedLayout.setVisibility(View.GONE);
        bpRelatedLl = (LinearLayout) view.findViewById(R.id.ll_pankou_releated);
        bpRelatedLl.setFocusable(false);
        tvRelatedTitle = (TextView) view.findViewById(R.id.tv_relative_title);
        tvRelativeAnalysic = (TextView) view.findViewById(R.id.tv_relative_analysic);

        vgStareMarket = (ViewGroup) view.findViewById(R.id.vg_stare_market);
        lvStareMarket = (ListView) view.findViewById(R.id.lv_stare_market);
        tvMarketMore = (TextView) view.findViewById(R.id.tv_market_more);

        vgCashToday = (ViewGroup) view.findViewById(R.id.vg_cash_today);
        llTodayCash = (LinearLayout) view.findViewById(R.id.ll_today_cash_flow);

        vgCashHistory = (ViewGroup) view.findViewById(R.id.vg_cash_history);
        gvHistoryCash = (GridView) view.findViewById(R.id.gv_history_cash);

        bpDataLayout = (LinearLayout) view.findViewById(R.id.layout_data_pankou);
        bpDataGv = (GridView) view.findViewById(R.id.gv_item_pankou_data);
        bpDataGv.setFocusable(false);

        rongziLayout = view.findViewById(R.id.vg_rongzi);

        relativeEtfGroup = (ViewGroup) view.findViewById(R.id.vg_relative_etf);
        relativeIndexGroup = (ViewGroup) view.findViewById(R.id.vg_relative_index);
    }

    /**
     * Only stores the arguments; no views exist until setContentView is called.
     */
    public StockPankouAndF10Wrap(BaseActivity context, String code, String name) {
        this.context = context;
        stockCode = code;
        stockName = name;
    }

    /**
     * Expects a non-null bean and bound views. Every section follows the same pattern: if it has
     * data, show it and rebuild its content, otherwise set it to GONE, so a refill with less data
     * hides stale sections.
     */
    public void fillPankouData(final StockDapanBean bean) {
        BaseHolderAdapter<MarketTreasureItem, ?> adapter = new StareItemAdapter(context, bean.dingpan_list);
        adapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<MarketTreasureItem>() {

            @Override
            public void onItemClick(View view, int position, MarketTreasureItem item) {
                ReportUtils.reportLocatinEv(context, item);
                if (item.isHide()) {
                    ActivitySwitchCenter.switchByUrl("/dpbvip");
                } else {
                    if (item.isJhjj()) { //集合竞价股票列表弹层
                        DialogUtils.showJhjjDialog(context, item.day, item.code);
                        return;
                    }

                    ActivitySwitchCenter.switchByParam(item.chart_param);
                }
            }
        });
        lvStareMarket.setAdapter(adapter);
        ViewUtils.setNonFoucsable(lvStareMarket);
        // The "more" link opens the yidong route with this wrap's stock name and code as the
        // parameters.
        tvMarketMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> param = new HashMap<>();
                param.put("stock_name", stockName);
                param.put("stock_code", stockCode);
                ActivitySwitchCenter.switchAllActivityByTag("/stock/yidong", param);
            }
        });

        // Columns split the screen width minus 15dp of padding on each side. For example, on a
        // 1080px screen where dip2px(15) gives 45, the result is 1080 - 90 = 990, and integer
        // division gives 247px per column.
        int screenW = ScreenUtils.getScreenW(context) - ScreenUtils.dip2px(context,15.0F)*2;
        int columnWidth = screenW / 4;

        RelativeBkData bkData = bean.related_bk;
        if (bkData != null && bkData.list != null && bkData.list.size() > 0) {
            bpRelatedLayout.setVisibility(View.VISIBLE);
            // The container is cleared first so that a refill replaces the block views instead of
            // appending to them.
            bpRelatedLl.removeAllViews();
            int count = bean.related_bk.list.size();
            // At most four blocks are shown: six entries give four views, and two entries give
            // two.
            int max = 4;
            if (max > count) {
                max = count;
            }
            // The total is added to the title only when more blocks exist than are shown. For
            // example, a total of 10 with 4 shown gives "(10)". Otherwise the title keeps whatever
            // text it already had.
            if (max < bean.related_bk.total) {
                tvRelatedTitle.setText("相关板块(" + bean.related_bk.total + ")");
            }
            BaseHolderAdapter<BlockListItemInfo, ?> bkItemAdapter = new BlockSimpleItemAdapter(context, bean.related_bk.list);
            for (int i = 0; i < max; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Item views come straight from the adapter with a null parent and get a fixed
                // column width. The adapter is never attached to an AdapterView here.
                View view = bkItemAdapter.getView(i, null, null);
                bpRelatedLl.addView(view, lp);
            }

            bkItemAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<BlockListItemInfo>() {
                @Override
                public void onItemClick(View view, int position, BlockListItemInfo item) {
                    // A block without a param is ignored on click.
                    Param p = item.param;
                    if (p == null) {
                        return;
                    }
                    ActivitySwitchCenter.switchByParam(p.type, p.url, p.param);
                }
            });

            tvRelativeAnalysic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("code", stockCode);
                    ActivitySwitchCenter.activitySwitchWithMap(RelativeBlockActivity.class, param);
                }
            });
        } else {
            bpRelatedLayout.setVisibility(View.GONE);
        }


        List<CashflowData> todayCash = bean.today_cash;
        if (todayCash != null && todayCash.size() > 0) {
            vgCashToday.setVisibility(View.VISIBLE);
            // Every today's cash-flow entry is rendered as a full-width row with no cap, after
            // clearing any rows from an earlier fill.
            llTodayCash.removeAllViews();
            int count = bean.today_cash.size();
            BaseHolderAdapter<CashflowData, ?> todayAdapter = new TodayCashFlowAdapter(context, bean.today_cash);
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = todayAdapter.getView(i, null, null);
                llTodayCash.addView(view, lp);
            }
        } else {
            vgCashToday.setVisibility(View.GONE);
        }

        List<CashflowInfoBean> historyCash = bean.history_cash;
        if (historyCash != null && historyCash.size() > 0) {
            vgCashHistory.setVisibility(View.VISIBLE);
            // The history grid gets a fresh adapter on every fill that has data.
            CashGridItemAdapter cashAdapter = new CashGridItemAdapter(context, bean.history_cash);
            gvHistoryCash.setAdapter(cashAdapter);

        } else {
            vgCashHistory.setVisibility(View.GONE);
        }

        List<PankouInfoBean> infoList = bean.pankouInfo;
        if (infoList != null && infoList.size() > 0) {
            bpDataLayout.setVisibility(View.VISIBLE);
            PanKouDataAdapter bpDataAdapter = new PanKouDataAdapter(context, bean.pankouInfo);
            bpDataGv.setAdapter(bpDataAdapter);
            bpDataGv.setFocusable(false);
        } else {
            bpDataLayout.setVisibility(View.GONE);
        }

        if (bean.rongzi_data == null) {
            rongziLayout.setVisibility(View.GONE);
        } else {
            rongziLayout.setVisibility(View.VISIBLE);

            // On the first non-null rongzi_data the wrap binds rongziLayout's views; later fills
            // reuse it.
            if (rongziWrap == null) {
                rongziWrap = new StockPankouRongziWrap(rongziLayout);
            }
            rongziWrap.setData(bean.rongzi_data);
            // The listener is passed again on every fill so the latest one set here reaches the
            // rongzi tabs.
            rongziWrap.setmEventListener(eventListener);
        }

        // Visibility follows CollectionUtils.isEmtpy on the list. The wrap is built lazily and
        // titled with the fixed label passed in.
        if (CollectionUtils.isEmtpy(bean.related_etf_list)) {
            relativeEtfGroup.setVisibility(View.GONE);
        } else {
            relativeEtfGroup.setVisibility(View.VISIBLE);
            if (etfListWrap == null) {
                etfListWrap = new RelativeStockWrap2(context, "相关ETF");
                relativeEtfGroup.addView(etfListWrap.getRootView());
            }
            etfListWrap.bindData(bean.related_etf_list);
        }

        if (CollectionUtils.isEmtpy(bean.related_index_list)) {
            relativeIndexGroup.setVisibility(View.GONE);
        } else {
            relativeIndexGroup.setVisibility(View.VISIBLE);
            if (indexListWrap == null) {
                indexListWrap = new RelativeStockWrap2(context, "相关指数");
                relativeIndexGroup.addView(indexListWrap.getRootView());
            }
            indexListWrap.bindData(bean.related_index_list);
        }
    }

    public BaseActivity getmContext() {
        return context;
    }

    public void hideBlock() {
        bpRelatedLayout.setVisibility(View.GONE);
    }

    /**
     * Hides only the today's cash-flow section; the history section is hidden separately by
     * hideHistoryCash.
     */
    public void hideCash() {
        vgCashToday.setVisibility(View.GONE);
    }

    public void hideHistoryCash() {
        vgCashHistory.setVisibility(View.GONE);
    }

    /**
     * Affects only objects built later, such as the web view on the next setContentView and the
     * adapters and wraps on the next fill.
     */
    public void setmContext(BaseActivity context) {
        this.context = context;
    }

    /**
     * A null view is stored but leaves the previously bound view fields untouched.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        if (contentView != null) {
            bindViews(contentView);
        }
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Extends the rongzi wrap's Event so that one listener given to this wrap can be forwarded to
     * that wrap unchanged.
     */
    public interface Event extends StockPankouRongziWrap.Event {
    }


}
