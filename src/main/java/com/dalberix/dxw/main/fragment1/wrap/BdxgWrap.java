/*
 * TradeDemonWrap variant that hides the split line and reports clicks as "shouye_bdxg?no="
 * followed by the block position, so position 2 yields "shouye_bdxg?no=2".
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.base.BaseActivity;

public class BdxgWrap extends TradeDemonWrap {

    public BdxgWrap(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected boolean showSplitLine() {
        return false;
    }

    @Override
    protected String getClickEv() {
        return "shouye_bdxg?no=" + positionInList;
    }
}
