/*
 * Renders each alert group as a title above a non-scrolling grid. A fresh ItemAdapter is built
 * over the group's own TabItem list on every bind. A tap on a grid cell flips that TabItem's
 * selection and redraws the grid. The selection therefore lives in the list the caller passed in,
 * and can be read back from it when saving.
 */
package com.dalberix.dxw.startmarket.daban.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.base.view.UnScrollGridview;
import com.dalberix.dxw.startmarket.daban.bean.DabanSettingGroupInfo;

import java.util.List;

/**
 * 打板预警设置：每组一个组名和一格一项的预警项，点击切换选中；选中状态直接记在数据项上
 */
public class SettingGroupAdapter extends BaseAdapter<DabanSettingGroupInfo> {

    public SettingGroupAdapter(BaseActivity context, List<DabanSettingGroupInfo> list) {
        super(context, list);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_daban_setting_group;
    }

    @Override
    public View bindConvertView(int position, View convertView, DabanSettingGroupInfo group) {
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_daban_group_title);
        UnScrollGridview gvItems = ViewHolder.get(convertView, R.id.gv_daban_group_items);
        tvTitle.setText(group.title);
        // The adapter is rebuilt on every bind, even for a recycled row, so the grid always shows
        // this group's items.
        final ItemAdapter itemAdapter = new ItemAdapter(group.list);
        gvItems.setAdapter(itemAdapter);
        gvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The listener captures this bind's adapter, so a tap flips an item of the group
                // the row now shows.
                itemAdapter.getItem(pos).reverseSelect();
                // Only the grid is redrawn, and each cell's selected state follows the data.
                itemAdapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class ItemAdapter extends android.widget.BaseAdapter {
        private final List<TabItem> items;

        ItemAdapter(List<TabItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A group without items shows an empty grid.
            return items == null ? 0 : items.size();
        }

        @Override
        public TabItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_daban_setting_item, parent, false);
            }
            TextView tvItem = convertView.findViewById(R.id.tv_daban_setting_item);
            TabItem item = getItem(position);
            tvItem.setText(item.t);
            // Selection is set on every call, so a reused cell drops the previous item's state.
            tvItem.setSelected(item.isSelected());
            return convertView;
        }
    }
}
