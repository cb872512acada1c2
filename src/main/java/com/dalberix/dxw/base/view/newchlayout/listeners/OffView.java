/*
 * Exposes one int getter; ScrollSyncListener in StockListRvWrap implements it by returning its
 * stored scrollX.
 */
package com.dalberix.dxw.base.view.newchlayout.listeners;

/**
 * 向小组件返回横向偏移量
 */
public interface OffView {
    int getOffSetX();
}
