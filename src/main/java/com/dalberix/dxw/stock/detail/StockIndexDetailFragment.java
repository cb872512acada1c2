/*
 * Shows the detail screen for a stock index with three sub-tabs: a market fragment hosted in a
 * full-height container, and two list wraps built on the same layout. A single click listener
 * drives every tab switch, whether from a tap or from restoring the saved tab. It swaps
 * visibility, starts the new tab's refresh and stops the others', and hands the inherited scroll
 * view the active list's child scroll controller. The chosen tab is persisted through Config and
 * restored on the first auto-refresh. A bottom guess panel appears when header data carries guess
 * data, and a layout listener keeps the content's bottom padding equal to that panel's height.
 * getContentView must run before buildContentView, because the list setup reads the view it
 * stores.
 */
package com.dalberix.dxw.stock.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.EventRefreshChangeTime;
import com.dalberix.dxw.base.view.CheckableTextView;
import com.dalberix.dxw.base.view.TabStatus;
import com.dalberix.dxw.base.view.xlistview.StickyScrollView;
import com.dalberix.dxw.base.view.xlistview.XScrollView;
import com.dalberix.dxw.base.view.xlistview.XViewUtils;
import com.dalberix.dxw.main.fragment4.view.FragmentMarket;
import com.dalberix.dxw.startmarket.guess.wrap.GuessBottomWrap;
import com.dalberix.dxw.stock.bean.IndexChengFenStockData;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockHeadInfoBean;
import com.dalberix.dxw.stock.detail.wrap.IndexChengFenWrap;
import com.dalberix.dxw.stock.detail.wrap.IndexGongXianWrap;
import com.dalberix.dxw.stock.detail.wrap.StockListWrap;
import com.dalberix.dxw.utils.ViewUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

/**
 * 股票指数 详情
 */

public class StockIndexDetailFragment extends StockBaseFragment implements StickyScrollView.StickyViewVisible {
    /**
     * Slots 0, 1 and 2 are the market tab, the chengFen tab and the gongXian tab; the index of a
     * view in this array is the tab index that is stored in Config and in tabStatus.
     */
    private CheckableTextView[] tabViews = new CheckableTextView[3];
    private StockListWrap chengFenWrap, gongXianWrap;
    private String stockCode;
    private String stockName;
    private FrameLayout marketContainer;
    private FragmentMarket marketFragment;
    /**
     * Tracks which of the three tabs is active; the click listener compares against it to ignore
     * repeat clicks and to uncheck the previous tab.
     */
    private TabStatus tabStatus = new TabStatus(3);
    /**
     * True until the first startFragAutoRefresh, which restores the saved tab instead of
     * refreshing the lists.
     */
    private boolean firstRefresh = true;
    /**
     * Set in onResume and cleared in onPause; the sticky-view callbacks report chart visibility
     * only while it is true.
     */
    private boolean resumed;// 再显示可见
    /**
     * Checked once in buildContentView, so a progress dialog requested before the views exist is
     * shown after they are built.
     */
    private boolean progressPending = false;// 等待绑定view后显示
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentView;
    /*底部投票*/
    private GuessBottomWrap guessWrap;

    private void showMarketTab() {
        showMarketFragment();
    }

    /*从控件获取对应的位置 */
    private int indexOfTab(CheckableTextView tab) {
        // A view that is not in tabViews falls back to index 0, the market tab.
        int index = 0;
        for (int i = 0; i < tabViews.length; i++) {
            if (tab == tabViews[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void hideMarketFragment() {
        try {
            marketContainer.setVisibility(View.GONE);
            // The market tab supplies no child scroll controller, so any previous one is cleared
            // here.
            xview.setChildScrollStateControler(null);
            getSupportFragmentManager().beginTransaction().hide(marketFragment).commitAllowingStateLoss();// 隐藏fragment
            // Dropping the visibility hint lets the hidden market fragment know it is off screen,
            // not just hidden by the transaction.
            marketFragment.setUserVisibleHint(false);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /*初始化列表界面 */
    private void initStockLists(View view) {
        // The scroll view reports sticky-view visibility changes back to this fragment through
        // stickyViewHidden and stickyViewSHow.
        xview.setViewVisibleListener(this);
        xview.setPullLoadEnable(false);
        xview.setPullRefreshEnable(true);
        xview.setAutoLoadEnable(false);
        xview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // No refresh work is triggered here; a pull-to-refresh only stops the scroll
                // view's refresh indicator.
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public void onLoadMore() {

            }
        });

        marketContainer = (FrameLayout) view.findViewById(R.id.vg_market_hot_container);
        // The container fills the screen minus the tab strip and the status bar. For example, a
        // 1920 px screen with a 120 px tab strip and a 60 px status bar gives 1740 px.
        int height = ScreenUtils.getScreenH(mContext) -
                mContext.getResources().getDimensionPixelSize(R.dimen.height_portfolio_checked_text) -
                ViewUtils.getStatusBarHeight(mContext);
        marketContainer.getLayoutParams().height = height;

        // Tabs are bound before the wraps are created, but their listener reads the wraps only
        // when it fires, and by then both wraps exist.
        bindTabs(view);

        chengFenWrap = new IndexChengFenWrap(view, stockCode, new StockListWrap.StockGeguWrapContext<IndexChengFenStockData>() {
            @Override
            public void onDataFinish(IndexChengFenStockData data) {

            }

            @Override
            public boolean isValid() {
                // Lets the wrap drop its work unless the fragment is visible and in the
                // foreground.
                return isFragmentUIVisibleState() && isForeground();
            }

            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public void onRequstFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public boolean isCurrentTab() {
                // Tab index 1 belongs to this wrap; the gongXian wrap below checks 2.
                return (tabStatus.getActiveTab() == 1);
            }

            @Override
            public int getMaxHeight() {
                // The list may take the scroll view's height minus one tab strip, so the tabs stay
                // on screen above it.
                return xview.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.height_portfolio_checked_text);
            }
        });
        gongXianWrap = new IndexGongXianWrap(view, stockCode, new StockListWrap.StockGeguWrapContext<IndexChengFenStockData>() {
            @Override
            public void onDataFinish(IndexChengFenStockData data) {

            }

            @Override
            public boolean isValid() {
                return isFragmentUIVisibleState() && isForeground();
            }

            @Override
            public BaseActivity getContext() {
                return mContext;
            }

            @Override
            public void onRequstFinish() {
                XViewUtils.XScrollviewStop(xview);
            }

            @Override
            public boolean isCurrentTab() {
                return (tabStatus.getActiveTab() == 2);
            }

            @Override
            public int getMaxHeight() {//设置显示的高度
                return xview.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.height_portfolio_checked_text);
            }
        });
    }

    /*回复到上一次使用的tab行为*/
    private void restoreSubTab() {
        int index = Config.getStockIndexSubTab();
        // Tab 2 exists only for the two main index codes, so for other indexes a saved 2 falls
        // back to tab 0.
        if (index == 2 && !isMainIndex()) {  //如果上次选中的是贡献，而当前不是上证或者深圳，则改成选这种那个首页
            index = 0;
        }
        // Guards against a stored index outside the three slots.
        if (tabViews.length > index) {
            View tabViewObject = tabViews[index];
            if (tabViewObject != null) {
                // Clicking the view programmatically sends the restore through the same listener
                // as a user tap, so checking, visibility and refresh stay consistent.
                tabViewObject.callOnClick();
            }
        }
    }

    private void bindTabs(View view) {
        tabViews[0] = (CheckableTextView) view.findViewById(R.id.text_market_hot);
        tabViews[1] = (CheckableTextView) view.findViewById(R.id.tv_chengfen);
        // Only the container of the third tab is hidden; its text view is still bound so that
        // tabViews[2] is never null.
        view.findViewById(R.id.vg_tab_gongxian).setVisibility(isMainIndex() ? View.VISIBLE : View.GONE);
        tabViews[2] = (CheckableTextView) view.findViewById(R.id.tv_gongxian);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentIndex = tabStatus.getActiveTab();
                int i = indexOfTab((CheckableTextView)v);
                // Clicking the active tab again does nothing, and nothing is saved.
                if (i == currentIndex) {
                    return;
                }
                Config.setStockIndexSubTab(i);
                // The range check skips unchecking when no valid tab has been active yet.
                if (currentIndex >= 0 && currentIndex < 3) { // old tab
                    tabViews[currentIndex].setChecked(false);
                }
                // new Tab
                tabViews[i].setChecked(true);

                // Choosing the market tab stops refreshing of both lists, so only the visible
                // content updates.
                if (i == 0) { // 市场热点
                    showMarketTab();
                    chengFenWrap.hide();
                    chengFenWrap.stopRefresh();
                    gongXianWrap.hide();
                    gongXianWrap.stopRefresh();
                } else {
                    // 隐藏市场热点
                    hideMarketFragment();
                    // Between the two list tabs, the one clicked is shown and refreshed while the
                    // other is hidden and stopped.
                    StockListWrap onWrap = i == 1 ? chengFenWrap : gongXianWrap;
                    StockListWrap offWrap = (i == 1 ? gongXianWrap : chengFenWrap);

                    offWrap.hide();
                    offWrap.stopRefresh();
                    onWrap.show();
                    onWrap.startRefresh(false);
                    // Scroll gestures are then coordinated with the visible list through its
                    // controller.
                    xview.setChildScrollStateControler(onWrap.getXScrollViewScrollControler());
                }
                // The active tab is recorded only after the switch, so the isCurrentTab callbacks
                // report the new tab from here on.
                tabStatus.setActiveTab(i);
            }
        };

        for (CheckableTextView tab : tabViews) {
            tab.setOnClickListener(clickListener);
        }
    }

    private boolean isMainIndex() {
        // A null mStockInfo counts as not a main index, which hides the third tab.
        return  (mStockInfo != null) &&
                ("sz399001".equalsIgnoreCase(mStockInfo.code)
                    || "sh000001".equalsIgnoreCase(mStockInfo.code));
    }


    private void showMarketFragment() {
        try {
            marketContainer.setVisibility(View.VISIBLE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The fragment is created and added under the tag "market" only on first show; later
            // shows reuse it. It receives this fragment's arguments, so it sees the same stock.
            if (marketFragment == null) {
                marketFragment = new FragmentMarket();
                marketFragment.setArguments(getArguments());
                marketFragment.setSubChartChangeImpl(this);
                ft.add(marketContainer.getId(), marketFragment, "market");

            }
            ft.show(marketFragment);
            ft.commitAllowingStateLoss();
            // The visibility hint is set in a posted Runnable, a later main-thread message,
            // instead of within this call.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    marketFragment.setUserVisibleHint(true);
                }
            });

            // Any running refresh indicator is stopped, and the list scroll controller is detached
            // while the market tab is shown.
            XViewUtils.XScrollviewStop(xview);
            xview.setChildScrollStateControler(null);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstance) {
        super.buildContentView(view, savedInstance);
        if (progressPending) { // 如果在view未加载完毕请求进度框显示，这在这里显示
            showProgressDialog(Config.progress_dlg_cancelable);

        }
        // Missing arguments become empty strings, and an empty code stops setup here, leaving the
        // lists and the padding listener unset.
        stockCode = getArguments().getString("stock_code", "");
        stockName = getArguments().getString("stock_name", "");

        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        // contentView is the view inflated in getContentView, not the view parameter.
        initStockLists(contentView);

        xview.setClipToPadding(false);
        xview.setClipChildren(false);

        // 内容底部留出与底部栏等高的内边距
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Padding is set only when it differs from the bar height, because setPadding
                // triggers another layout pass and an unconditional call would re-fire this
                // listener on every pass.
                if (contentView.getPaddingBottom() != flBottom.getHeight()) {
                    contentView.setPadding(
                            contentView.getPaddingLeft(),
                            contentView.getPaddingTop(),
                            contentView.getPaddingRight(),
                            flBottom.getHeight());
                }
            }
        };
        // Removed again on detach and in onDestroy, and added back when xview is attached again.
        xview.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        xview.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding prevents a duplicate registration when the view is
                // attached again.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    @Override
    protected View getContentView() {
        contentView = View.inflate(getContext(), R.layout.layout_stock_index_details, null);
        return contentView;
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/0/dapan/detail";
    }

    @Override
    protected void initViewData() {
        dismissProgressDialog();
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The layout listener is removed here as well, since the view may be destroyed while still
        // attached.
        xview.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void setStockTips(StockHeadInfoBean headInfoBean) {
        super.setStockTips(headInfoBean);
        // Without guess data the bottom bar is hidden, and the layout listener then pads the
        // content by that bar's height.
        if (headInfoBean.guess != null) {
            flBottom.setVisibility(View.VISIBLE);
            // The bottom panel is created and added once; later header updates only pass it new
            // data.
            if (guessWrap == null) {
                guessWrap = new GuessBottomWrap(getContext(), flBottom);
                flBottom.addView(guessWrap.getView());
            }
            guessWrap.setData(headInfoBean.guess);
        } else {
            flBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        // On the first call, restoring the saved tab starts the matching list through the click
        // listener; after that, both lists restart.
        if (firstRefresh) {
            restoreSubTab();
            firstRefresh = false;
        } else if (chengFenWrap != null) {
            chengFenWrap.startRefresh(false);
            gongXianWrap.startRefresh(false);
        }
    }

    @Override
    public void stickyViewHidden() {
        // Chart visibility changes are forwarded to mStockContext only while the fragment is
        // resumed.
        if (!resumed) {
            return;
        }
        if (null != mStockContext) {
            mStockContext.onChartVisibleChange(false);
        }
    }

    @Override
    public void stickyViewSHow() {
        if (!resumed) {
            return;
        }
        if (null != mStockContext) {
            mStockContext.onChartVisibleChange(true);
        }
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
        // Both wraps are created together, so checking one covers the other.
        if (chengFenWrap != null) {
            chengFenWrap.stopRefresh();
            gongXianWrap.stopRefresh();
        }
    }
}
