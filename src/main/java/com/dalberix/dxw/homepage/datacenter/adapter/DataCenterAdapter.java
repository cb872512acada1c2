/*
 * Renders each DataCenterBean group as a row whose title is the group name above a four-column
 * grid of its items. Binding builds a DataCenterGridAdapter from the group's item list and
 * installs it as both the grid's adapter and its click listener, so taps are handled by the same
 * object that draws the cells.
 */
package com.dalberix.dxw.homepage.datacenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;

import java.util.List;

public class DataCenterAdapter extends BaseAdapter<DataCenterBean.ListBeanX> {

    public DataCenterAdapter(Context context, List<DataCenterBean.ListBeanX> data) {
        super(context, data);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_data_center;
    }

    @Override
    public View bindConvertView(int position, View convertView, DataCenterBean.ListBeanX data) {
        TextView txt_title = ViewHolder.get(convertView, R.id.txt_title);
        GridView gv_data = ViewHolder.get(convertView, R.id.gv_data_center_adapter);

        txt_title.setText(data.getName());
        gv_data.setNumColumns(4);

        // A new grid adapter on every bind keeps a recycled row from showing the previous group's
        // items.
        DataCenterGridAdapter gridViewAdapter = new DataCenterGridAdapter(context, data.getList());
        gv_data.setAdapter(gridViewAdapter);
        gv_data.setOnItemClickListener(gridViewAdapter);

        return convertView;
    }
}
