/*
 * Fills a list of chart legend rows from ChartPointItem objects using the adapter_chart_pop_item
 * layout. Through its Holder, each row gets a colored icon, a key text and, when the layout has
 * one, a value text. The base adapter uses setViewResource, createHolder and bindConvertView to
 * inflate, hold and fill each row.
 */
package com.dalberix.dxw.kline.extern.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.kline.extern.bean.ChartPointItem;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.utils.DrawableUtils;

import java.util.List;

public class ChartItemPopAdapter extends BaseHolderAdapter<ChartPointItem, ChartItemPopAdapter.Holder> {
    public ChartItemPopAdapter(Context context, List<ChartPointItem> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_chart_pop_item;
    }

    @Override
    public View bindConvertView(int pos, View convertView, ChartPointItem data, Holder holder) {
        // Bar items get a rectangle swatch and every other type gets a circle, both filled with
        // line_color parsed from a string.
        if(data.type == ChartPointItem.TypeBar) {
            holder.ivIcon.setBackground(DrawableUtils.getRectangleDrawable(context, ColorUtils.parseColor(data.line_color), 1.0f));
        } else {
            holder.ivIcon.setBackground(DrawableUtils.getCircleDrawable(context, ColorUtils.parseColor(data.line_color), 0f, 0f));
        }
        holder.tvKey.setText(data.t);
        // tv_value is optional in the layout, so rows without it show only the icon and key.
        // value_color goes straight to setTextColor, so it must hold a color value, not a resource
        // id.
        if(holder.tvValue != null) {
            holder.tvValue.setText(data.v);
            holder.tvValue.setTextColor(data.value_color);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * Holds one row's views; ButterKnife fills them in the constructor through
     * ChartItemPopAdapter$Holder_ViewBinding.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        @Nullable
        TextView tvValue;

        public Holder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
