/*
 * Shows a list of PacketUserItem entries, with one RedPackageUesrHolder per row and the holder's
 * layout as the row view.
 */
package com.dalberix.dxw.bigv.yunying.adapter;

import android.content.Context;
import android.view.View;

import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.bigv.yunying.bean.PacketUserItem;
import com.dalberix.dxw.bigv.yunying.holder.RedPackageUesrHolder;

import java.util.List;

public class RedPackageUserAdapter extends BaseHolderAdapter<PacketUserItem, RedPackageUesrHolder> {

	public RedPackageUserAdapter(Context context, List<PacketUserItem> dataList) {
		super(context, dataList);
	}

	@Override
	protected int setViewResource() {
		return RedPackageUesrHolder.getLayoutId();
	}

	@Override
	public View bindConvertView(int position, View convertView, PacketUserItem data, RedPackageUesrHolder holder) {
		// The holder gets the item and its position, with null as the third argument. convertView
		// is returned unchanged, so the holder updates the row in place.
		holder.setData(data, position, null);
		return convertView;
	}

	@Override
	public RedPackageUesrHolder createHolder(View convertView) {
		return new RedPackageUesrHolder(convertView);
	}
	
}
