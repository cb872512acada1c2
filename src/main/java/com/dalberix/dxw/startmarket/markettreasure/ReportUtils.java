/*
 * Reports a click on a timeline item as an event named after the bracketed part of its text,
 * ignoring any failure.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;

public class ReportUtils {
    public static void reportLocatinEv(BaseActivity activity, MarketTreasureItem item) {
        try {
            // Example: text "a【bc】d" gives indices 1 and 4, so the event ends in "【bc】". If a
            // bracket is absent, indexOf gives -1 and substring can throw; the catch prints it and
            // the click goes on unreported.
            int index_left = item.text.indexOf("【");
            int index_right = item.text.indexOf("】");
            activity.reportClickEvent("dingwei_dingpanbao_" + item.text.substring(index_left, index_right + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
