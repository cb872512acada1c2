/*
 * Shows rank stock items as two-column rows: the item's name on the left and its percent on the
 * right, coloured from the item's colour string. The adapter keeps one text size, 15 by default.
 * It applies that size to both columns of every holder it binds, after handing the holder its
 * item.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.stock.rank.bean.BangdanListData;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

/**
 * Rank 左右两列列表的Adapter
 */
class LeftRightListAdapter extends BaseNewHolderAdapter<List<BangdanListData.StockItem>, LeftRightListAdapter.Holder> {

    /**
     * Size in dp applied to both columns. Changing it through setTextSize affects only rows bound
     * afterwards.
     */
    private int textSize = 15;
    public LeftRightListAdapter(Context context, List<BangdanListData.StockItem> stockItems){
        super(context, stockItems);
    }

    @Override
    protected void onBindHolderData(Holder holder, int position) {
        holder.setData(mData.get(position), position, null);
        // Reapplied on every bind, so a reused holder always shows the adapter's current size
        // rather than one set earlier.
        holder.setTextSize(textSize);
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    protected int getItemCount(List<BangdanListData.StockItem> data) {
        // A null list yields zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    class Holder extends ButterCommonHolder<BangdanListData.StockItem> {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(ViewGroup parent, LayoutInflater inflater){
            super(inflater.inflate(R.layout.adapter_bang_dan_left_right_list_item, parent, false));
        }

        public void setTextSize(int textSize){
            // COMPLEX_UNIT_DIP scales the size with screen density but ignores the user's
            // font-scale setting, unlike sp.
            tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        @Override
        protected void fillData() {
            super.fillData();

            tvKey.setText(mBean.name);
            tvValue.setText(mBean.percent);
            tvValue.setTextColor(ColorUtils.parseColor(mBean.percent_color));
        }
    }
}
