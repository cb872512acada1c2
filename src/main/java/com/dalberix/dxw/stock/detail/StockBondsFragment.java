/*
 * Adapts the stock detail screen for convertible bonds. It hides four tab groups and three parts
 * of the quote and F10 area, and points F10 at a bond page. It keeps the chosen sub-tab and event
 * sub-tab in bond-specific Config entries.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;

import com.dalberix.dxw.base.constant.Config;

public class StockBondsFragment extends StockDetailFragment{
    @Override
    protected void initTabsBoards(View view) {
        // The base call runs first so stockTabs is filled before the containers around entries 2,
        // 3, 4 and 8 are hidden.
        super.initTabsBoards(view);
        ((View)stockTabs[2].getParent()).setVisibility(View.GONE);
        ((View)stockTabs[3].getParent()).setVisibility(View.GONE);
        ((View)stockTabs[4].getParent()).setVisibility(View.GONE);
        ((View)stockTabs[8].getParent()).setVisibility(View.GONE);
    }

    @Override
    protected String getF10Url(String code) {
        // The code is appended as given; for example, code 113050 yields the page with
        // ?code=113050.
        return "https://f10.example/convertible_bond/index.html?code=" + code;
    }

    @Override
    protected int getDetfaulTabIndex() {
        return Config.getBondSubTab();
    }

    @Override
    protected void setDetfaulTabIndex(int newIndex) {
        Config.setBondSubTab(newIndex);
    }

    @Override
    protected int getDefaulEvebtTabIndex() {
        return Config.getBondEventSubTab();
    }

    @Override
    protected void saveEventTabIndex(int newIndex) {
        Config.setBondEventSubTab(newIndex);
    }

    @Override
    protected void initTabWrap(View view) {
        super.initTabWrap(view);
        mPankouAndF10Wrap.hideBlock();
        mPankouAndF10Wrap.hideHistoryCash();
        mPankouAndF10Wrap.hideCash();
    }
}
