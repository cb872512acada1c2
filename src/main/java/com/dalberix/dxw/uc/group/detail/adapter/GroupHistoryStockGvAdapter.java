/*
 * Fills grid cells of one stock's trade figures, each a name over a value coloured from the model.
 */
package com.dalberix.dxw.uc.group.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.uc.group.detail.bean.TradeInfo;

import java.util.List;

public class GroupHistoryStockGvAdapter extends BaseAdapter<TradeInfo>{

	public GroupHistoryStockGvAdapter(Context context, List<TradeInfo> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_gv_group_history_stocklist;
	}

	@Override
	public View bindConvertView(int position, View convertView, TradeInfo model) {
		TextView txtName = ViewHolder.get(convertView, R.id.txt_name_gv);
		TextView txtNum = ViewHolder.get(convertView, R.id.txt_num_gv);

		txtName.setText(model.name);
		txtNum.setText(model.value);
		
		// Color.parseColor accepts forms such as #RRGGBB or a known colour name; any value it
		// rejects lands in the catch, which falls back to font_main_1 so the cell still binds.
		try{
			txtNum.setTextColor(Color.parseColor(String.valueOf(model.color)));
		}catch (Exception e){
			e.printStackTrace();
			txtNum.setTextColor(context.getResources().getColor(R.color.font_main_1));
		}

		return convertView;

	}

}
