/*
 * Replaces the per-row subscribe view with a single lazily built TotalCommonSubscribeWrap whose
 * target wrap comes from CommonSubscribeWrap.getInstance. Every call rebinds that one wrap and
 * returns its view, ignoring convertView. The casts require mContext to be a BaseActivity.
 */
package com.dalberix.dxw.homepage.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.common.wrap.CommonSubscribeWrap;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.stock.bean.StockDateListItem;

import java.util.List;

public class EventCommonStockGroupAdapter extends CommonStockGroupAdapter {
    public EventCommonStockGroupAdapter(Context context, List<StockDateListItem> data) {
        super(context, data);
    }

    @Override
    protected View getSubscribeView(View convertView, ViewGroup parent, final StockDateListItem item) {
        // Created on first use and then reused, so every subscribe row gets the same view object.
        if (totalSubscribeWrap == null) {
            totalSubscribeWrap = new TotalCommonSubscribeWrap((BaseActivity) mContext) {
                @Override
                protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                    return CommonSubscribeWrap.getInstance((BaseActivity) mContext, true);
                }
            };
        }
        // The new listener captures this call's item, so a click pays with the subscribe data that
        // was bound last.
        totalSubscribeWrap.setData(item.subscribe, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onPay(item.subscribe);
                }
            }
        });
        return totalSubscribeWrap.getView();
    }
    /**
     * Stays null until the first subscribe row is requested.
     */
    private TotalCommonSubscribeWrap totalSubscribeWrap;

}
