/*
 * Click handler for one condition row. It hands the row's item to the adapter's event listener,
 * together with a callback that later updates the row's selected state.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;

import com.dalberix.dxw.stock.fund.bean.NorthHighFeatruePickConditionItem;

class ConditionClickListener implements View.OnClickListener {
    final NorthStockPickConditionAdapter adapter;
    final NorthHighFeatruePickConditionItem item;
    final NorthStockPickConditionAdapter.Holder holder;

    ConditionClickListener(NorthStockPickConditionAdapter adapter, NorthHighFeatruePickConditionItem item, NorthStockPickConditionAdapter.Holder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, not at bind time, so one set after binding still
        // takes effect. With no listener set, the tap does nothing.
        if (adapter.eventListener == null) {
            return;
        }
        adapter.eventListener.onClick(item,new ConditionOperateCallback(this));
    }
}
