/*
 * Same binding logic as FundItemAdapter, but rows inflate the simple fund item layout. Because the
 * parent checks tvValue for null, this layout may omit the value view.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.fund.bean.KLineFundItem;

import java.util.List;

public class FundSimpleItemAdapter extends FundItemAdapter {

    public FundSimpleItemAdapter(Context context, List<KLineFundItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_fund_simple_item;
    }
}
