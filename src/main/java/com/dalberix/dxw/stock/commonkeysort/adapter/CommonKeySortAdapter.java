/*
 * Shows TableSettingBean.ListBean items as rows with a name and a checkbox, building on
 * TopAndDragAdapter, which supplies lists, mContext and the holder base class. Toggling a checkbox
 * writes "1" or "0" into that item's status, so the shared list itself records the user's choices.
 */
package com.dalberix.dxw.stock.commonkeysort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.lhb.realtimelhb.bean.TableSettingBean;
import com.dalberix.dxw.stock.adapter.TopAndDragAdapter;

import java.util.List;

public class CommonKeySortAdapter extends TopAndDragAdapter<TableSettingBean.ListBean> {

    public CommonKeySortAdapter(List<TableSettingBean.ListBean> lists, Context mContext, RecyclerView recyclerView) {
        super(lists, mContext, recyclerView);
    }

    @Override
    protected NormalViewHolder getNormalViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters only, because RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_common_key_sort, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends NormalViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.cb_status)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onBindNormalViewHolder(NormalViewHolder holder, final int position) {
        final TableSettingBean.ListBean listBean = lists.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.txtName.setText(listBean.getName());
        // Holders are recycled, so the old listener is removed first. Otherwise setChecked below
        // would fire the previous row's listener and overwrite that item's status.
        vh.checkBox.setOnCheckedChangeListener(null);
        // Any status other than "1", including null, shows as unchecked.
        vh.checkBox.setChecked("1".equals(listBean.getStatus()));
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listBean.setStatus(isChecked?"1":"0");
                // Rebinds this row so it redraws from the status just written.
                notifyItemChanged(position);
            }
        });
    }
}
