/*
 * Keeps HistoryFragment's list, filter and callback, but loads rows through reqOrgesHistory and
 * reports its own page view only for the FRAGMENT_FOLLOW type.
 */
package com.dalberix.dxw.lhb.orggrab;

import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.homepage.citystock.history.HistoryFragment;

/**
 * 机构抢筹历史：与 HistoryFragment 相同的列表，数据来自 lhbapp/stock/multihistory
 */
public class OrgHistoryFragment extends HistoryFragment {

    @Override
    public void reqData() {
        MainSubServer.reqOrgesHistory(reqFilter, getContext(), resCallback);
    }

    @Override
    public String getPVUrl() {
        if (FRAGMENT_FOLLOW.equals(type)) {
            return "/sy/gmjh/2";
        }
        // Every other type keeps the parent's page url.
        return super.getPVUrl();
    }
}
