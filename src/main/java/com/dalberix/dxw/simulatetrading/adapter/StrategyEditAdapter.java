/*
 * Shows strategies by name, each with edit and delete icons that appear only when the item allows
 * editing. On each bind the adapter builds two click listeners that pass the item and its
 * bind-time position to the Event set through setmEventListener, and hands them to the holder for
 * the delete and edit icons. With no listener set, the clicks are ignored.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseNewHolderAdapter;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.simulatetrading.bean.StrategyItem;

import java.util.List;

public class StrategyEditAdapter extends BaseNewHolderAdapter<List<StrategyItem>, StrategyEditAdapter.Holder> {

    /**
     * Callbacks for the row icons; position is the adapter position at the time the row was bound.
     */
    public interface Event {
        void onDelete(StrategyItem item, int position);
        void onEdit(StrategyItem item, int position);
    }

    private Event eventListener;

    public StrategyEditAdapter(Context mContext, List<StrategyItem> mData) {
        super(mContext, mData);
    }

    public void setmEventListener(Event eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    protected int getItemCount(List<StrategyItem> mData) {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void onBindHolderData(Holder holder, final int position) {
        final StrategyItem item = mData.get(position);
        holder.setData(item);
        // New listeners are set on every bind because a recycled holder would otherwise still
        // report the item it showed before.
        holder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(eventListener != null) {
                    eventListener.onDelete(item, position);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(eventListener != null) {
                    eventListener.onEdit(item, position);
                }
            }
        });
    }

    @Override
    protected Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, mInflater);
    }

    public static class Holder extends ButterCommonHolder<StrategyItem> {

        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_name)
        TextView tvName;

        public Holder(@NonNull ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_simulate_strategy_edit_item, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvName.setText(mBean.name);
            //是否可编辑
            boolean enableEdit = mBean.isEnableEdit();
            // INVISIBLE rather than GONE keeps the icons' space in the layout when the item cannot
            // be edited.
            ivDelete.setVisibility(enableEdit ? View.VISIBLE : View.INVISIBLE);
            ivEdit.setVisibility(enableEdit ? View.VISIBLE : View.INVISIBLE);
        }

        public void setListener(View.OnClickListener deleteListnenr, View.OnClickListener editListener) {
            // The first argument goes to the delete icon and the second to the edit icon, matching
            // the order used in onBindHolderData.
            ivDelete.setOnClickListener(deleteListnenr);
            ivEdit.setOnClickListener(editListener);
        }
    }
}
