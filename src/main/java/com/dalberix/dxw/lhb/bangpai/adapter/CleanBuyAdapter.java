/*
 * Binds BPBuyItem entries into cells laid out three per row. Each cell shows the item's name and
 * text, hides its divider on the last row, and opens StockOnRankActivity with the item's para map
 * as a Bundle when tapped.
 */
package com.dalberix.dxw.lhb.bangpai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.bangpai.bean.BPBuyItem;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 帮派 - 干净的买入
 */
public class CleanBuyAdapter extends BaseAdapter<BPBuyItem> {

	public CleanBuyAdapter(Context context, List<BPBuyItem> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_bp_clean_buy;
	}
	@Override
	public View bindConvertView(int position, View convertView, final BPBuyItem item) {
		TextView tv_date = ViewHolder.get(convertView, R.id.txt_bp_cb_name);
		TextView txt_bp_cb_value = ViewHolder.get(convertView, R.id.txt_bp_cb_value);
		View line_bp_cb = ViewHolder.get(convertView, R.id.line_bp_cb);

		tv_date.setText(item.name);
		txt_bp_cb_value.setText(item.text);


		// Rows hold three cells, so values ends up as ceil(size/3) - 1, the last row's index. For
		// 7 items it becomes 2 and only position 6 hides its divider; for 6 items it becomes 1 and
		// positions 3 to 5 hide it.
		float f = (float) modelList.size()/3;
		int values = modelList.size()/3;
		if(f>values){
			values += 1;
		}
		values -= 1;
		if(position/3 !=values){
			line_bp_cb.setVisibility(View.VISIBLE);
		}else{
			line_bp_cb.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.para != null && item.para.size() > 0) {
					HashMap<String, String> paramMap = item.para;
					((BaseActivity) context).activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(paramMap));
				}
			}
		});

		return convertView;
	}

}
