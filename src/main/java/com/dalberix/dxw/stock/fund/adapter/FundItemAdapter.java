/*
 * List adapter for fund line entries, where each row shows a coloured marker, a label and, when
 * the layout has one, a value. setViewResource names the row layout, createHolder binds its views,
 * and bindConvertView fills them from one KLineFundItem.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.fund.bean.KLineFundItem;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

public class FundItemAdapter extends BaseHolderAdapter<KLineFundItem, FundItemAdapter.Holder> {

    public FundItemAdapter(Context context, List<KLineFundItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_fund_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final KLineFundItem item, Holder holder) {

        // Only a GradientDrawable background is recoloured, using the parsed line_color; any other
        // background keeps its own look.
        if(holder.ivIcon.getBackground() instanceof GradientDrawable){
            int color = ColorUtils.parseColor(item.line_color);
            ((GradientDrawable)holder.ivIcon.getBackground()).setColor(color);
        }
        // Every colon is stripped from the key, so "Main:" shows as "Main". If this throws, for
        // example on a null t, the error is printed and the view's current text is left unchanged.
        try {
            holder.tvKey.setText(item.t.replace(":", ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        // tvValue is null when the row layout lacks the value view, and then the value and its
        // colour are skipped.
        if (holder.tvValue != null) {
            holder.tvValue.setText(item.v);
            holder.tvValue.setTextColor(item.value_color);
        }
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @Nullable
        @BindView(R.id.tv_value)
        TextView tvValue;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
