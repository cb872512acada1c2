/*
 * Shows each ItemSelectBean as one text cell of the adapter_gv_item_select layout, with its value
 * as the text and its isChecked flag as the view's selected state.
 */
package com.dalberix.dxw.lhb.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.home.bean.ItemSelectBean;

import java.util.List;

public class ItemSelectAdapter extends BaseAdapter<ItemSelectBean> {

	public ItemSelectAdapter(Context context, List<ItemSelectBean> list) {
		super(context, list);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_gv_item_select;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			ItemSelectBean bean) {
		TextView txt = ViewHolder.get(convertView, R.id.txt_adapter_select);

		txt.setText(bean.value);
		// Both branches set the state, so the result depends only on bean.isChecked and not on
		// what the view held before.
		if (bean.isChecked){
			txt.setSelected(true);
		} else {
			txt.setSelected(false);
		}
		return convertView;
	}

}
