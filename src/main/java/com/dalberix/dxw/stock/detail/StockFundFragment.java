/*
 * Adapts the stock detail screen for funds. It hides the containers of tabs 0, 2, 3, 4 and 8,
 * shows those of 6 and 7, and hides three parts of the quote and F10 area. It uses an ETF F10 page
 * and enables fund events and bidding through the base class's switches.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;

import com.dalberix.dxw.base.constant.Config;

/**
 * 基金详情页
 */
public class StockFundFragment extends StockDetailFragment {
    @Override
    protected void initTabWrap(View view) {
        super.initTabWrap(view);
        mPankouAndF10Wrap.hideBlock();
        mPankouAndF10Wrap.hideHistoryCash();
        mPankouAndF10Wrap.hideCash();
    }

    @Override
    protected void initTabsBoards(View view) {
        // Setting 6 and 7 visible after the base call makes their state independent of what the
        // base setup left them at.
        super.initTabsBoards(view);
        ((View) stockTabs[0].getParent()).setVisibility(View.GONE);
        ((View) stockTabs[2].getParent()).setVisibility(View.GONE);
        ((View) stockTabs[3].getParent()).setVisibility(View.GONE);
        ((View) stockTabs[4].getParent()).setVisibility(View.GONE);
        ((View) stockTabs[8].getParent()).setVisibility(View.GONE);

        ((View) stockTabs[6].getParent()).setVisibility(View.VISIBLE);
        ((View) stockTabs[7].getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    protected String getF10Url(String code) {
        // For example, code 510300 yields the ETF page with ?code=510300.
        return "https://f10.example/etf_f10/index.html?code=" + code;
    }

    /**
     * Only the default sub-tab gets fund-specific storage; the event tab index methods are not
     * overridden here, so the base versions apply.
     */
    @Override
    protected int getDetfaulTabIndex() {
        return Config.getFundSubTab();
    }

    @Override
    protected void setDetfaulTabIndex(int newIndex) {
        Config.setFundSubTab(newIndex);
    }

    /**
     * Returning true opts this screen into fund events, which StockBondsFragment leaves at the
     * base default.
     */
    @Override
    protected boolean isSuportFundEvent() {
        return true;
    }

    @Override
    protected boolean isSupportBidding() {
        return true;
    }
}
