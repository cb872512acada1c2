/*
 * Callback for a tap on a table row, given every row's ListBean list and the tapped index.
 */
package com.dalberix.dxw.base.view.newchlayout.listeners;

import com.dalberix.dxw.stock.bean.ListBean;

import java.util.List;

public interface ItemClickListener {
    void onItemClick(List<List<ListBean>> listBeanList, int pos);
}
