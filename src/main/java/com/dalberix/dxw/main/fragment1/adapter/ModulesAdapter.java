/*
 * Fills one grid or list cell per module with its text and an icon loaded from the module's URL.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment1.bean.Modules;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

public class ModulesAdapter extends BaseAdapter<Modules> {
	public ModulesAdapter(Context context, List<Modules> datas) {
		super(context, datas);
	}

	protected int setViewResource() {
		return R.layout.adapter_home_modules;
	}

	public View bindConvertView(int pos, View convertView, Modules data) {
		ImageView imgMenu = (ImageView) ViewHolder.get(convertView, R.id.img_item_modules);
		// The icon view is made GONE on every bind before its URL is handed to loadImageByURL.
		imgMenu.setVisibility(View.GONE);
		TextView txtMenu = (TextView) ViewHolder.get(convertView, R.id.txt_item_modules);
		txtMenu.setText(data.text);
		ImageUtils.loadImageByURL(imgMenu, data.icon);
		return convertView;
	}
}
