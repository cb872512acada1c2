/*
 * Lists VIP instructions, one row per WarnVipItem, with a title, a description and a colored dot.
 * The dot color comes from the item's point_color string, applied to the dot's existing background
 * shape.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.bean.WarnVipItem;

import java.util.List;

public class WarnVipItemAdapter extends BaseHolderAdapter<WarnVipItem,WarnVipItemAdapter.Holder> {

    public WarnVipItemAdapter(Context context, List<WarnVipItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_vip_instruction;
    }

    @Override
    public View bindConvertView(int position, View view, WarnVipItem item, Holder holder) {
        holder.tvInstructionTitle.setText(item.title);
        holder.tvInstructionContent.setText(item.desc);

        // The cast requires the dot's background to be a GradientDrawable, and Color.parseColor
        // throws IllegalArgumentException for a string it cannot read. A value such as "#FF0000"
        // fills the dot red.
        GradientDrawable drawable = (GradientDrawable) holder.vwDot.getBackground();
        drawable.setColor(Color.parseColor(item.point_color));
        return view;
    }

    @Override
    public Holder createHolder(View v) {
        return new Holder(v);
    }

    /**
     * ButterKnife.bind in the constructor fills the three fields, so the row layout must contain
     * all three IDs.
     */
    static class Holder extends BaseHolder {
        @BindView(R.id.vw_dot)
        View vwDot;
        @BindView(R.id.tv_instructions_title)
        TextView tvInstructionTitle;
        @BindView(R.id.tv_instructions_content)
        TextView tvInstructionContent;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
