/*
 * Binds BlockIndexInfo items into RecyclerView cells: onCreateViewHolder inflates a cell whose
 * Holder records the layout's colours and extra-line sizes once, and onBindViewHolder resets
 * recycled views to those defaults before applying an item's optional colour, extra lines and
 * sizes. A tap routes by the item's param only when it has entries.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseRVAdapter;
import com.dalberix.dxw.main.fragment4.bean.BlockIndexInfo;
import com.dalberix.dxw.utils.ColorUtils;

import java.util.List;

/**
 * 板块页顶部的指数格子：名称、点位与涨跌（color 着色），以及两行附加文字（各自的颜色与字号）；点击按 param 打开
 */
public class BlockIndexAdapter extends BaseRVAdapter<BlockIndexAdapter.Holder, BlockIndexInfo> {

    public BlockIndexAdapter(BaseActivity context, List<BlockIndexInfo> list) {
        super(context, list);
        setOnItemClickListener(new BaseOnItemClickListener<BlockIndexInfo>() {
            @Override
            public void onItemClick(View view, int position, BlockIndexInfo item) {
                // A null or empty param makes the tap do nothing.
                if (item.param != null && item.param.size() > 0) {
                    ActivitySwitchCenter.switchByParam(item.param);
                }
            }
        });
    }

    /**
     * Passes straight to refreshData.
     */
    public void refreshRecycleView(List<BlockIndexInfo> list) {
        refreshData(list);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, BlockIndexInfo item) {
        holder.tvTitle.setText(item.title);
        holder.tvIndex.setText(item.index);
        holder.tvText.setText(item.text);
        // One colour string tints both value and change; when it is empty the defaults are
        // restored so a recycled cell does not keep another item's colour.
        if (!TextUtils.isEmpty(item.color)) {
            holder.tvIndex.setTextColor(ColorUtils.parseColor(item.color));
            holder.tvText.setTextColor(ColorUtils.parseColor(item.color));
        } else {
            holder.tvIndex.setTextColor(holder.defIndexColor);
            holder.tvText.setTextColor(holder.defTextColor);
        }
        // bindExtra overrides colour and size only when the item gives them, so without this reset
        // a recycled holder would keep the previous item's style.
        holder.tvT1.setTextColor(holder.defT1Color);
        // The defaults were read with getTextSize, which returns pixels, so they go back in PX;
        // sizes from items are applied in SP.
        holder.tvT1.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defT1Size);
        holder.tvT2.setTextColor(holder.defT2Color);
        holder.tvT2.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defT2Size);
        bindExtra(holder.tvT1, item.t1, item.t1_color, item.t1_font_size);
        bindExtra(holder.tvT2, item.t2, item.t2_color, item.t2_font_size);
    }

    private void bindExtra(TextView tv, String text, String color, int fontSize) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        if (!TextUtils.isEmpty(color)) {
            tv.setTextColor(ColorUtils.parseColor(color));
        }
        // Zero or less means no size given; e.g. 12 sets 12sp, 0 keeps the size restored above.
        if (fontSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the view itself, while parent still
        // supplies layout params.
        return new Holder(mInflater.inflate(R.layout.adapter_block_index_item, parent, false));
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvIndex;
        TextView tvText;
        TextView tvT1;
        TextView tvT2;
        ColorStateList defIndexColor;
        ColorStateList defTextColor;
        ColorStateList defT1Color;
        ColorStateList defT2Color;
        float defT1Size;
        float defT2Size;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_block_index_title);
            tvIndex = itemView.findViewById(R.id.tv_block_index_value);
            tvText = itemView.findViewById(R.id.tv_block_index_text);
            tvT1 = itemView.findViewById(R.id.tv_block_index_t1);
            tvT2 = itemView.findViewById(R.id.tv_block_index_t2);
            // Taken once per holder before any bind changes them, these are the values each bind
            // resets to.
            defIndexColor = tvIndex.getTextColors();
            defTextColor = tvText.getTextColors();
            defT1Color = tvT1.getTextColors();
            defT2Color = tvT2.getTextColors();
            defT1Size = tvT1.getTextSize();
            defT2Size = tvT2.getTextSize();
        }
    }
}
