/*
 * A trade block with the parent's layout and behavior, but without item split lines and with its
 * own click event prefix.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.base.BaseActivity;

public class WpqcWrap extends TradeDemonWrap{
    public WpqcWrap(BaseActivity act) {
        super(act);
    }

    @Override
    protected boolean showSplitLine() {
        return false;
    }

    @Override
    protected String getClickEv() {
        return "shouye_wpql?no=" + positionInList;
    }
}
