/*
 * Completion callback given to the condition listener. On success it copies the item's current
 * selection flag onto the row's text view; on error it changes nothing.
 */
package com.dalberix.dxw.stock.fund.adapter;

import com.dalberix.library.listener.OperateListener;

class ConditionOperateCallback implements OperateListener{
    final ConditionClickListener clickListener;

    ConditionOperateCallback(ConditionClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onSuccess(Object object) {
        // The item and holder come from the click listener that created this callback, so the
        // holder captured at bind time is the one updated.
        clickListener.holder.tvContent.setSelected(clickListener.item.isSelect());
    }
}
