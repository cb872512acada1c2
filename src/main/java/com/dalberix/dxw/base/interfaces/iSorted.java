/*
 * Two callbacks, doSorted and openDialog, each receiving an OrderTitleBean and returning nothing.
 */
package com.dalberix.dxw.base.interfaces;

import com.dalberix.dxw.base.bean.OrderTitleBean;

public interface iSorted {
    public void doSorted(OrderTitleBean title);
    public void openDialog(OrderTitleBean title);
}
