/*
 * Shows a list of strings, one per adapter_platform row, each set unchanged into the row's
 * txt_item_platform text.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;

import java.util.List;

public class PlatformAdapter extends BaseAdapter<String> {

	public PlatformAdapter(Context context, List<String> strings){
		super(context, strings);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_platform;
	}

	@Override
	public View bindConvertView(int position, View convertView, String item) {
		TextView txtItem = ViewHolder.get(convertView, R.id.txt_item_platform);
		txtItem.setText(item);
		// The passed convertView is filled and returned; no new view is made here.
		return convertView;
	}

}
