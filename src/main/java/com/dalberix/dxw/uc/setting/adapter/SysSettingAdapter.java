/*
 * Turns a list of settings items into list rows built from the adapter_sys_setting layout, one
 * Holder per row. bindConvertView fills the name and tips and draws group breaks. It relies on the
 * group-first and group-last flags that SysSettingData.process sets on each item. A row with
 * neither flag gets no top spacer and a bottom divider. Holder's annotated fields are filled
 * through SysSettingAdapter$Holder_ViewBinding when ButterKnife.bind runs.
 */
package com.dalberix.dxw.uc.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.uc.setting.bean.SysSettingItem;

import java.util.List;

public class SysSettingAdapter extends BaseHolderAdapter<SysSettingItem, SysSettingAdapter.Holder> {
    public SysSettingAdapter(Context context, List<SysSettingItem> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_sys_setting;
    }

    @Override
    public View bindConvertView(int position, View convertView, SysSettingItem item, SysSettingAdapter.Holder holder) {

        // The spacer appears only above a group's first item, and never on row 0. For example, row
        // 0 starting group one stays flush, while row 3 starting group two gets the gap.
        if (position == 0 || !item.isGroupFirst()) {
            holder.vTopSpace.setVisibility(View.GONE);
        } else {
            holder.vTopSpace.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(item.name);
        holder.tvTips.setText(item.tips);

        // The last item of a group has no divider, so only the spacer separates two groups.
        holder.vBottomLine.setVisibility(item.isGroupLast() ? View.GONE : View.VISIBLE);
        // The same convertView is returned, with only its child views updated.
        return convertView;
    }

    @Override
    public Holder createHolder(View view) {
        return new Holder(view);
    }

    /**
     * The four fields are package-private so the generated binding class can assign and clear
     * them.
     */
    class Holder extends BaseHolder {
        @BindView(R.id.v_top_space)
        View vTopSpace;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;

        public Holder(View view) {
            super(view);
            // itemView comes from BaseHolder. Binding here fills the four @BindView fields before
            // the adapter first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
