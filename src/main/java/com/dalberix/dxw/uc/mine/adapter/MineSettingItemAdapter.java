/*
 * Renders one setting entry per list element, showing an icon loaded from its URL, a title, a
 * right-hand text, and a bottom divider between entries.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.mine.bean.MineSettingItem;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class MineSettingItemAdapter extends BaseHolderAdapter<MineSettingItem, MineSettingItemAdapter.Holder> {

    public MineSettingItemAdapter(Context context, List<MineSettingItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_mine_setting_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, MineSettingItem mineSettingItem, Holder holder) {
        // All four views are written on every bind, so a reused row keeps nothing from the entry
        // it showed before.
        ImageUtils.loadImageByURL(holder.ivSettingLeft, mineSettingItem.icon);
        holder.tvSettingTitle.setText(mineSettingItem.title);
        holder.tvSettingRight.setText(mineSettingItem.text);
        // Only the last entry hides its divider. If getCount() returns 4, position 3 gets GONE and
        // positions 0 to 2 get VISIBLE. The else branch restores the divider on a reused view.
        if (position == getCount() - 1) {
            holder.vBottomLine.setVisibility(View.GONE);
        } else {
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    static class Holder extends BaseHolder {
        /**
         * Filled by ButterKnife.bind in the constructor from the row view passed in.
         */
        @BindView(R.id.iv_setting_left)
        ImageView ivSettingLeft;
        @BindView(R.id.tv_setting_title)
        TextView tvSettingTitle;
        @BindView(R.id.tv_setting_right)
        TextView tvSettingRight;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
