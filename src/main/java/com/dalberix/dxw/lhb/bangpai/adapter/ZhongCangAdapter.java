/*
 * Binds BPBuyItem entries into cells laid out three per row, tinting the value text and outlining
 * its GradientDrawable background. The outline takes the item's color only when the item has a
 * non-empty para map, which is the same test the click listener uses to open StockOnRankActivity.
 * The colored border therefore marks the cells that respond to taps; every other cell gets a
 * white_bg outline. The divider is hidden on the last row.
 */
package com.dalberix.dxw.lhb.bangpai.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.bangpai.bean.BPBuyItem;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public class ZhongCangAdapter extends BaseAdapter<BPBuyItem> {

	/**
	 * Captured once from the first bound value view, before any tint, and reused to reset every
	 * recycled cell.
	 */
	private ColorStateList defaultValueColors;

	public ZhongCangAdapter(Context context, List<BPBuyItem> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_bp_zhong_cang;
	}

	@Override
	public View bindConvertView(int position, View convertView, final BPBuyItem item) {

		TextView txt_bp_zc_name = ViewHolder.get(convertView, R.id.txt_bp_zc_name);
		TextView txt_bp_zc_value = ViewHolder.get(convertView, R.id.txt_bp_zc_value);
		View line_bp_zc = ViewHolder.get(convertView, R.id.line_bp_zc);

		txt_bp_zc_name.setText(item.name);
		txt_bp_zc_value.setText(item.text);
		// Every row starts from the layout's text color; a parsed item color replaces it below.
		if(defaultValueColors == null){
			defaultValueColors = txt_bp_zc_value.getTextColors();
		}
		txt_bp_zc_value.setTextColor(defaultValueColors);
		if(!TextUtils.isEmpty(item.color)){
			// The cast needs the value view's background in the layout to be a GradientDrawable.
			// The stroke is set on every branch because recycled cells would otherwise keep the
			// previous item's outline.
			GradientDrawable gradientDrawable = (GradientDrawable)txt_bp_zc_value.getBackground();
			try{
				txt_bp_zc_value.setTextColor(Color.parseColor(item.color+""));

				if(item.para != null && item.para.size() > 0){
					// 0.5 dp is converted to pixels for the outline width.
					gradientDrawable.setStroke(ScreenUtils.dip2px(context, 0.5f), Color.parseColor(item.color+""));
				}else{
					gradientDrawable.setStroke(ScreenUtils.dip2px(context, 0.5f), context.getResources().getColor(R.color.white_bg));
				}

			}catch (Exception e){
				// A bad color string falls back to the white_bg outline; the text keeps the default
				// color.
				e.printStackTrace();
				gradientDrawable.setStroke(ScreenUtils.dip2px(context, 0.5f), context.getResources().getColor(R.color.white_bg));

			}

		}else{
			((GradientDrawable)txt_bp_zc_value.getBackground()).setStroke(ScreenUtils.dip2px(context, 0.5f), context.getResources().getColor(R.color.white_bg));
		}

		// values is the last row's index, ceil(size/3) - 1. 9 items give 2, so positions 6 to 8
		// hide the divider.
		float f = (float) modelList.size()/3;
		int values = modelList.size()/3;
		if(f>values){
			values += 1;
		}
		values -= 1;
		if(position/3 !=values){
			line_bp_zc.setVisibility(View.VISIBLE);
		}else{
			line_bp_zc.setVisibility(View.GONE);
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
