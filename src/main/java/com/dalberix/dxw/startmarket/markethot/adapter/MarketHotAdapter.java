/*
 * Binds each indicator item to a row showing its name and value, and colours the value from the
 * item's color string when one is given. The caller sets the selected index with setSelectPostion.
 * Rows compare their position to that index only at bind time, so a new selection shows only after
 * the rows are bound again.
 */
package com.dalberix.dxw.startmarket.markethot.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.startmarket.markethot.bean.MarketDetailItem;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

/**
 * 大盘指标列表：名称与数值，选中的一项高亮
 */
public class MarketHotAdapter extends BaseHolderAdapter<MarketDetailItem, MarketHotAdapter.Holder> {
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public MarketHotAdapter(BaseActivity context, List<MarketDetailItem> list) {
        super(context, list);
    }

    public void setSelectPostion(int position) {
        this.selectPosition = position;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_market_hot_item;
    }

    @Override
    public View bindConvertView(int position, View view, MarketDetailItem item, Holder holder) {
        holder.tvName.setText(item.name);
        holder.tvValue.setText(item.value);
        if (!TextUtils.isEmpty(item.color)) {
            holder.tvValue.setTextColor(ColorUtils.parseColor(item.color));
        } else {
            // Rows are reused, so an item without a color must restore the layout's original
            // colours. Otherwise a recycled row would keep the previous item's colour.
            holder.tvValue.setTextColor(holder.defaultValueColors);
        }
        view.setSelected(position == selectPosition);
        holder.tvName.setSelected(position == selectPosition);
        return view;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    static class Holder extends BaseHolder {
        TextView tvName;
        TextView tvValue;
        ColorStateList defaultValueColors;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_market_hot_name);
            tvValue = view.findViewById(R.id.tv_market_hot_value);
            // Read once from the freshly inflated view, before any item colour is applied, so it
            // holds the layout's default colour state list.
            defaultValueColors = tvValue.getTextColors();
        }
    }
}
