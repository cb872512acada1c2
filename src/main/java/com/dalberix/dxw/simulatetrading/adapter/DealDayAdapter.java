/*
 * Shows trades grouped by date as a grouped list. Each DayListData becomes a header row showing
 * its date string, followed by one row per entry in its list. Item rows reuse
 * ListContentAdapter.Holder, so rows here look the same as in that flat list. There are no
 * footers, and no click handling is wired for these rows.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseGroupAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.base.holder.ButterCommonHolder;
import com.dalberix.dxw.base.holder.CommonHolder;
import com.dalberix.dxw.simulatetrading.bean.DayListData;
import com.dalberix.dxw.simulatetrading.bean.ListContentItem;

import java.util.List;

/**
 * 日期类型 成交列表适配器
 */
public class DealDayAdapter extends BaseGroupAdapter<List<DayListData>> {

    public DealDayAdapter(Context context, List<DayListData> data) {
        super(context, data);
    }

    @Override
    public int getGroupCount() {
        // A null data list is shown as zero groups instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getCountForGroup(int groupPosition) {
        // Every group must carry a non-null list. An empty list gives a header row with no items
        // below it.
        return mData.get(groupPosition).list.size();
    }

    @Override
    public int getGroupHeaderViewType(int groupPosition) {
        // View type 0 marks headers and type 1 marks items. onCreateViewHolder picks the holder
        // class from these two values, so they must stay in step.
        return 0;
    }

    @Override
    public int getGroupFooterViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupItemViewType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public boolean isShowGroupHeaderView(int groupPosition) {
        return true;
    }

    @Override
    public boolean isShowGroupFooterView(int groupPosition) {
        return false;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderHolder(parent, mInflater);
        }
        // Any view type other than 0 falls through to an item holder.
        return new ListContentAdapter.Holder(parent, mInflater);
    }

    @Override
    public void onBindGroupHeaderViewData(BaseHolder holder, int position, int groupPosition, int childPosition) {
        HeaderHolder realHolder = (HeaderHolder) holder;
        realHolder.setData(mData.get(groupPosition).date);
    }

    @Override
    public void onBindGroupFooterViewData(BaseHolder holder, int position, int groupPosition, int childPosition) {

    }

    @Override
    public void onBindGroupItemViewData(BaseHolder holder, int position, int groupPosition, int childPosition, int itemPosition) {
        ListContentAdapter.Holder realHolder = (ListContentAdapter.Holder) holder;
        DayListData groupData = mData.get(groupPosition);
        // The item's index and the group's size are passed along with the entry. For a group of 3
        // trades, the second row receives (item, 1, 3).
        realHolder.setData(groupData.list.get(childPosition), childPosition, groupData.list.size());
    }

    /**
     * Header row whose bean is the group's date string, written to tvDate as is.
     */
    public static class HeaderHolder extends ButterCommonHolder<String> {

        @BindView(R.id.tv_date)
        TextView tvDate;

        public HeaderHolder(ViewGroup parent, LayoutInflater inflater) {
            super(inflater.inflate(R.layout.adapter_date_header_item_2, parent, false));
        }

        @Override
        protected void fillData() {
            super.fillData();
            tvDate.setText(mBean);
        }
    }
}
