/*
 * Shows SettingTabItem entries as rows with a label, a check mark on selected entries and a
 * divider under every row but the last. The layout id, the holder factory and the per-row binding
 * are supplied to BaseHolderAdapter through the overridden hooks.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.kline.setting.bean.SettingTabItem;

import java.util.List;

public class DiejiaStockSelectAdapter extends BaseHolderAdapter<SettingTabItem, DiejiaStockSelectAdapter.Holder> {

    public DiejiaStockSelectAdapter(Context context, List<SettingTabItem> items) {
        super(context, items);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_diajia_stock_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, SettingTabItem item, Holder holder) {
        holder.tvName.setText(item.t);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark.
        holder.ivSelect.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // Example: with 4 items, getCount() - 1 is 3, so only row 3 hides its divider. Both
        // branches set visibility, so recycled rows are reset.
        holder.vBottomLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    class Holder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            // Fills the @BindView fields through DiejiaStockSelectAdapter$Holder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
