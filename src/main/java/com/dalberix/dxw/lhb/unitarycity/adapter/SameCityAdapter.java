/*
 * Binds the outer list, one row per date group. Each row has a date header and a nested ListView
 * whose entries SameCityListAdapter renders.
 */
package com.dalberix.dxw.lhb.unitarycity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.unitarycity.bean.SameCityInfo;

import java.util.List;

public class SameCityAdapter extends BaseAdapter<SameCityInfo> {

	public SameCityAdapter(Context context, List<SameCityInfo> mList) {
		super(context, mList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_same_city;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			SameCityInfo info) {
		RelativeLayout headLayout = ViewHolder.get(convertView, R.id.layout_same_item_date);
		TextView txtDate = ViewHolder.get(convertView, R.id.txt_same_item_date);
		ListView listView = ViewHolder.get(convertView, R.id.lv_same_city);
		
		// A group with no head or an empty date hides the header instead of showing blank space.
		if (null != info.head && !TextUtils.isEmpty( info.head.date)) {
			headLayout.setVisibility(View.VISIBLE);
			txtDate.setText(info.head.date);
		} else {
			headLayout.setVisibility(View.GONE);
		}
		
		if (null != info.list && info.list.size() > 0) {
			// A new nested adapter is built on every bind, so a recycled row always shows this
			// group's entries.
			listView.setAdapter(new SameCityListAdapter(context, info.list));
		} else {
			// A null adapter empties the nested list, so a recycled row shows none of the entries
			// of its previous group.
			listView.setAdapter(null);
		}
		return convertView;
	}

}
