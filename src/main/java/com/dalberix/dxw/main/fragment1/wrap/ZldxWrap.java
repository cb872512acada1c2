/*
 * Trade block variant: it inherits layout, styles and binding, hides the split lines between items
 * and reports clicks under its own prefix.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.base.BaseActivity;

public class ZldxWrap extends TradeDemonWrap{

    public ZldxWrap(BaseActivity act) {
        super(act);
    }


    @Override
    protected String getClickEv() {
        return "shouye_zldx?no=" + positionInList;
    }

    @Override
    protected boolean showSplitLine() {
        return false;
    }
}
