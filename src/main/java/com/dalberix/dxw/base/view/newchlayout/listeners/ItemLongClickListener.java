/*
 * Callback for a long press on a row, given that row's ListBean cells, an isLeft flag and the
 * pressed ViewGroup; returns a boolean.
 */
package com.dalberix.dxw.base.view.newchlayout.listeners;

import android.view.ViewGroup;

import com.dalberix.dxw.stock.bean.ListBean;

import java.util.List;

public interface ItemLongClickListener {
    boolean onItemLongClick(List<ListBean> listBeanList, boolean isLeft, ViewGroup v);
}
