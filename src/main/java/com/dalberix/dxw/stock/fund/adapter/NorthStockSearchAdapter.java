/*
 * Adapter for stock search results, where each row shows one StockBase's name and code.
 * setViewResource names the result row layout, createHolder binds its two text views, and
 * bindConvertView copies item.name and item.code into them.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.bean.StockBase;

import java.util.List;

public class NorthStockSearchAdapter extends BaseHolderAdapter<StockBase, NorthStockSearchAdapter.Holder> {

    public NorthStockSearchAdapter(Context context, List<StockBase> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_search_result;
    }

    @Override
    public View bindConvertView(int position, View convertView, final StockBase item, Holder holder) {
        holder.tvStockName.setText(item.name);
        holder.tvStockCode.setText(item.code);
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * Unlike the other holders in this package, this one is static, so it keeps no reference to
     * the adapter; it binds against the view passed to its constructor.
     */
    public static class Holder extends BaseHolder {
        @BindView(R.id.tv_stock_name)
        TextView tvStockName;
        @BindView(R.id.tv_stock_code)
        TextView tvStockCode;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
