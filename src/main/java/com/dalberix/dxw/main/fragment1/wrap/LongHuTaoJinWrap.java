/*
 * Keeps TradeDemonWrap unchanged except for two things: the split line is hidden, and clicks
 * report "shouye_lhtj?no=" plus positionInList, so position 2 gives "shouye_lhtj?no=2".
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.base.BaseActivity;

/**
 *          龙虎淘金，沿用 TradeDemonWrap 的结构，不显示分割线
 *
 */
public class LongHuTaoJinWrap extends TradeDemonWrap {
    public LongHuTaoJinWrap(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected String getClickEv() {
        return "shouye_lhtj?no=" + positionInList;
    }

    @Override
    protected boolean showSplitLine() {
        return false;
    }
}
