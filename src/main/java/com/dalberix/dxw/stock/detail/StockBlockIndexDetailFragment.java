/*
 * Shows a block index detail screen whose lower half switches between seven tab pages: gegu stock
 * list, related events, AI diagnosis, a czbk web page, sub blocks, region and ticai. Each page is
 * driven by a wrap object that owns its views and requests. buildContentView reads the stock code
 * and tab parameter and builds every wrap. The first startFragAutoRefresh then calls
 * loadEventCheck, and its response decides which tabs are visible and, through resolveCurrentTab,
 * which one opens. Every tab change sets currentTab and goes through switchTab, which hides all
 * pages, checks one tab, shows and refreshes its wrap, and saves the index via Config. The shared
 * XScrollView xview is reconfigured per tab for pull refresh, load more and child scroll control.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.EventDyStatus;
import com.dalberix.dxw.base.event.EventRefreshChangeTime;
import com.dalberix.dxw.base.net.asynchttp.StockNetServer;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.CheckableTextView;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.base.wrap.BaseWrap;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.h5.WebviewUtils;
import com.dalberix.dxw.stock.bean.BlockEventItemList;
import com.dalberix.dxw.stock.bean.BlockIndexStockGg;
import com.dalberix.dxw.stock.bean.BlockRegionStockData;
import com.dalberix.dxw.stock.bean.BlockSubData;
import com.dalberix.dxw.stock.bean.CzbkAndYsxxBean;
import com.dalberix.dxw.stock.bean.StockNotice;
import com.dalberix.dxw.stock.detail.wrap.BlockGeguWrap;
import com.dalberix.dxw.stock.detail.wrap.BlockRegionWrap;
import com.dalberix.dxw.stock.detail.wrap.BlockSubWrap;
import com.dalberix.dxw.stock.detail.wrap.BlockTicaiWrap;
import com.dalberix.dxw.stock.detail.wrap.RelativeEventWrap;
import com.dalberix.dxw.stock.detail.wrap.StockAIWrap;
import com.dalberix.dxw.stock.detail.wrap.StockListWrap;
import com.dalberix.dxw.stock.detail.wrap.StockTimeRangeWrap;
import com.dalberix.dxw.stock.eventindustry.bean.EventCheckBean;
import com.dalberix.dxw.stock.utils.SPUtilsForEventCz;
import com.dalberix.dxw.uc.guide.GuideDialog;
import com.dalberix.dxw.uc.guide.GuideViewWrapper;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.kline.bean.KLineHotEventData;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * xview, flBottom, mContext, mPara, mStockContext and mFragmentKLine are not declared here, so
 * they are inherited from StockBaseFragment; every init method below relies on them.
 */
public class StockBlockIndexDetailFragment extends StockBaseFragment {
    private View contentView;
    private boolean showProgress = false; //显示进度条
    /**
     * Both are read from the fragment arguments in buildContentView. An empty stockCode ends setup
     * there, before any tab or wrap is created.
     */
    private String stockCode, stockName = ""; //股票代码
    private ViewGroup tabParent;
    private View.OnClickListener tabClickListener;

    private CheckableTextView geguTab, eventsTab, aiTab, czbkTab, subBlockTab, regionTab, ticaiTab;
    private ViewGroup eventTabGroup, aiTabGroup, czbkTabGroup;
    private View ticaiTabView, subBlockTabView;
    private LinearLayout checkTabs;
    private ViewGroup checkTabsLayout;

    private LinearLayout czContainer;  //操作必看

    private ImageView czNewBadge; //操作必看是否有更新的标记

    private Handler handler = new Handler();

    /**
     * czUrl is the page the czbk tab loads. loadEventCheck first builds it from the event id, and
     * any later non-empty cz_url from event or gegu responses replaces it. czLastUdp is compared
     * with the value stored per stock to decide the update badge, and "0" counts as no update.
     */
    private String czUrl = "";
    private String czLastUdp = "0";

    /**
     * Indexed by the same numbers as currentTab: 0 gegu, 1 events, 2 AI, 3 czbk, 4 sub block, 5
     * region, 6 ticai. initTabs fills it, and onStockTipsClick and hotRegionClick use it to
     * simulate a tab click.
     */
    private final CheckableTextView[] tabs = new CheckableTextView[7];

    /**
     * Set by resolveCurrentTab and by tab clicks. The wraps' isCurrentTab and isTabSubBlock
     * callbacks and the pull refresh listener read it to decide what the current page is.
     */
    private int currentTab = 0; //默认个股Tab
    private QcgWebView webView;

    /**
     * The events and AI pages request data only on their first showing; later visits reuse what is
     * loaded, and pull refresh reloads it.
     */
    private boolean firstEventsLoad = true; //关联事件
    private boolean firstAiLoad = true; //ai诊断
    private boolean firstGeguLoad = true;
    /**
     * Stays true until loadEventCheck succeeds. While it is true, startFragAutoRefresh repeats the
     * check, tab clicks are not reported, and hotRegionClick saves tab 5 instead of clicking it.
     */
    private boolean initialLoad = true;
    /**
     * True only around the simulated click in onStockTipsClick, so that click is not reported as a
     * user click.
     */
    private boolean fromTipsClick = false; //是否由提示点击触发
    /**
     * Holds "0" to "6" from the "tab" entry of mPara or the "check_tab" argument. Any other value
     * makes resolveCurrentTab fall back to the saved tab.
     */
    private String tabParam = ""; //个股、事件、AI、F10、相关板块、区间、题材：0,1,2,3,4,5,6

    private View titleBar;
    private View chartInfoView;

    private BlockGeguWrap geguWrap; //个股列表
    private StockTimeRangeWrap timeRangeWrap; //时间筛选
    private StockAIWrap aiWrap;  //AI诊断
    private RelativeEventWrap relativeEventWrap; //关联事件

    private BlockSubWrap subWrap; // 关联子板块
    private BlockRegionWrap regionWrap; // 区间
    private BlockTicaiWrap ticaiWrap;

    private String eventId;//关联事件

    /**
     * All start false. Until loadEventCheck responds, a requested tab 1, 2, 3, 4 or 6 resolves to
     * 0. Tabs 0 and 5 need no flag.
     */
    private boolean showSubBlock = false, showTicai = false, showF10 = false, showEvent = false, showAI = false; // 子板块、题材、F10、事件、AI

    // 相关事件
    private void loadEventCheck() {
        // Only onSuccess is overridden, so a failed request leaves initialLoad true and the next
        // startFragAutoRefresh sends this check again.
        StockNetServer.reqEventCheck(getContext(), stockCode, "1", new QuRequestListener<ResBean>() {
            @Override
            public void onSuccess(int errno, ResBean quBaseType) {
                super.onSuccess(errno, quBaseType);
                // The cast assumes the response data for this request is an EventCheckBean.
                EventCheckBean data = (EventCheckBean) quBaseType.getData();
                // A null event_id becomes "", so the URL ends with "event_id=" and the event wrap
                // gets an empty id instead of null.
                eventId = data.event_id == null ? "" : data.event_id;
                czUrl = UrlConfig.Base.getBaseUrl() + "event/hangye/czbk?event_id=" + eventId;

                relativeEventWrap.setEventId(eventId);

                showSubBlock = data.isShowSubBlock();
                showTicai = data.isShowTicai();
                showF10 = data.isShowF10();
                showAI = data.isShowAI();
                showEvent = data.isShowEvent();

                // Each tab group is shown or hidden from its flag. The gegu and region tabs are
                // never hidden here.
                if (!showSubBlock) {
                    subBlockTabView.setVisibility(View.GONE);
                } else {
                    subBlockTabView.setVisibility(View.VISIBLE);
                }

                eventTabGroup.setVisibility(showEvent ? View.VISIBLE : View.GONE);
                ticaiTabView.setVisibility(showTicai ? View.VISIBLE : View.GONE);
                aiTabGroup.setVisibility(showAI ? View.VISIBLE : View.GONE);
                czbkTabGroup.setVisibility(showF10 ? View.VISIBLE : View.GONE);

                // This must run after the flags are set, because resolveCurrentTab checks them.
                // initialLoad is still true during it, so the resulting tab switch reports no
                // click.
                resolveCurrentTab();

                // Cleared after the first tab is resolved. From now on clicks are reported and
                // startFragAutoRefresh refreshes lists instead of repeating the check.
                initialLoad = false;

                // Appends the server's count text to the gegu label, or nothing when it is null.
                geguTab.setText("个股" + (data.stock_count_desc != null ? data.stock_count_desc : ""));
            }
        });
    }

    /**
     * Works in two stages. First tabParam "0" to "6" becomes a position, or -1 when stockCode or
     * tabParam is empty or the value is unknown, and -1 falls back to the saved tab. Then tabs
     * whose flag is off fall to 0. Example: tabParam "3" with showF10 false gives position 3 and
     * currentTab 0. An empty tabParam with saved tab 5 gives currentTab 5, since region has no
     * flag.
     */
    private void resolveCurrentTab() {
        int position = -1;
        if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(tabParam)) {
            switch (tabParam){
                case "0":
                    position = 0;
                    break;
                case "1":
                    position = 1;
                    break;
                case "2":
                    position = 2;
                    break;
                case "3":
                    position = 3;
                    break;
                case "4":
                    position = 4;
                    break;
                case "5":
                    position = 5;
                    break;
                case "6":
                    position = 6;
                    break;
            }
        }
        if(-1 == position){
            // switchTab saves currentTab every time, so this restores the last tab opened on any
            // block.
            position = Config.getStockBlockSubTab();
        }
        switch (position){
            case 0:
                currentTab = 0;
                break;
            case 1:
                if(showEvent) {
                    currentTab = 1;
                } else {
                    currentTab = 0;
                }
                break;
            case 2:
                if(showAI) {
                    currentTab = 2;
                } else {
                    currentTab = 0;
                }
                break;
            case 3:
                if(showF10) {
                    currentTab = 3;
                } else {
                    currentTab = 0;
                }
                break;
            case 4:
                if(showSubBlock) {
                    currentTab = 4;
                } else {
                    currentTab = 0;
                }
                break;
            case 5:
                currentTab = 5;
                break;
            case 6:
                if(showTicai) {
                    currentTab = 6;
                } else {
                    currentTab = 0;
                }
                break;
            default:
                currentTab = 0;
        }
        // isFromClick is false, so the region and ticai pages send no click report for this
        // automatic switch.
        switchTab(false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化 relative event data
    ///////////////////////////////////////////////////////////////////////////
    private void initRelativeEvent(View contentView){
        // Callbacks from the events wrap. They keep the czbk URL, the update value and the
        // load-more state in step with each events response.
        RelativeEventWrap.Event wrapEvent = new RelativeEventWrap.Event(){

            @Override
            public void onData(BlockEventItemList listBlock) {
                if(null == listBlock){
                    return;
                }
                // Only non-empty values overwrite, so a response without these fields keeps the
                // URL from loadEventCheck.
                if(!TextUtils.isEmpty(listBlock.cz_url)){
                    czUrl = listBlock.cz_url;
                }
                if(!TextUtils.isEmpty(listBlock.cz_last_udp)){
                    czLastUdp = listBlock.cz_last_udp;
                }
                // "1" posts EventDyStatus(true), and any other value, including null, posts false
                // on the Otto bus for other subscribers.
                if("1".equals(listBlock.is_follow)){
                    BusProvider.getInstance().post(new EventDyStatus(true));
                } else {
                    BusProvider.getInstance().post(new EventDyStatus(false));
                }

                // listBlock is passed as a CzbkAndYsxxBean. updateCzBadge repeats the non-empty
                // checks above and then sets the badge.
                updateCzBadge(listBlock);
            }

            @Override
            public void onFinishRequest(boolean hasMore) {
                // Stops the refresh header and footer, then allows load more only while the wrap
                // reports more pages.
                stopRefresh();
                xview.setPullLoadEnable(hasMore);
            }

            @Override
            public void onStartRequest() {
                xview.setPullLoadEnable(true);
            }
        };
        ViewGroup vgEventContent = contentView.findViewById(R.id.vg_relative_event);
        // The events page is built from the vg_relative_event container and the stock code.
        relativeEventWrap = new RelativeEventWrap(getContext(), stockCode, "", vgEventContent);
        relativeEventWrap.setmEventListener(wrapEvent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化 ai data
    ///////////////////////////////////////////////////////////////////////////
    private void initAiWrap(View contentView) {
        aiWrap = new StockAIWrap(contentView, this, stockCode, new BaseWrap.onDataFinish() {
            @Override
            public void onDataLoadFinish() {
                // The AI page only needs to end the pull refresh when its data arrives.
                stopRefresh();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 操作必看 web view
    ///////////////////////////////////////////////////////////////////////////
    private void initCzWeb(View contentView) {
        czContainer = contentView.findViewById(R.id.ll_cz);
        czNewBadge = contentView.findViewById(R.id.cz_new);

        // The web view is created in code and fills ll_cz. onDestroy releases it through
        // WebviewUtils.
        webView = new QcgWebView(mContext);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        czContainer.addView(webView, ll);

        webView.setVisibility(View.VISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化 gegu data  个股
    ///////////////////////////////////////////////////////////////////////////
    private void initGegu(View contentView) {
        // Callbacks for the gegu list. They stop the scroll view refresh, pass response data on,
        // and answer size and visibility questions from the wrap.
        StockListWrap.StockGeguWrapContext<BlockIndexStockGg> wrapContext = new StockListWrap.StockGeguWrapContext<BlockIndexStockGg>() {
            @Override
            public void onRequstFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public void onDataFinish(BlockIndexStockGg data) {
                // The gegu response also carries czbk values, so the badge is updated from it as
                // well.
                updateCzFromGg(data);
                // The filter guide is scheduled only when the list has rows to show.
                if (!geguWrap.isDataEmpty()) {
                    scheduleFilterGuide(geguWrap.getStockView());
                }

                timeRangeWrap.fillData(data.last_time);
            }

            @Override
            public BaseActivity getContext() {
                return mContext;
            }


            @Override
            public int getMaxHeight() {
                // Caps the list at the scroll view height minus the tab strip. For example, 1600 −
                // 120 gives 1480 px, so the list fills the area below the sticky tabs.
                return xview.getHeight() - checkTabs.getHeight();
            }

            @Override
            public boolean isValid() {
                return isAddedAndVisible();
            }

            @Override
            public boolean isCurrentTab() {
                return currentTab == 0;
            }
        };
        geguWrap = new BlockGeguWrap(contentView, stockCode, mPara, wrapContext);
        // The time filter bar is inflated once, added hidden to flBottom, and shown only by
        // showGeguTab through timeRangeWrap.showView. hideAllViews hides it again.
        View viewTimeFilter = View.inflate(getContext(), R.layout.layout_time_filter, null);
        viewTimeFilter.setVisibility(View.GONE);
        flBottom.addView(viewTimeFilter);

        // The time filter reads its percent and request parameters from the gegu wrap, and a new
        // time choice reloads the gegu list.
        StockTimeRangeWrap.WrapContext timeContext = new StockTimeRangeWrap.WrapContext() {

            @Override
            public String getPercent() {
                return geguWrap.getPercent();
            }

            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public Map<String, String> getParam() {
                return geguWrap.getParam();
            }

            @Override
            public void refreshData() {
                geguWrap.startRefresh(true);
            }
        };
        timeRangeWrap = new StockTimeRangeWrap(viewTimeFilter, timeContext); // 时间筛选

    }

    ///////////////////////////////////////////////////////////////////////////
    // 区间涨跌
    ///////////////////////////////////////////////////////////////////////////

    private void initRegion(View contentView) {
        StockListWrap.StockGeguWrapContext<BlockRegionStockData> wrapContext = new StockListWrap.StockGeguWrapContext<BlockRegionStockData>() {
            @Override
            public void onRequstFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            // Region data needs no handling here, so this callback is left empty.
            @Override
            public void onDataFinish(BlockRegionStockData data) {

            }

            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public boolean isValid() {
                return isAddedAndVisible();
            }

            @Override
            public boolean isCurrentTab() {
                return currentTab == 5;
            }

            @Override
            public int getMaxHeight() {
                return xview.getHeight() - checkTabs.getHeight();
            }
        };
        // When a hot region on the K-line is tapped, this routes the user to the region tab.
        // Before the first check finishes, it saves 5 as the tab, and resolveCurrentTab picks that
        // up when tabParam is empty. Afterwards it clicks tab 5 unless it is already current. In
        // both cases the wrap's own handling then runs.
        regionWrap = new BlockRegionWrap(contentView, stockCode, mPara, wrapContext) {
            @Override
            protected boolean hotRegionClick(KLineHotEventData data) {
                if (initialLoad) {
                    Config.setStockBLockSubTab(5);
                } else if (currentTab != 5) {
                    tabs[5].performClick();
                }
                return super.hotRegionClick(data);
            }
        };

        // Lets the K-line fragment deliver hot region events to regionWrap.
        mFragmentKLine.setmHotProviderListener(regionWrap);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化 sub block 相关版块
    ///////////////////////////////////////////////////////////////////////////
    private void initSubBlock(View contentView) {
        // Callbacks for the sub block list. They follow the same pattern as the gegu context but
        // take no data.
        BlockSubWrap.StockGeguWrapContext wrapContext = new BlockSubWrap.StockGeguWrapContext() {
            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public void onRequstFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public void onDataFinish(BlockSubData data) {
            }


            @Override
            public int getMaxHeight() {
                return xview.getHeight() - checkTabs.getHeight();
            }

            @Override
            public boolean isValid() {
                return isAddedAndVisible();
            }

            // 是否是子板块tab
            @Override
            public boolean isTabSubBlock() {
                // Tells the wrap whether the sub block page is the one showing.
                return currentTab == 4;
            }
        };
        subWrap = new BlockSubWrap(contentView, stockCode, wrapContext);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化 题材
    ///////////////////////////////////////////////////////////////////////////
    private void initTicai(View contentView) {
        BlockTicaiWrap.ContextWrap contextWrap = new BlockTicaiWrap.ContextWrap() {
            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public void onDataFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public int getMaxHeight() {
                // This measures against checkTabsLayout, the layout_checktabs container, whereas
                // the other wraps subtract the checkTabs height.
                return xview.getHeight() - checkTabsLayout.getHeight();
            }
        };
        ticaiWrap = new BlockTicaiWrap(contentView, mPara, contextWrap);

    }

    ///////////////////////////////////////////////////////////////////////////
    // 加载tab listener
    ///////////////////////////////////////////////////////////////////////////
    private void initTabs(View contentView) {

        // One listener serves all seven tabs. Each case sets currentTab and the xview scroll
        // state, then updateSticky and switchTab(true) run. Reports go out only with a non-empty
        // stockCode, after the first check, and not from a tips click.
        tabClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.check_stock_gg:
                        currentTab = 0;

                        if(!TextUtils.isEmpty(stockCode) && !initialLoad && !fromTipsClick){
                            mContext.reportClickEvent("gegu");
                        }

                        // On the gegu page, load more is off, the stock filter shows, and the list
                        // controls scrolling through its own controller.
                        xview.setPullLoadEnable(false);
                        geguWrap.showStockFilter(true);
                        xview.setChildScrollStateControler(geguWrap.getXScrollViewScrollControler());

                        break;

                    case R.id.check_stock_events:
                        currentTab = 1;
                        // Leaving gegu stops its refresh, hides its filter and clears the child
                        // controller, so xview scrolls on its own.
                        geguWrap.stopRefresh();
                        geguWrap.showStockFilter(false);
                        xview.setChildScrollStateControler(null);

                        if(!TextUtils.isEmpty(stockCode) && !initialLoad && !fromTipsClick){
                            mContext.reportClickEvent("shijian");
                        }
                        break;

                    case R.id.check_stock_ai_diagnosis:
                        currentTab = 2;
                        if(!TextUtils.isEmpty(stockCode) && !initialLoad && !fromTipsClick){
                            mContext.reportClickEvent("aieval");
                        }
                        geguWrap.stopRefresh();
                        geguWrap.showStockFilter(false);
                        xview.setChildScrollStateControler(null);
                        break;

                    case R.id.check_stock_czbk:
                        currentTab = 3;
                        if(!TextUtils.isEmpty(stockCode) && !initialLoad && !fromTipsClick){
                            mContext.reportClickEvent("caozuobikan");
                        }
                        geguWrap.stopRefresh();
                        geguWrap.showStockFilter(false);
                        xview.setChildScrollStateControler(null);
                        break;

                    case R.id.check_sub_block:
                        currentTab = 4;
                        if(!TextUtils.isEmpty(stockCode) && !initialLoad && !fromTipsClick){
                            mContext.reportClickEvent("sub_block");
                        }

                        // Sub blocks, region and ticai each hand scroll control to their own wrap
                        // and turn load more off.
                        xview.setPullLoadEnable(false);
                        xview.setChildScrollStateControler(subWrap.getXScrollViewScrollControler());
                        break;

                    case R.id.check_stock_region:
                        currentTab = 5;

                        xview.setPullLoadEnable(false);
                        regionWrap.showStockFilter(true);
                        xview.setChildScrollStateControler(regionWrap.getXScrollViewScrollControler());
                        break;

                    case R.id.check_ticai:
                        currentTab = 6;

                        xview.setPullLoadEnable(false);
                        xview.setChildScrollStateControler(ticaiWrap.getXScrollViewScrollControler());
                        break;

                }
                // The tab strip is marked sticky again before the page switches.
                updateSticky();
                switchTab(true);
            }
        };


        // The tab views are looked up here, so initTabs must run before the wraps whose
        // getMaxHeight reads checkTabs.
        checkTabs = contentView.findViewById(R.id.checkTabs);
        checkTabsLayout = contentView.findViewById(R.id.layout_checktabs);

        tabParent = contentView.findViewById(R.id.vg_tab_parent);

        geguTab = contentView.findViewById(R.id.check_stock_gg);
        geguTab.setOnClickListener(tabClickListener);

        eventTabGroup = contentView.findViewById(R.id.vg_tab_event);
        eventsTab = contentView.findViewById(R.id.check_stock_events);
        eventsTab.setOnClickListener(tabClickListener);

        regionTab = contentView.findViewById(R.id.check_stock_region);
        regionTab.setOnClickListener(tabClickListener);

        ticaiTabView = contentView.findViewById(R.id.vg_tab_ticai);
        ticaiTab = contentView.findViewById(R.id.check_ticai);
        ticaiTab.setOnClickListener(tabClickListener);

        // ai tab
        aiTabGroup = contentView.findViewById(R.id.vg_tab_ai_diagnosis);
        aiTab = contentView.findViewById(R.id.check_stock_ai_diagnosis);
        aiTab.setOnClickListener(tabClickListener);

        // f10 tab
        czbkTabGroup = contentView.findViewById(R.id.layout_check_stock_czbk);
        czbkTab = contentView.findViewById(R.id.check_stock_czbk);
        czbkTab.setOnClickListener(tabClickListener);

        // 子板块 tab
        subBlockTabView = contentView.findViewById(R.id.vg_tab_sub_block);
        subBlockTab = contentView.findViewById(R.id.check_sub_block);
        subBlockTab.setOnClickListener(tabClickListener);

        // These assignments fix the index-to-tab mapping that onStockTipsClick and hotRegionClick
        // rely on.
        tabs[6] = ticaiTab;
        tabs[0] = geguTab;
        tabs[1] = eventsTab;
        tabs[5] = regionTab;
        tabs[2] = aiTab;
        tabs[3] = czbkTab;
        tabs[4] = subBlockTab;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 监听滚动，通知图表信息区是否已滚到标题栏下
    ///////////////////////////////////////////////////////////////////////////
    private void initScrollListener() {
        // Without a stock context there is no title bar to compare with, so no scroll listener is
        // installed.
        if (mStockContext == null) {
            return;
        }

        titleBar = mStockContext.getTitleBar();

        xview.setIxScrollChangedListener(new XScrollView.IXScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                View contentView = getView();
                if (contentView == null) {
                    return;
                }
                // The chart info view is cached in the root view's tag, so findViewById runs only
                // on the first scroll.
                if (contentView.getTag() == null) {
                    chartInfoView = contentView.findViewById(R.id.ll_chart_index_base_info);
                    contentView.setTag(chartInfoView);
                } else {
                    chartInfoView = (View) contentView.getTag();
                }

                if (chartInfoView == null) {
                    return;
                }
                int[] location = new int[2];
                titleBar.getLocationOnScreen(location);
                int[] infoLocation = new int[2];
                chartInfoView.getLocationOnScreen(infoLocation);

                // A zero width means the view is not laid out yet, and its position would be
                // meaningless.
                if (chartInfoView.getWidth() == 0) {
                    return;
                }
                // Compares the bottom of the chart info with the bottom of the title bar. For
                // example, title bar top 0 and height 150 gives 150, and info top −20 and height
                // 160 gives 140. Since 140 ≤ 150, it reports true, meaning the info is under the
                // title bar.
                if ((infoLocation[1] + chartInfoView.getHeight()) <= (location[1] + titleBar.getHeight())) {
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

    private void initRefreshListener() {
        // The defaults are pull refresh on and load more off. Individual tabs switch load more on
        // as needed.
        xview.setPullLoadEnable(false);
        xview.setPullRefreshEnable(true);
        xview.setAutoLoadEnable(false);
        xview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Routes pull refresh to the current page. The czbk page has nothing to reload, so
                // it only stops the header. The events page enables load more before reloading.
                switch (currentTab) {
                    case 2:
                        aiWrap.refresh();
                        break;

                    case 3:
                        stopRefresh();
                        break;

                    case 0:
                        geguWrap.startRefresh(true);
                        break;

                    case 5:
                        regionWrap.startRefresh(true);
                        break;

                    case 4:
                        subWrap.startRefresh();
                        break;

                    case 1:
                        xview.setPullLoadEnable(true);
                        relativeEventWrap.refreshData();
                        break;

                    case 6:
                        ticaiWrap.startRefresh();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // Only the events page pages its data, so load more does nothing on other tabs.
                switch (currentTab) {
                    case 1:
                        relativeEventWrap.loadMore();
                        break;
                }
            }


        });
    }

    /**
     * Builds the fragment with arguments carrying "stock_code", "stock_name" and optionally
     * "check_tab".
     */
    public static StockBlockIndexDetailFragment getInstence(Bundle bundle) {
        StockBlockIndexDetailFragment fragment = new StockBlockIndexDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        super.buildContentView(view, savedInstanceState);
        if (showProgress) {
            showProgressDialog(Config.progress_dlg_cancelable);
        }

        // Missing keys fall back to an empty string.
        stockCode = getArguments().getString("stock_code", "");
        stockName = getArguments().getString("stock_name", "");
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }


        // The "tab" entry in mPara wins, and the "check_tab" argument is used only when it is
        // empty.
        tabParam = mPara.get("tab");
        if(getArguments() != null && TextUtils.isEmpty(tabParam)){
            tabParam = getArguments().getString("check_tab");
        }


        initRefreshListener();
        initScrollListener();

        initTabs(contentView);
        initGegu(contentView);
        initSubBlock(contentView);
        initRegion(contentView);
        initTicai(contentView);
        initRelativeEvent(contentView);
        initAiWrap(contentView);
        initCzWeb(contentView);
        updateSticky();


    }

    @Override
    protected View getContentView() {
        // Inflated without a parent and kept in contentView, which the init methods in
        // buildContentView take as their root.
        contentView = getActivity().getLayoutInflater().inflate(
                R.layout.layout_stock_block_index_details, null);
        return contentView;
    }

    @Override
    public String getPVUrl() {
        // The page view path is defined here, but needPV returns false.
        return "/bankuai/detail_hangye";
    }

    @Override
    protected void initViewData() {
        dismissProgressDialog();
    }

    @Override
    public boolean needPV() {
        return false;
    }

    /**
     * The null checks cover an early return from buildContentView, where no wraps were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebviewUtils.desotry(webView);
        if (null != geguWrap) {
            geguWrap.destory();
        }
        if (null != subWrap) {
            subWrap.destory();
        }
        if (null != ticaiWrap) {
            ticaiWrap.destory();
        }

    }

    /**
     * A time change event from the Otto bus reloads the gegu, sub block and region lists,
     * whichever tab is open.
     */
    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event) {
        if (null != geguWrap) {
            geguWrap.startRefresh(true);
        }

        if (null != subWrap) {
            subWrap.startRefresh();
        }

        if (null != regionWrap) {
            regionWrap.startRefresh(true);
        }


    }

    @Override
    protected void onStockTipsClick(StockNotice noticeInfo) {
        super.onStockTipsClick(noticeInfo);
        if(null != noticeInfo && !TextUtils.isEmpty(noticeInfo.tab)){
            int index = NumberUtils.parsetInteger(noticeInfo.tab);
            if(index >=0 && index < tabs.length){
                fromTipsClick = true;
                tabClickListener.onClick(tabs[index]);
                fromTipsClick = false;
            }
        }else{
            if(null == noticeInfo || null == noticeInfo.param){
                return;
            }
            Param param = noticeInfo.param;
            ActivitySwitchCenter.switchByParam(param.type, param.url, param.param);
        }
    }

    /**
     * 显示板块个股tab
     */
    private void showGeguTab() {


        // Each show method follows the same order: set the scroll controller, uncheck every tab,
        // check one, hide all pages, then show and load its own.
        xview.setChildScrollStateControler(geguWrap.getXScrollViewScrollControler());
        uncheckAllTabs();
        geguTab.setChecked(true);

        hideAllViews();

        timeRangeWrap.showView();



        // The scroll guide is scheduled only on the first gegu showing in this fragment's life.
        if (firstGeguLoad) {
            firstGeguLoad = false;

            // 显示个股操作指引
            scheduleScrollGuide(geguWrap.getStockView());
        }

        geguWrap.show();
        // Unlike the events and AI pages, gegu reloads every time it is shown.
        geguWrap.startRefresh(true);
    }

    /**
     * 显示题材Tab
     *
     * @param isFromClick 是否由手动点击引起
     */
    private void showTicaiTab(boolean isFromClick) {

        xview.setChildScrollStateControler(ticaiWrap.getXScrollViewScrollControler());
        uncheckAllTabs();
        ticaiTab.setChecked(true);

        hideAllViews();
        ticaiWrap.show();
        ticaiWrap.startRefresh();

        if (isFromClick) {
            // The ticai page sends the same report name as the region page.
            mContext.reportClickEvent("bankuai_qujian");
        }
    }

    /**
     * 显示区间
     */
    private void showRegionTab(boolean isFromClick) {

        xview.setChildScrollStateControler(regionWrap.getXScrollViewScrollControler());
        uncheckAllTabs();
        regionTab.setChecked(true);

        hideAllViews();
        regionWrap.show();
        regionWrap.startRefresh(true);

        if (isFromClick) {
            mContext.reportClickEvent("bankuai_qujian");
        }

    }

    /**
     * 显示sub Block 板块tab
     */
    private void showSubBlockTab() {

        xview.setChildScrollStateControler(subWrap.getXScrollViewScrollControler());
        uncheckAllTabs();
        subBlockTab.setChecked(true);

        hideAllViews();

        subWrap.show();
        subWrap.startRefresh();


    }

    /**
     * 显示ai diagonse tab
     */
    private void showAiTab() {

        // 不支持加载更多
        xview.setPullLoadEnable(false);
        uncheckAllTabs();
        aiTab.setChecked(true);
        hideAllViews();
        aiWrap.showView();

        if (firstAiLoad) {
            firstAiLoad = false;
            aiWrap.refresh();
        }

    }


    /**
     * 处理相关事件 tab
     */
    private void showEventsTab() {
        xview.setPullLoadEnable(false);
        uncheckAllTabs();
        eventsTab.setChecked(true);

        hideAllViews();
        relativeEventWrap.showView();
        // Load more is re-enabled from the wrap's state, so returning to a fully loaded list keeps
        // the footer off.
        xview.setPullLoadEnable(relativeEventWrap.isCanLoadMore()); // 实时计算是否可以加载更多

        if (firstEventsLoad) {
            firstEventsLoad = false;

            relativeEventWrap.refreshData();
        }

    }


    /**
     * 列表可见时，布局完成后显示筛选指引
     */
    private void scheduleFilterGuide(final View listView) {
        // The guide is posted to the list's queue, so it runs after layout and the list's window
        // location is valid. A hidden or gone list gets no guide.
        if (null != listView && View.GONE != listView.getVisibility() && View.INVISIBLE != listView.getVisibility()) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    showFilterGuide(listView);
                }
            });

        }
    }

    /**
     * Shared by both guides. The isShowing checks stop a second guide from opening over the first.
     */
    private GuideDialog guideDialog;

    /**
     * 个股列表筛选条件 指引
     */
    private void showFilterGuide(View listView) {
        if (OSUtils.isOnePlus()) {//一加手机不显示
            return;
        }
        if (!isAdded()) {
            return;
        }

        if (guideDialog != null && guideDialog.isShowing()) {
            return;
        }

        List<GuideViewWrapper> list = new ArrayList<GuideViewWrapper>();
        View guideView = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_block_detail_filter, null);

        RelativeLayout rlKey = guideView.findViewById(R.id.rl_img_guide);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlKey.getLayoutParams();

        int[] listLocation = new int[2];
        listView.getLocationInWindow(listLocation);
        int listTop = listLocation[1];
        int leftMargin = ScreenUtils.dip2px(mContext, 5);          // 指引左边距
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.win_lr_space);         // 指引右边距

        int heightMy = getResources().getDimensionPixelSize(R.dimen.height_layout_fragment_my);
        int screenHeight = ScreenUtils.getScreenH(mContext);
        int listBottomMargin = ScreenUtils.dip2px(mContext, 8);
        // Example: screen 2000 px, list top 900, heightMy 150, 8 dp as 24 px gives 2000 − 900 −
        // 150 + 24 = 974 px of bottom margin for the guide image.
        int bottomMargin = screenHeight - listTop - heightMy + listBottomMargin;


        // Below 5 dp the guide would not fit below the list, so none is shown.
        if (bottomMargin < ScreenUtils.dip2px(mContext, 5)) {
            // 高度太奇怪了，不显示了
            return;
        }

        lp.setMargins(leftMargin, leftMargin, rightMargin, bottomMargin);
        ImageView imgGuide = (ImageView) guideView.findViewById(R.id.img_guide_click);
        list.add(new GuideViewWrapper(guideView, imgGuide));
        guideDialog = new GuideDialog(mContext,
                list,
                Arrays.asList("GUIDE_BLOCK_DETAIL_STOCK_FILTER"));
        guideDialog.showDialog();
    }

    /**
     * 显示操作必看 Tab
     */
    private void showCzWebTab() {
        xview.setPullLoadEnable(false);
        uncheckAllTabs();
        czbkTab.setChecked(true);


        hideAllViews();
        czContainer.setVisibility(View.VISIBLE);
        czNewBadge.setVisibility(View.GONE);


        // The current update value is stored before loading, so updateCzBadge hides the badge on
        // later responses until the server value changes.
        SPUtilsForEventCz.putString(mContext, stockCode, czLastUdp);
        // Without a network connection nothing loads and no toast is shown. An empty URL shows the
        // "busy" toast instead.
        if (NetWorkUtils.isNetWorkConnected(mContext)) {
            if (!TextUtils.isEmpty(czUrl)) {
                String reportUrl = StatisticsReport.h5AddReportParam(czUrl);
                webView.loadUrlWithHead(reportUrl, mContext.getReferUrl());
            } else {
                showBlankToast("服务繁忙，页面源有误");
            }
        }
    }

    /**
     * 隐藏所有标签页的内容
     */
    private void hideAllViews() {
        // Calls every wrap, so it must run only after buildContentView has created all of them.
        aiWrap.hideView();
        timeRangeWrap.hideView();
        relativeEventWrap.hideView();
        czContainer.setVisibility(View.GONE);
        geguWrap.hide();
        subWrap.hide();
        regionWrap.hide();
        ticaiWrap.hide();

    }


    /**
     * 取消所有Tab选中状态
     */
    private void uncheckAllTabs() {

        geguTab.setChecked(false);
        eventsTab.setChecked(false);
        aiTab.setChecked(false);
        czbkTab.setChecked(false);
        subBlockTab.setChecked(false);
        regionTab.setChecked(false);
        ticaiTab.setChecked(false);
    }

    private void updateSticky() {
        // Tags the tab strip "sticky" and tells xview to re-read sticky children, so the tabs stay
        // pinned while scrolling.
        checkTabs.setTag("sticky");
        xview.notifyStickyAttributeChanged();
    }


    private void stopRefresh() {
        // xview can be null when this runs from a wrap callback, so the call returns without
        // touching it.
        if (null == xview) {
            return;
        }
        xview.stopRefresh();
        xview.stopLoadMore();
    }


    /**
     * 指引用户滚动指引
     */
    private void scheduleScrollGuide(final View listView) {
        if (null != listView && View.GONE != listView.getVisibility() && View.INVISIBLE != listView.getVisibility()) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        showScrollGuide(listView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * 列表可滚动指引
     */
    private void showScrollGuide(View listView) {
        if (OSUtils.isOnePlus()) {//一加手机不显示
            return;
        }

        if (guideDialog != null && guideDialog.isShowing()) {
            return;
        }

        List<GuideViewWrapper> list = new ArrayList<GuideViewWrapper>();

        int[] listLocation = new int[2];
        listView.getLocationInWindow(listLocation);

        int listTop = listLocation[1];
        // A list starting at or below the chart height means the layout is not in its expected
        // position, so the guide is skipped.
        if (listTop >= getResources().getDimensionPixelSize(R.dimen.height_block_index_web_chart)) {
            // fragment top位置太奇怪了
            return;
        }

        View guideView = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_block_detail_scroll, null);

        ImageView imgGuide = (ImageView) guideView.findViewById(R.id.img_guide_click);
        list.add(new GuideViewWrapper(guideView, imgGuide));
        guideDialog = new GuideDialog(mContext,
                list,
                Arrays.asList("GUIDE_BLOCK_DETAIL_STOCK_SCROLL"));
        guideDialog.showDialog();
    }

    /**
     * 切换到某个Tab
     *
     * @param isFromClick 是否由手动点击引起
     */
    private void switchTab(boolean isFromClick) {

        // Unknown values fall back to the gegu page, like case 0.
        switch (currentTab) {
            case 2:
                showAiTab();
                break;

            case 5:
                showRegionTab(isFromClick);
                break;

            case 0:
                showGeguTab();
                break;

            case 3:
                showCzWebTab();
                break;

            case 4:
                showSubBlockTab();
                break;

            case 1:
                showEventsTab();
                break;

            case 6:
                showTicaiTab(isFromClick);
                break;

            default:
                showGeguTab();
        }

        // The index is saved on automatic switches too, and resolveCurrentTab reads it when no tab
        // is requested.
        Config.setStockBLockSubTab(currentTab);
    }

    private void updateCzBadge(CzbkAndYsxxBean bean) {
        if (!TextUtils.isEmpty(bean.cz_url)) {
            czUrl = bean.cz_url;
        }
        if (!TextUtils.isEmpty(bean.cz_last_udp)) {
            czLastUdp = bean.cz_last_udp;
        }

        // The badge is hidden when the value is "0", empty, or equal to the stored value for this
        // stock. Example: stored "100" and server "105" show the badge, then opening the czbk tab
        // stores "105" and hides it.
        if (czLastUdp.equals("0") || TextUtils.isEmpty(czLastUdp) || czLastUdp.equals(SPUtilsForEventCz.getString(mContext, stockCode))) {
            // 之前已经看过操作必看了
            czNewBadge.setVisibility(View.GONE);
        } else {
            czNewBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新操作必看，以及头部基础资料
     */
    private void updateCzFromGg(BlockIndexStockGg data) {
        // Copies the czbk and base data fields from the gegu response, but updateCzBadge reads
        // only cz_url and cz_last_udp.
        CzbkAndYsxxBean bean = new CzbkAndYsxxBean();
        bean.cz_url = data.cz_url;
        bean.cz_last_udp = data.cz_last_udp;
        bean.basedata_url = data.basedata_url;
        bean.basedata_last_udp = data.basedata_last_udp;
        updateCzBadge(bean);
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        // The first pass only sends the event check, which then opens the starting tab. Later
        // passes refresh the gegu and sub block lists directly.
        if (initialLoad) {
            loadEventCheck();
        } else {
            geguWrap.startRefresh(false);
            subWrap.startRefresh();
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
        // The null checks allow this to run even when buildContentView returned before creating
        // the wraps.
        if (null != geguWrap) {
            geguWrap.stopRefresh();
        }
        if (null != subWrap) {
            subWrap.stopRefresh();
        }
    }

}
