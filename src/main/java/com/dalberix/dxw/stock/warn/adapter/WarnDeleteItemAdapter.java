/*
 * Lists one stock's warning items, each showing its intro text and, in edit mode, a checkbox. A
 * row tap toggles the box, and the box's listener writes the state back into the item. As a result
 * the checked state lives in the data and survives row recycling and parent refreshes.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.warn.bean.WarnItemInfo;

import java.util.List;

public class WarnDeleteItemAdapter extends BaseHolderAdapter<WarnItemInfo, WarnDeleteItemAdapter.Holder> {
    private boolean modeEdit;

    public WarnDeleteItemAdapter(Context context, List<WarnItemInfo> datas) {
        super(context, datas);
    }

    public boolean isModeEdit() {
        return modeEdit;
    }

    public void setModeEdit(boolean modeEdit) {
        // Unlike the parent adapter, this stores the flag without refreshing, so visible rows keep
        // their checkbox visibility until they are bound again.
        this.modeEdit = modeEdit;
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_warn_delete_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final WarnItemInfo info, final Holder holder) {
        holder.tvWarnDesc.setText(info.intro);
        if (modeEdit) {
            holder.cbCheckState.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheckState.setVisibility(View.GONE);
        }

        // The tap toggles the box whether or not it is visible, and the change reaches
        // info.checked through the listener set below.
        holder.vgWarnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cbCheckState.setChecked(!holder.cbCheckState.isChecked());
            }
        });

        // 复用的视图上还挂着上一条数据的监听，先移除
        holder.cbCheckState.setOnCheckedChangeListener(null);
        // With no listener attached, restoring the item's stored state here does not write
        // anything back.
        holder.cbCheckState.setChecked(info.checked);
        holder.cbCheckState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writing into the shared WarnItemInfo means the parent's select-all loop and this
                // per-item toggle both edit the same flag, which the next bind displays.
                info.checked = isChecked;
            }
        });
        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.vg_warn_item)
        ViewGroup vgWarnItem;
        @BindView(R.id.cb_check_state)
        CheckBox cbCheckState;
        @BindView(R.id.tv_warn_desc)
        TextView tvWarnDesc;

        public Holder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
