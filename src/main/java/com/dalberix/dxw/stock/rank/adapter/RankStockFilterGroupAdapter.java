/*
 * Shows filter groups, each a title above a grid of that group's filter items. For every bound row
 * it builds a new RankStockFilterItemAdapter over item.list, passes it the group's edit mode and a
 * limit of 3, and installs it on the row's GridView. Add, clear and click events from that inner
 * adapter go to the single Event listener set through setmEventListener. The group is passed
 * first, so the listener knows which group the event came from.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.rank.bean.RankFilterItem;
import com.dalberix.library.listener.OperateListener;

import java.util.List;

/**
 * 排行筛选分组
 */
public class RankStockFilterGroupAdapter extends BaseHolderAdapter<RankFilterItem, RankStockFilterGroupAdapter.Holder> {
    /**
     * May be null. Each forwarding callback reads it when an event fires, not when the row is
     * bound, so a listener set after binding still receives events from rows already shown.
     */
    private Event eventListener;
    public RankStockFilterGroupAdapter(Context context, List<RankFilterItem> mData) {
        super(context, mData);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_rank_stock_filter_group_item;
    }

    public void setmEventListener(Event eventListener){
        this.eventListener = eventListener;
    }


    @Override
    public View bindConvertView(int position, View convertView, RankFilterItem item, Holder holder) {
        holder.tvGroupTitle.setText(item.name);

        // A new inner adapter is created on each bind. The callbacks below capture this row's
        // group item, so they report the group shown at that bind.
        RankStockFilterItemAdapter itemAdapter = new RankStockFilterItemAdapter(context, item.list);
        itemAdapter.setmIsEditBkMode(item.isEditBkMode());
        itemAdapter.setmMaxCountEditMode(3);
        itemAdapter.setmEventListener(new RankStockFilterItemAdapter.Event() {
            @Override
            public void onAdd(OperateListener<RankFilterItem> operateListener) {
                if (eventListener != null){
                    // Add and clear forward null in place of the inner operateListener. Only item
                    // clicks pass it through to the outer listener.
                    eventListener.onAdd(item,null);
                }
            }

            @Override
            public void onClear(RankFilterItem filter, OperateListener<RankFilterItem> operateListener) {
                if (eventListener != null){
                    eventListener.onClear(item,filter,null);
                }
            }

            @Override
            public void onClick(RankFilterItem filter, OperateListener<RankFilterItem> operateListener) {
                if (eventListener != null){
                    eventListener.onItemClick(item,filter,operateListener);
                }
            }
        });
        // Setting a new adapter replaces whatever grid contents the reused row showed before.
        holder.gvGroupList.setAdapter(itemAdapter);



        return convertView;
    }

    @Override
    public Holder createHolder(View convertView) {
        return new Holder(convertView);
    }


    class Holder extends BaseHolder {
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.gv_group_list)
        GridView gvGroupList;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Callbacks for events raised in a group's inner grid. Every method receives the owning group
     * as its first argument.
     */
    public interface Event{

        /**
         * Item点击事件
         */
        void onItemClick(RankFilterItem group, RankFilterItem filterItem, OperateListener<RankFilterItem> operateListener);

        /**
         * Carries the group and the filter item the inner grid reported for the clear.
         */
        void onClear(RankFilterItem group, RankFilterItem item, OperateListener<RankFilterItem> operateListener);

        /**
         * Carries only the group, since an add names no existing filter item.
         */
        void onAdd(RankFilterItem group, OperateListener<RankFilterItem> operateListener);
    }

}
