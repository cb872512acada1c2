/*
 * Binds one row per sales department under a stock: a name, a flow of tags shown as images or
 * text, and two value cells whose optional second lines change the colouring. textInfo must hold
 * at least three entries, for the name and the two newline-separated pairs, and context must be a
 * BaseActivity, since tags are inflated and the detail screen is opened through it. The adapter is
 * also its ListView's item click listener.
 */
package com.dalberix.dxw.uc.group.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.TextIcParamBean;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.image.ImageUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class GroupHistoryDepartAdapter extends BaseAdapter<TextIcParamBean> implements AdapterView.OnItemClickListener {

	public GroupHistoryDepartAdapter(Context context, List<TextIcParamBean> modelList) {
		super(context, modelList);
	}
	
	/*** 营业部标签：链接显示图片，其他显示文字 ***/
	private void addFlowIcons(List<String> list, FlowLayout container) {
		// Emptied first so a recycled row shows only this model's tags; a null list leaves it
		// empty.
		container.removeAllViews();
		if (list==null) return;
		for (int i = 0; i < list.size(); i++) {
			View view;
			if(list.get(i).startsWith("http") || list.get(i).startsWith("https")) {
				view = (LinearLayout) ((BaseActivity)context).getLayoutInflater().inflate(R.layout.layout_flow_img_rank, null);
				ImageView imgIcon = (ImageView) view.findViewById(R.id.img_flow_sales);
				ImageUtils.loadImageByURL(imgIcon, list.get(i));
				container.addView(view);
			} else {
				view = (LinearLayout) ((BaseActivity)context).getLayoutInflater().inflate(R.layout.layout_flow_txt_rank, null);
				TextView txtIcon = (TextView) view.findViewById(R.id.txt_flow_sales);
				txtIcon.setText(list.get(i));
				container.addView(view);
			}
		}
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_group_history_depart_item;
	}

	@Override
	public View bindConvertView(int position, View convertView, TextIcParamBean model) {
		TextView txtDepartName = (TextView) convertView.findViewById(R.id.txt_depart_name);
		txtDepartName.setText(model.textInfo.get(0));
		
		FlowLayout llDepartIcons = (FlowLayout) convertView.findViewById(R.id.ll_depart_icons);
		addFlowIcons(model.iconInfo, llDepartIcons);
		
		// trim drops outer spaces and newlines before the split, so "120\n80" shows 120 in red
		// with 80 below, while "120\n" gives one part, hides the second cell and keeps the main
		// text colour.
		String mr = model.textInfo.get(1).trim();
		String[] mrParts = mr.split("\n");
		TextView txtMR = (TextView) convertView.findViewById(R.id.txt_depart_mr);
		txtMR.setText(mrParts[0]);
		TextView txtMC = (TextView) convertView.findViewById(R.id.txt_depart_mc);
		if (mrParts.length > 1 && !TextUtils.isEmpty(mrParts[1])) {
			txtMC.setVisibility(View.VISIBLE);
			txtMC.setText(mrParts[1]);
			txtMR.setTextColor(context.getResources().getColor(R.color.font_red));
		} else {
			txtMC.setVisibility(View.GONE);
			txtMR.setTextColor(context.getResources().getColor(R.color.font_main_1));
		}
		
		// Same split as above, but here the second line colours itself: a leading minus turns it
		// green, anything else red, while the first line keeps its layout colour.
		String gp = model.textInfo.get(2).trim();
		String[] income = gp.split("\n");
		TextView txtGM = (TextView) convertView.findViewById(R.id.txt_depart_gm);
		txtGM.setText(income[0]);
		TextView txtPJSY = (TextView) convertView.findViewById(R.id.txt_depart_pjsy);
		if (income.length > 1 && !TextUtils.isEmpty(income[1])) {
			txtPJSY.setVisibility(View.VISIBLE);
			txtPJSY.setText(income[1]);
			if (income[1].startsWith("-")) {
				txtPJSY.setTextColor(context.getResources().getColor(R.color.font_green));
			} else {
				txtPJSY.setTextColor(context.getResources().getColor(R.color.font_red));
			}
		} else {
			txtPJSY.setVisibility(View.GONE);
		}
		
		View lineBottom = convertView.findViewById(R.id.line_bottom);
		// Only the last row drops its divider line.
		if (position == modelList.size() - 1) {
			lineBottom.setVisibility(View.GONE);
		} else {
			lineBottom.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row's para map, converted by MapUtils, is the whole Bundle the detail screen
		// gets.
		TextIcParamBean model = getItem(position);
		Bundle bundle = MapUtils.transMapToBundle(model.para);
		((BaseActivity) context).activitySwitchWithBundle(SalesDepartDetailActivity.class, bundle);
	}
	

}
