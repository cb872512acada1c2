/*
 * Binds name/value rows for a list of SectorList entries. The value is coloured from the entry's
 * color string when one is given.
 */
package com.dalberix.dxw.lhb.unitarycity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.unitarycity.bean.SectorList;

import java.util.List;

public class SameCityItemAdapter extends BaseAdapter<SectorList> {

	public SameCityItemAdapter(Context context, List<SectorList> mList) {
		super(context, mList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_home_same_item;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			SectorList info) {
		TextView tvName = ViewHolder.get(convertView, R.id.txt_same_item_name);
		TextView tvValue = ViewHolder.get(convertView, R.id.txt_same_item_value);
		tvName.setText(info.name);
		tvValue.setText(info.value);
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse. An empty
		// color leaves whatever text color the view already has.
		if (!TextUtils.isEmpty(info.color)) {
			tvValue.setTextColor(Color.parseColor(""+info.color));
		}
		return convertView;
	}

}
