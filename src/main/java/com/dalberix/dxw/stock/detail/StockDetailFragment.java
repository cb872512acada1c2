/*
 * Shows a stock's detail page as nine content tabs under a chart, and loads each tab's data only
 * when that tab is first opened. A tap on a tab goes through TabClickListener.selectTab. It hides
 * every pane and calls a switchTo method. That method either shows the pane again or starts a load
 * through a wrap object. The wrap's finish callback records the tab in tabStatus, and
 * StockTabStatus reveals the pane only if that tab is still active. On first entry,
 * startFragAutoRefresh picks the starting tab, optionally after a network check for the funds-flow
 * tab. The market (dapan) tab polls its data through handler and autoRefreshRunnable.
 * Pull-to-refresh and load-more on the shared scroll view go to whichever tab is active.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.event.EventRefreshChangeTime;
import com.dalberix.dxw.base.net.asynchttp.StockNetServer;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.CheckableTextView;
import com.dalberix.dxw.base.view.TabStatus;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.common.AutoRefreshUtils;
import com.dalberix.dxw.fund.wrap.FundChiCangWrap;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.stock.bean.BlockEventItemList;
import com.dalberix.dxw.stock.bean.StockNotice;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.dxw.stock.detail.gudong.bean.StockRongZiData;
import com.dalberix.dxw.stock.detail.wrap.EventWrapListener;
import com.dalberix.dxw.stock.detail.wrap.RelativeEventWrap;
import com.dalberix.dxw.stock.detail.wrap.StockAIWrap;
import com.dalberix.dxw.stock.detail.wrap.StockEventWrap;
import com.dalberix.dxw.stock.detail.wrap.StockGuDongWrap;
import com.dalberix.dxw.stock.detail.wrap.StockGuxingWrap;
import com.dalberix.dxw.stock.detail.wrap.StockPankouAndF10Wrap;
import com.dalberix.dxw.stock.eventindustry.bean.EventCheckBean;
import com.dalberix.dxw.stock.net.StockModel;
import com.dalberix.dxw.stock.risk.wrap.StockRiskWrap;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class StockDetailFragment extends StockBaseFragment {
    /**
     * Number of tabs, one for each index constant 0 through 8. It sizes both stockTabs and
     * tabStatus, so adding a tab means changing this value and adding a constant.
     */
    public final static int TAB_SIZE = 9;
    public final static int TAB_INDEX_EVENT_LIST = 0; // 事件

    public final static int TAB_INDEX_DAPAN = 1; // 大盘

    public static final int TAB_INDEX_AI = 2; // AI评级

    public static final int TAB_INDEX_GUDONG = 3; // 股东

    public static final int TAB_INDEX_SAOLEI = 4; // 扫雷

    public static final int TAB_INDEX_BASE_INFO = 5; // 简况

    public static final int TAB_INDEX_FUNDS_EVENT = 6; // 资金流向

    public static final int TAB_INDEX_FUND_CHICANG = 7; // 持仓

    public static final int TAB_INDEX_GUXING = 8; // 股性

    /**
     * Adds pane switching to TabStatus: recording a tab as loaded also reveals its pane when that
     * tab is the one currently selected.
     */
    private class StockTabStatus extends TabStatus {

        StockTabStatus(int size) {
            super(size);
        }

        @Override
        public boolean setTabShowed(int index, long time) {
            // When the superclass declines the record, nothing is shown and the call reports
            // false.
            if (!super.setTabShowed(index, time)) {
                return false;
            }
            // A response for a tab the user has already left only records the load time. That pane
            // stays hidden by the earlier hideAllViews call until the tab is chosen again.
            if (activeTab == index) {
                showTab(index);
                return true;
            }
            return true;
        }

        /**
         * Makes one tab's pane visible and sets whether load-more is allowed. An index of -1 falls
         * to the default branch and shows nothing; the switchTo methods use it to keep the area
         * blank while data loads. Only the funds-flow tab may allow load-more here, and only when
         * its wrap says more pages exist.
         */
        public void showTab(int index) {
            try {
                switch (index) {
                    case TAB_INDEX_EVENT_LIST:
                        mEventWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    case TAB_INDEX_DAPAN: //大盘
                        xview.setPullLoadEnable(false);
                        mPankouAndF10Wrap.llDaPan.setVisibility(View.VISIBLE);
                        break;
                    case TAB_INDEX_AI:
                        mAIWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    case TAB_INDEX_GUDONG:
                        mGuDongWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    case TAB_INDEX_SAOLEI:
                        mSaoleiWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    case TAB_INDEX_BASE_INFO:
                        xview.setPullLoadEnable(false);
                        mPankouAndF10Wrap.llBriefInfo.setVisibility(View.VISIBLE);
                        break;
                    case TAB_INDEX_FUNDS_EVENT: // 资金流向
                        mFundEventWrap.showView();
                        xview.setPullLoadEnable(mFundEventWrap.isCanLoadMore());
                        break;
                    case TAB_INDEX_FUND_CHICANG:
                        mFundChiCangWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    case TAB_INDEX_GUXING:
                        mGuxingWrap.showView();
                        xview.setPullLoadEnable(false);
                        break;
                    default:
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Hides all nine panes. selectTab calls this before every switch, so at most the target
         * pane is made visible afterwards. The dapan and brief-info panes are plain layouts inside
         * mPankouAndF10Wrap rather than wraps with their own hide method.
         */
        private void hideAllViews() {
            mEventWrap.hideView();
            mFundEventWrap.hideView();
            mFundChiCangWrap.hideView();
            mPankouAndF10Wrap.llDaPan.setVisibility(View.GONE);
            mAIWrap.hideView();
            mSaoleiWrap.hideView();
            mGuxingWrap.hideView();
            mGuDongWrap.hideView();
            mPankouAndF10Wrap.llBriefInfo.setVisibility(View.GONE);
        }
    }

    private ViewGroup tabContent;
    /**
     * Tracks the active tab and which tabs have already loaded data. Its active tab decides
     * routing for refresh, load-more and auto refresh.
     */
    private StockTabStatus tabStatus = new StockTabStatus(TAB_SIZE);
    private boolean showProgressOnBuild = false;

    private View titleBar;
    private View chartHeader;

    /**
     * Tab header views, indexed by the TAB_INDEX constants and filled by initTabsBoards.
     */
    protected CheckableTextView[] stockTabs = new CheckableTextView[TAB_SIZE];

    /**
     * Created with the looper of the thread that constructs the fragment. It runs the delayed
     * height adjustment, progress dismissal and dapan polling.
     */
    private Handler handler = new Handler();
    /**
     * True until the first startFragAutoRefresh. While true, tab clicks are not reported, and the
     * value is passed to the event wrap's refresh.
     */
    private boolean firstEnter = true;
    /**
     * The "tab" entry of mPara, read in buildContentView and parsed in selectInitialTab to choose
     * the starting tab.
     */
    private String tabParam = "";

    protected StockEventWrap mEventWrap; //事件
    protected RelativeEventWrap mFundEventWrap; // 资金流向
    protected FundChiCangWrap mFundChiCangWrap;//持仓
    /**
     * Holds both the dapan pane and the brief-info pane, including the web view that shows the F10
     * page.
     */
    protected StockPankouAndF10Wrap mPankouAndF10Wrap; // 大盘
    protected StockAIWrap mAIWrap;  //ai评级
    protected StockRiskWrap mSaoleiWrap; //扫雷
    protected StockGuxingWrap mGuxingWrap; //股性
    protected StockGuDongWrap mGuDongWrap; //股东

    private View contentView;

    //自动刷新
    private final Runnable autoRefreshRunnable = new Runnable() {
        // Each run checks visibility and the active tab again, so a post that is still queued
        // after the user leaves dapan sends no request.
        @Override
        public void run() {
            if (isVisiable && tabStatus != null && TAB_INDEX_DAPAN == tabStatus.getActiveTab()) {
                requestPankou(stockCode);
            }
        }
    };

    //融资融券阿类型
    private String rzrqType = "";

    private TabClickListener tabClickListener;

    /**
     * Turns a tab header view into a tab index, updates the checked state and persisted default,
     * and starts the matching switch.
     */
    private class TabClickListener implements View.OnClickListener {

        /**
         * @param view
         * @param notice   是否是显示消息跳转使用
         * @param subIndex 子Tab Index >= 0 时有效
         */
        public void selectTab(View view, boolean notice, int subIndex) {
            // Reads the previous tab before anything changes, so its header can be unchecked
            // below.
            int currIndex = tabStatus.getActiveTab();
            int index;
            // Any id not listed, including the event-list header, falls back to the event-list
            // tab.
            switch (view.getId()) {
                case R.id.text_ai:
                    index = TAB_INDEX_AI;
                    break;
                case R.id.text_dapan:
                    index = TAB_INDEX_DAPAN;
                    break;
                case R.id.text_gudong:
                    index = TAB_INDEX_GUDONG;
                    break;
                case R.id.text_saolei:
                    index = TAB_INDEX_SAOLEI;
                    break;
                case R.id.text_stock_base_info:
                    index = TAB_INDEX_BASE_INFO;
                    break;
                case R.id.tv_funds_event_list:
                    index = TAB_INDEX_FUNDS_EVENT;
                    break;
                case R.id.tv_chicang:
                    index = TAB_INDEX_FUND_CHICANG;
                    break;
                case R.id.text_guxing:
                    index = TAB_INDEX_GUXING;
                    break;
                default:
                    index = TAB_INDEX_EVENT_LIST;
                    break;
            }
            // Saves the choice through Config. getDetfaulTabIndex returns it later as the default
            // starting tab.
            setDetfaulTabIndex(index);

            // The bounds check skips unchecking when the recorded active tab is not a valid index.
            if (currIndex >= 0 && currIndex < stockTabs.length) {
                stockTabs[currIndex].setChecked(false);
            }
            if (index >= 0 && index < stockTabs.length) {
                stockTabs[index].setChecked(true);
            }
            // Whether the tab has loaded before is read before hiding panes. Cached tabs are shown
            // again at once instead of showing a blank area.
            boolean isCached = tabStatus.isTabShowed(index);
            // Leaving dapan cancels any queued pankou poll. Returning to dapan restarts polling
            // through the request's success handler.
            if (TAB_INDEX_DAPAN != index) {
                AutoRefreshUtils.removeRequst(handler, autoRefreshRunnable);
            }

            LogUtils.i("StockDetailFragment","first enter request:"+firstEnter);
            tabStatus.hideAllViews();
            switch (index) {
                case TAB_INDEX_EVENT_LIST:  //事件
                    switchToEventList(isCached, subIndex);
                    break;
                case TAB_INDEX_DAPAN: //大盘
                    // Clicks are reported only after first entry and only for real taps: notice
                    // jumps and clicks made while firstEnter is still true are skipped. The
                    // event-list, funds-flow and holdings tabs send no report.
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("pankou");
                    }
                    switchToDapan(isCached);
                    break;
                case TAB_INDEX_BASE_INFO: // 简况
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("jiankuang");
                    }
                    switchToBriefInfo(isCached);
                    break;
                case TAB_INDEX_GUDONG:
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("gudong");
                    }
                    switchToGudong(isCached);
                    break;
                case TAB_INDEX_GUXING:
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("guxing");
                    }
                    switchToGuxing(isCached);
                    break;
                case TAB_INDEX_SAOLEI:
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("saolei");
                    }
                    switchToSaolei(isCached);
                    break;
                case TAB_INDEX_AI:
                    if (!firstEnter && !notice) {
                        mContext.reportClickEvent("aieval");
                    }
                    switchToAi(isCached);
                    break;
                case TAB_INDEX_FUNDS_EVENT: // 资金流向
                    switchToFundEvent(isCached);
                    break;
                case TAB_INDEX_FUND_CHICANG: // 持仓
                    switchToChicang(isCached);
                    break;
                default:
                    break;
            }
            // Set only after the switch methods run, so while they execute getActiveTab still
            // returns the previous tab.
            tabStatus.setActiveTab(index);
        }

        @Override
        public void onClick(View v) {
            // A plain tap is not a notice jump, and -1 means no specific sub tab.
            selectTab(v, false, -1);
        }
    }

    /**
     * 计算各Tab内容区域的最小高度
     */
    private float contentHeight;

    /**
     * Sets minimum heights so short tab content still fills the screen below the tab bar. The
     * one-second delay gives the layout time to place the view pager, so its getTop is meaningful.
     * Example: screen 1920, status bar 60, fragment top 300, tab bar 120 gives contentHeight 1440.
     * tabContent then gets 1320, the event pane 1200 and the funds pane 1320.
     */
    private void adjustTabHeights() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, and getActivity and
                // resources would then be unusable.
                if (!isAdded()) {
                    return;
                }
                contentHeight = ScreenUtils.getScreenH(mContext);

                float statuBarHeight = ViewUtils.getStatusBarHeight(mContext); // 状态栏的高度

                View fragment = getActivity().findViewById(R.id.view_pager_fragment);
                //fragment 顶部到屏幕顶部的距离
                float fragmentLayoutStartY = fragment.getTop();

                //Tab栏的高度
                float portfolioCheckedTextHeight = mContext.getResources().getDimensionPixelSize(R.dimen.height_portfolio_checked_text);
                // 减去
                contentHeight = contentHeight - statuBarHeight - fragmentLayoutStartY - portfolioCheckedTextHeight;

                setViewMinHeight(tabContent, contentHeight - portfolioCheckedTextHeight);
                setViewMinHeight(mEventWrap.getView(), contentHeight - 2 * portfolioCheckedTextHeight);
                setViewMinHeight(mFundEventWrap.getView(), contentHeight - portfolioCheckedTextHeight);
            }
        }, 1000);
    }

    private void setViewMinHeight(View view, float height) {
        // Null views and non-positive heights, such as on very short screens, leave the view's
        // minimum height unchanged.
        if (view == null || height <= 0) {
            return;
        }
        view.setMinimumHeight((int) height);
    }

    /**
     * A first visit starts the F10 web page load. loadF10Page itself makes the pane visible and
     * records the tab as loaded.
     */
    private void switchToBriefInfo(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_BASE_INFO);
        } else {
            tabStatus.showTab(-1);
            loadF10Page(stockCode);
        }
        xview.setPullLoadEnable(false);//简况页面不需要加载更多
    }

    /**
     * A first visit asks the AI wrap to load. Its finish callback in initTabWrap records the tab
     * and reveals the pane.
     */
    private void switchToAi(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_AI);
        } else {
            tabStatus.showTab(-1);
            mAIWrap.refresh();
        }
    }

    /**
     * Unlike most tabs, the pankou request is sent even when cached. Old data appears at once and
     * is then replaced, and a successful response restarts polling.
     */
    private void switchToDapan(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_DAPAN);
        } else {
            tabStatus.showTab(-1);
        }
        requestPankou(stockCode);
    }

    /**
     * A cached event list is reloaded only when a different sub tab is requested. Plain taps pass
     * -1, which is compared with the wrap's current sub tab.
     */
    private void switchToEventList(boolean isCached, int subIndex) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_EVENT_LIST);
            if (subIndex != mEventWrap.getSelectSubTab()) {
                mEventWrap.refresh(firstEnter, subIndex);
            }
        } else {
            tabStatus.showTab(-1);
            mEventWrap.refresh(firstEnter, subIndex);
        }
    }

    /**
     * Holdings data is always refreshed. When cached, the old pane stays visible while the request
     * runs.
     */
    private void switchToChicang(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_FUND_CHICANG);
        } else {
            tabStatus.showTab(-1);
        }
        mFundChiCangWrap.refreshData();
    }

    private void switchToGudong(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_GUDONG);
        } else {
            tabStatus.showTab(-1);
            mGuDongWrap.refresh();
        }
    }

    private void switchToGuxing(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_GUXING);
            LogUtils.i("StockDetailFragment","load guxing 3");
        } else {
            tabStatus.showTab(-1);
            mGuxingWrap.refresh();
            LogUtils.i("StockDetailFragment","load guxing data 1");
        }
    }

    /**
     * Funds-flow data loads only on first visit. Later refreshes come from pull-to-refresh through
     * setupXViewListeners.
     */
    private void switchToFundEvent(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_FUNDS_EVENT);
        } else {
            tabStatus.showTab(-1);
            mFundEventWrap.refreshData();
        }
    }

    private void switchToSaolei(boolean isCached) {
        if (isCached) {
            tabStatus.showTab(TAB_INDEX_SAOLEI);
            LogUtils.i("StockDetailFragment","load guxing 3");
        } else {
            tabStatus.showTab(-1);
            mSaoleiWrap.refresh();
            LogUtils.i("StockDetailFragment","load guxing data 1");
        }
    }

    @Override
    protected boolean isSupportBidding() {
        return true;
    }

    /**
     * 简况页面加载F10页面
     */
    private void loadF10Page(String stockCode) {
        // Returns silently when offline or without a code. The tab is then not recorded as loaded,
        // so the next visit tries again.
        if (!NetWorkUtils.isNetWorkConnected(mContext) || TextUtils.isEmpty(stockCode)) {
            return;
        }
        String f10Url = getF10Url(stockCode);
        // Query parameters for reporting are appended through StatisticsReport before loading.
        f10Url = StatisticsReport.h5AddReportParam(f10Url);
        KLog.i("StockDetailFragment","F10 url:"+f10Url);
        mPankouAndF10Wrap.llBriefInfo.setVisibility(View.VISIBLE);
        mPankouAndF10Wrap.mWebView.loadUrlWithHead(f10Url, mContext.getReferUrl());
        // The tab is recorded as loaded when the page load starts, not when it finishes.
        tabStatus.setTabShowed(TAB_INDEX_BASE_INFO, System.currentTimeMillis());
    }

    @Override
    protected void buildContentView(View fragmentView, Bundle savedInstanceState) {
        super.buildContentView(fragmentView, savedInstanceState);

        if (showProgressOnBuild) {
            showProgressDialog(true);
        }
        stockCode = mStockInfo.code;
        stockName = mStockInfo.name;
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        tabParam = mPara.get("tab");
        setupXViewListeners();
        setupScrollListener();
        initTabsBoards(contentView);
        initTabWrap(contentView);
        adjustTabHeights();
    }

    /**
     * Tells the stock context whether the chart header has scrolled up under the title bar.
     * Nothing is installed when no stock context exists.
     */
    private void setupScrollListener() {
        if (mStockContext == null) {
            return;
        }

        titleBar = mStockContext.getTitleBar();

        xview.setIxScrollChangedListener(new XScrollView.IXScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                View fragmentView = getView();
                if(fragmentView == null){
                    return;
                }

                // The header view is looked up once and kept in the fragment view's tag, so later
                // scroll events skip findViewById.
                if (fragmentView.getTag() == null) {
                    chartHeader = fragmentView.findViewById(R.id.vg_chart_header);
                    fragmentView.setTag(chartHeader);
                } else {
                    chartHeader = (View) fragmentView.getTag();
                }
                if (chartHeader == null) {
                    return;
                }
                final int[] titleloc = new int[2];
                titleBar.getLocationOnScreen(titleloc);
                final int[] contentloc = new int[2];
                chartHeader.getLocationOnScreen(contentloc);
                // A width of zero means the header has not been laid out yet, so its screen
                // position would be meaningless.
                if (chartHeader.getWidth() == 0) {
                    return;
                }

                // Example: header top 100 and height 400 ends at 500; title bar top 0 and height
                // 150 ends at 150. Since 500 > 150 the chart counts as not covered. Once the
                // header's bottom reaches 150 or less, true is sent.
                if (contentloc[1] + chartHeader.getHeight() <= titleloc[1] + titleBar.getHeight()) {
                    if (mStockContext != null) {
                        mStockContext.onChartVisibleChange(true);
                    }
                } else {
                    if (mStockContext != null) {
                        mStockContext.onChartVisibleChange(false);
                    }
                }
            }
        });
    }

    private void setupXViewListeners() {
        xview.setPullLoadEnable(false); // xview初始值必须禁止加载更多，此后再根据不同的页面来开放加载更多
        xview.setPullRefreshEnable(true);
        xview.setAutoLoadEnable(false);
        // Only the event list and funds flow page their data. For every other tab the refresh or
        // load-more indicator is stopped at once, so it does not spin forever.
        xview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onLoadMore() {
                int tab = tabStatus.getActiveTab();
                if (TAB_INDEX_EVENT_LIST == tab) {
                    mEventWrap.loadMore();
                } else if (TAB_INDEX_FUNDS_EVENT == tab) { // 资金流向
                    mFundEventWrap.loadMore();
                } else {
                    XViewUtils.XScrollviewStop(xview);
                }
            }

            @Override
            public void onRefresh() {
                int tab = tabStatus.getActiveTab();
                if (TAB_INDEX_EVENT_LIST == tab) {
                    // Pull-to-refresh passes -1, the same sub-tab value a plain tab tap uses.
                    mEventWrap.refresh(firstEnter, -1);
                } else if (TAB_INDEX_FUNDS_EVENT == tab) { // 资金流向
                    mFundEventWrap.refreshData();
                } else {
                    XViewUtils.XScrollviewStop(xview);
                }
            }
        });
    }

    /**
     * Creates every tab's wrap on the inflated content view. Each finish callback stops the scroll
     * view's indicator and records its tab with the current time, which reveals the pane if that
     * tab is still active.
     */
    protected void initTabWrap(View contentView) {
        mPankouAndF10Wrap = new StockPankouAndF10Wrap(mContext, stockCode, stockName);
        mPankouAndF10Wrap.setContentView(contentView);

        //事件
        mEventWrap = new StockEventWrap(this, contentView, stockCode, new EventWrapListener() {
            @Override
            public int getDefaultTab() {
                return getDefaulEvebtTabIndex();
            }

            @Override
            public void onDataLoadState(boolean moreState) {
                // The event wrap decides whether load-more is allowed once it knows if more pages
                // exist.
                xview.setPullLoadEnable(moreState);
            }

            @Override
            public void onDataLoadFinish() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_EVENT_LIST, System.currentTimeMillis());
            }

            @Override
            public void savaTab(int tabIndex) {
                saveEventTabIndex(tabIndex);
            }

            @Override
            public void scrollToLast() {
                xview.setPullLoadEnable(true);
            }

        });
        //资金流向
        ViewGroup fundsEventContent = (ViewGroup) contentView.findViewById(R.id.vg_funds_event);
        mFundEventWrap = new RelativeEventWrap(getContext(), stockCode, "", fundsEventContent);
        mFundEventWrap.setmEventListener(new RelativeEventWrap.Event() {
            @Override
            public void onStartRequest() {
                // Load-more is turned on when a request starts. onFinishRequest then sets it from
                // hasMore.
                xview.setPullLoadEnable(true);
            }

            @Override
            public void onData(BlockEventItemList data) {
            }

            @Override
            public void onFinishRequest(boolean hasMore) {
                XViewUtils.XScrollviewStop(xview);
                xview.setPullLoadEnable(hasMore);
                tabStatus.setTabShowed(TAB_INDEX_FUNDS_EVENT, System.currentTimeMillis());
            }
        });
        // 持仓
        ViewGroup fundChaChang = (ViewGroup) contentView.findViewById(R.id.vg_chicang);
        mFundChiCangWrap = new FundChiCangWrap(getContext(), this, stockCode, fundChaChang);
        mFundChiCangWrap.setEventListener(new FundChiCangWrap.Event() {
            @Override
            public boolean isActiveState() {
                // Holdings count as active only while the fragment is visible and the holdings tab
                // is selected.
                return isVisible() && TAB_INDEX_FUND_CHICANG == tabStatus.getActiveTab();
            }

            @Override
            public void onFnishRequest() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_FUND_CHICANG, System.currentTimeMillis());
            }
        });
        mAIWrap = new StockAIWrap(contentView, this, stockCode,new BaseWrap.onDataFinish() {
            @Override
            public void onDataLoadFinish() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_AI, System.currentTimeMillis());
            }
        });
        mGuDongWrap = new StockGuDongWrap(mContext, (LinearLayout) contentView.findViewById(R.id.ll_gudong), stockCode, new BaseWrap.onDataFinish() {
            @Override
            public void onDataLoadFinish() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_GUDONG, System.currentTimeMillis());
            }
        });
        mSaoleiWrap = new StockRiskWrap(contentView.findViewById(R.id.vg_stock_saolei), this, stockCode, new BaseWrap.onDataFinish() {
            @Override
            public void onDataLoadFinish() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_SAOLEI, System.currentTimeMillis());
            }
        });
        mGuxingWrap = new StockGuxingWrap(contentView.findViewById(R.id.vg_stock_guxing), this, stockCode, new BaseWrap.onDataFinish() {
            @Override
            public void onDataLoadFinish() {
                XViewUtils.XScrollviewStop(xview);
                tabStatus.setTabShowed(TAB_INDEX_GUXING, System.currentTimeMillis());
            }
        });
    }

    /**
     * Starting tab when the "tab" parameter gives none: the last tab saved by setDetfaulTabIndex.
     */
    protected int getDetfaulTabIndex() {
        return Config.getStockSubTab();
    }

    @Override
    protected int getChartHeight() {
        // Chart takes 58% of screen height, truncated. For example, 1920 × 0.58 = 1113.6 becomes
        // 1113.
        return (int) (ScreenUtils.getScreenH(getContext())*0.58F);
    }

    protected int getDefaulEvebtTabIndex() {
        return Config.getStockEventSubTab();
    }

    protected void saveEventTabIndex(int tabIndex) {
        Config.setStockEventSubTab(tabIndex);
    }

    protected void setDetfaulTabIndex(int index) {
        Config.setStockSubTab(index);
    }

    /**
     * Fills stockTabs at each tab's constant index, so the array order follows the constants
     * rather than the header order on screen. All headers share one click listener.
     */
    protected void initTabsBoards(View contentView) {
        CheckableTextView importantTab = (CheckableTextView) contentView.findViewById(R.id.text_stock_event_list);
        CheckableTextView mText_Dapan = (CheckableTextView) contentView.findViewById(R.id.text_dapan);
        CheckableTextView mText_AIRPing = (CheckableTextView) contentView.findViewById(R.id.text_ai);
        CheckableTextView mText_GuDong = (CheckableTextView) contentView.findViewById(R.id.text_gudong);
        CheckableTextView mText_GuXing = (CheckableTextView) contentView.findViewById(R.id.text_guxing);
        CheckableTextView mText_SaoLei = (CheckableTextView) contentView.findViewById(R.id.text_saolei);
        CheckableTextView mText_StockBaseInfo = (CheckableTextView) contentView.findViewById(R.id.text_stock_base_info);
        CheckableTextView mText_StockFundsEvnet = (CheckableTextView) contentView.findViewById(R.id.tv_funds_event_list);
        CheckableTextView mText_StockChiCang = (CheckableTextView) contentView.findViewById(R.id.tv_chicang);
        tabContent = (ViewGroup) contentView.findViewById(R.id.vg_tab_content);

        stockTabs[TAB_INDEX_EVENT_LIST] = importantTab; // 事件
        stockTabs[TAB_INDEX_DAPAN] = mText_Dapan; // 大盘
        stockTabs[TAB_INDEX_AI] = mText_AIRPing; // AI评级
        stockTabs[TAB_INDEX_GUDONG] = mText_GuDong; // 股东
        stockTabs[TAB_INDEX_GUXING] = mText_GuXing; // 股性
        stockTabs[TAB_INDEX_SAOLEI] = mText_SaoLei; // 扫雷
        stockTabs[TAB_INDEX_BASE_INFO] = mText_StockBaseInfo; // 简况
        stockTabs[TAB_INDEX_FUNDS_EVENT] = mText_StockFundsEvnet; // 资金流向
        stockTabs[TAB_INDEX_FUND_CHICANG] = mText_StockChiCang; //持仓

        tabClickListener = new TabClickListener();
        for (View v : stockTabs) {
            v.setOnClickListener(tabClickListener);
        }
    }

    private String stockCode;
    private String stockName;

    @Override
    public void dismissProgressDialog() {
        // Posted to handler so the base dismissal runs on the handler's thread after the current
        // work, whichever thread calls this.
        handler.post(new Runnable() {
            @Override
            public void run() {
                StockDetailFragment.super.dismissProgressDialog();
            }
        });
    }

    /**
     * 大盘面板
     *
     * @param code
     */
    private void requestPankou(final String code) {
        // Fetches the dapan panel data for a code, along with the current margin filter. An empty
        // code sends nothing.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        QuRequestListener l = new QuRequestListener<ResBean>() {

            @Override
            public void onFailed(int requestType, String msg, Object errObject, String url, String method, Throwable e) {
                if(!isAdded()){
                    return;
                }
                // A failed request stops a running pull-to-refresh. No new poll is queued, so
                // polling stops until the tab is chosen again or a refresh-time event arrives.
                if (xview.isRefreshing()) {
                    xview.stopRefresh();
                }
            }

            @Override
            public void onStart(int randomNumber) {
            }

            @Override
            public void onSuccess(int reqType, ResBean resBean) {
                if(!isAdded()){
                    return;
                }
                // Type 2000 matches the value set on the request below, so only this request's
                // responses are handled.
                if (reqType == 2000) {
                    handlePankouResponse(resBean);
                }
            }

        };

        RequestAttributes attrs = new RequestAttributes<>(mContext);
        attrs.setUrl(UrlConfig.Base.getBaseUrl() + "app/stock/pankou");
        attrs.setType(2000);
        // ObjConverter parses the body into StockDapanBean, and handlePankouResponse reads it back
        // from the ResBean.
        attrs.setConverter(new ObjConverter<>(StockDapanBean.class));
        RequestParams params = new RequestParams();
        params.add("code", code);
        params.add("rzrq_type", rzrqType);
        attrs.setParams(params);

        OKRequestHelper.executeGetRequest(attrs, l);
    }

    /**
     * Fills the pane and records the tab as loaded. It then queues the next auto refresh, so
     * polling runs as a chain: runnable, request, success, next post. A response that is not
     * successful shows its message and queues nothing.
     */
    private void handlePankouResponse(ResBean resBean) {
        ResBean<StockDapanBean> response = resBean;
        if (response.isSuccess()) {
            StockDapanBean bean = response.getData();
            if (bean != null) {
                // The listener is installed again on each successful response. It connects the
                // pane's margin filter and "view more" actions to this fragment.
                mPankouAndF10Wrap.setmEventListener(new StockPankouAndF10Wrap.Event() {
                    @Override
                    public void onFilter(int type, SuccessOperateListener<StockRongZiData> listener) {
                        // The chosen type is stored first, so later auto-refresh pankou requests
                        // use the same filter.
                        rzrqType = type + "";
                        requestRzrq(type, listener);
                    }

                    @Override
                    public void onViewMore(String signs) {
                        changeSubChart(signs);
                    }
                });
                mPankouAndF10Wrap.fillPankouData(bean);
            }
            tabStatus.setTabShowed(TAB_INDEX_DAPAN, System.currentTimeMillis());
            LogUtils.i("StockDetailFragment","pankou data finished");
            AutoRefreshUtils.postRequest(getActivity(), handler, autoRefreshRunnable);
        } else {
            showToast(response.getMsg());
        }

    }

    /**
     * 获取融资融券
     *
     * @param listener
     */
    private void requestRzrq(int type, final SuccessOperateListener<StockRongZiData> listener) {
        // Fetches margin trading data for the given filter type. A response that is not successful
        // shows its message and never calls the listener.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("rzrq_type", type + "");
        paramsMap.put("code", stockCode);

        StockModel.getStockRzrq(paramsMap, new BaseSubscriber<ResBean<StockDapanBean>>(this, false) {
            @Override
            public void onSuccess(ResBean<StockDapanBean> resBean) {
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }
                StockDapanBean bean = resBean.getData();
                // Only the rongzi_data part of the response is passed back to the pane that asked
                // for it.
                listener.onSuccess(bean.rongzi_data);
            }
        });
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/0/gegu/detail";
    }

    /**
     * The first call chooses and opens the starting tab. Later calls resume dapan polling or
     * reload holdings, depending on the active tab.
     */
    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();

        if (firstEnter) {
            requestEventCheckThenInit();
            // Cleared right after the start call returns. When the funds-flow check runs over the
            // network, the first tab click therefore happens with firstEnter already false.
            firstEnter = false;
        } else {
            if (TAB_INDEX_DAPAN == tabStatus.getActiveTab()) {
                AutoRefreshUtils.postRequest(mContext, handler, autoRefreshRunnable, true);
            } else if (TAB_INDEX_FUND_CHICANG == tabStatus.getActiveTab()) {
                mFundChiCangWrap.refreshData();
            }
        }
    }

    /**
     * Returns false here, so the funds-flow check below is skipped. Subclasses can override it to
     * turn the check on.
     */
    protected boolean isSuportFundEvent() {
        return false;
    }

    /**
     * 先检查是否有资金事件，然后初始化Tab
     */
    private void requestEventCheckThenInit() {
        if (!isSuportFundEvent()) {// 是否支持显示资金流向
            selectInitialTab();
            return;
        }
        // Asks the server whether this stock has funds-flow events and passes the returned event
        // id to the funds wrap. If no event should be shown, it hides the tab header's parent and
        // clears the flag, then chooses the starting tab.
        StockNetServer.reqEventCheck(getContext(), stockCode, "1", new QuRequestListener<ResBean>() {
            @Override
            public void onSuccess(int type, ResBean responseBean) {
                super.onSuccess(type, responseBean);
                EventCheckBean bean = (EventCheckBean) responseBean.getData();
                mFundEventWrap.setEventId(bean.event_id);
                if (!bean.isShowEvent()) {
                    ((View) stockTabs[TAB_INDEX_FUNDS_EVENT].getParent()).setVisibility(View.GONE);
                    mIsShowFundEventTab = false;
                }
                selectInitialTab();
            }
        });
    }

    //资金流向是否显示tab
    protected boolean mIsShowFundEventTab = true;

    /**
     * Chooses the starting tab and opens it with callOnClick, so it follows the same path as a
     * tap. Examples: "abc" fails to parse, becomes -1 and falls back to the saved default. "6"
     * with the funds tab hidden becomes 1 (dapan). "12" is clamped to 8.
     */
    private void selectInitialTab() {
        int tabIndex = -1;
        if (!TextUtils.isEmpty(tabParam)) {
            try {
                tabIndex = Integer.parseInt(tabParam);
            } catch (Exception e) {
                tabIndex = -1;
            }
        }
        if (tabIndex == -1) {
            tabIndex = getDetfaulTabIndex();
        }
        if (tabIndex == TAB_INDEX_FUNDS_EVENT && !mIsShowFundEventTab) {// 配置默认是资金流向，并且不显示，重置为大盘
            tabIndex = TAB_INDEX_DAPAN;
        }
        if (tabIndex < 0) {
            tabIndex = 0;
        } else if (tabIndex > stockTabs.length - 1) {
            tabIndex = stockTabs.length - 1;
        }
        if (stockTabs.length > tabIndex) {
            View tab = stockTabs[tabIndex];
            if (tab != null) {
                tab.callOnClick();
            }
        }
    }

    /**
     * Removes any queued dapan poll, so no request is sent while auto refresh is stopped.
     */
    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
        AutoRefreshUtils.removeRequst(handler, autoRefreshRunnable);
    }


    @Override
    protected View getContentView() {
        // Inflated without a parent and kept in contentView, which buildContentView passes to the
        // tab and wrap setup.
        contentView = View.inflate(getContext(), R.layout.layout_stock_details, null);
        return contentView;
    }

    protected String getF10Url(String code) {
        // The F10 page address is the base URL plus the detail path, with the stock code appended
        // as the last query value.
        String webIP = UrlConfig.Base.getBaseUrl() + "stock/info/detail?res_type=html5&code=";
        return webIP + code;
    }

    @Override
    protected void initViewData() {

        dismissProgressDialog();
    }

    /**
     * 切换自动刷新进度
     *
     * @param event
     */
    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event) {
        if (TAB_INDEX_DAPAN == tabStatus.getActiveTab()) {
            AutoRefreshUtils.postRequest(getActivity(), handler, autoRefreshRunnable, true);
        }
    }


    @Override
    public boolean needPV() {
        return false;
    }


    @Override
    protected void onStockTipsClick(StockNotice notice) {
        if (notice == null || TextUtils.isEmpty(notice.tab)) {
            if (notice == null) {
                return;
            }
            Param param = notice.param;
            if (param == null) {
                return;
            }
            ActivitySwitchCenter.switchByParam(param.type, param.url, param.param);
        } else {
            // Tab numbers outside 0 to 8 are ignored by the bounds check below. A missing sub tab
            // is passed as -1.
            int tab = NumberUtils.parsetInteger(notice.tab);
            int subtab = -1;
            if (!TextUtils.isEmpty(notice.subTab)) {
                subtab = NumberUtils.parsetInteger(notice.subTab);
            }
            if (tab >= 0 && tab < stockTabs.length) {
                View tabClickView = stockTabs[tab];
                tabClickListener.selectTab(tabClickView, true, subtab);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The F10 web view is handed to WebviewUtils when the fragment is destroyed.
        if (mPankouAndF10Wrap != null && mPankouAndF10Wrap.mWebView != null){
            WebviewUtils.desotry(mPankouAndF10Wrap.mWebView);
        }
    }
}
