/*
 * Binds BPBuyItem entries into cells laid out three per row and tints the value text with the
 * item's color string. The default text color is cached once and reapplied on every bind before
 * any tint, so a recycled cell never carries an earlier item's color. Taps open
 * StockOnRankActivity with the para map as a Bundle, but only when that map is non-empty.
 */
package com.dalberix.dxw.lhb.bangpai.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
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

public class HisOperaAdapter extends BaseAdapter<BPBuyItem> {

	/**
	 * Read from the first bound value view, before this adapter has tinted anything, so it holds
	 * the layout's color.
	 */
	private ColorStateList defaultValueColors;

	public HisOperaAdapter(Context context, List<BPBuyItem> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_bp_his_opera;
	}

	@Override
	public View bindConvertView(int position, View convertView, final BPBuyItem item) {

		TextView txt_bp_his_opera_name = ViewHolder.get(convertView, R.id.txt_bp_his_opera_name);
		TextView txt_bp_his_opera_value = ViewHolder.get(convertView, R.id.txt_bp_his_opera_value);
		View line_bp_his_opera = ViewHolder.get(convertView, R.id.line_bp_his_opera);

		txt_bp_his_opera_name.setText(item.name);
		txt_bp_his_opera_value.setText(item.text);
		// An empty color skips the call. An unparseable one is logged. In both cases the text
		// shows the layout's default color.
		if(defaultValueColors == null){
			defaultValueColors = txt_bp_his_opera_value.getTextColors();
		}
		txt_bp_his_opera_value.setTextColor(defaultValueColors);
		if(!TextUtils.isEmpty(item.color)){
			try{
				txt_bp_his_opera_value.setTextColor(Color.parseColor(item.color+""));
			}catch (Exception e){
				e.printStackTrace();
			}

		}

		// values becomes ceil(size/3) - 1, the last row's index. For example, 5 items give 1, so
		// positions 3 and 4 drop the divider.
		float f = (float) modelList.size()/3;
		int values = modelList.size()/3;
		if(f>values){
			values += 1;
		}
		values -= 1;
		if(position/3 !=values){
			line_bp_his_opera.setVisibility(View.VISIBLE);
		}else{
			line_bp_his_opera.setVisibility(View.GONE);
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
