/*
 * An EventWrap that sends filter "6" with each event request and inherits everything else.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;

import com.dalberix.dxw.base.BaseFragment;

public class EventWrapImportant extends EventWrap {
    public EventWrapImportant(BaseFragment fragment, String code, View view, EventWrapListener l) {
        super(fragment, code, view, l);
    }

    @Override
    protected String getFilterValue() {
        return "6";
    }
}
