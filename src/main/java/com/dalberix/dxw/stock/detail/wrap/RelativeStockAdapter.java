/*
 * Lists related stocks, one row per RelativeStockItem, each showing its name and its zdf value.
 * The base adapter calls onCreateHolder to inflate a row and onBindHolderData to hand the item at
 * that position to the holder. The holder's fillData then writes that item into its views.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

class RelativeStockAdapter extends BaseNewHolderAdapter<List<StockDapanBean.RelativeStockItem>, RelativeStockAdapter.Holder> {

    public RelativeStockAdapter(Context mContext, List<StockDapanBean.RelativeStockItem> mData) {
        super(mContext, mData);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        // Passes the item at this position to the holder, which then fills its views from it.
        holder.setData(mData.get(position));
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    protected int getItemCount(List<StockDapanBean.RelativeStockItem> data) {
        return data == null ? 0 : data.size();
    }


    public static class Holder extends ButterCommonHolder<StockDapanBean.RelativeStockItem> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        public Holder(ViewGroup parent, LayoutInflater mInflater) {
            // The row is inflated without being attached to parent; parent only supplies the
            // layout params.
            super(mInflater.inflate(R.layout.adapter_stock_tab_pankou_relative_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();

            // The zdf string sets both the percent text and its colour, which TxtUtils.getColor
            // derives from it.
            tvName.setText(mBean.name);
            int color = TxtUtils.getColor(mContext, "-1", mBean.zdf);
            tvPercent.setTextColor(color);
            tvPercent.setText(mBean.zdf);
        }
    }

}
