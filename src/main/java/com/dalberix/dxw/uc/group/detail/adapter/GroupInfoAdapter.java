/*
 * Shows each XiweiList entry as a single text row holding its xiwei value.
 */
package com.dalberix.dxw.uc.group.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.group.detail.bean.XiweiList;

import java.util.List;

//组合 信息 adapter
public class GroupInfoAdapter extends BaseAdapter<XiweiList> {

	public GroupInfoAdapter(Context context, List<XiweiList> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_group_info;
	}

	@Override
	public View bindConvertView(int position, View convertView, XiweiList model) {
		// Only txt_name is set; any other view in adapter_group_info keeps what the layout gives
		// it.
		TextView textView = ViewHolder.get(convertView, R.id.txt_name);
		textView.setText(model.xiwei);
		return convertView;
	}

}
