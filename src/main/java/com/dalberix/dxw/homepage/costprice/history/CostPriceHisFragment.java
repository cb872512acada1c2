/*
 * Reuses HistoryFragment's screen for cost-price history: reqData sends the inherited filter and
 * callback through MainSubServer, and getPVUrl picks a page path from the inherited type.
 */
package com.dalberix.dxw.homepage.costprice.history;

import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.homepage.citystock.history.HistoryFragment;

public class CostPriceHisFragment extends HistoryFragment {

    @Override
    public void reqData() {
        MainSubServer.reqCostPriceHistory(reqFilter, getContext(), resCallback);
    }

    @Override
    public String getPVUrl() {
        // Any other type falls back to the parent's path, so only these two types get their own
        // value.
        switch (type) {
            case "FRAGMENT_FLAT":
                return "/sy/cbjg/1";
            case "FRAGMENT_FOLLOW":
                return "/sy/gmjh/3";
            default:
                return super.getPVUrl();
        }
    }
}
