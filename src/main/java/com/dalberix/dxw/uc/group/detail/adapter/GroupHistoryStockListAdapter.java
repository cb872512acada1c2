/*
 * Binds one block per stock in an expanded history entry: a tappable header with name and zdf
 * value, an optional grid of trade figures, and an optional department table with a three-column
 * title. The grid and the table each get a new child adapter on every bind,
 * GroupHistoryStockGvAdapter and GroupHistoryDepartAdapter, the latter also acting as the table's
 * item click listener.
 */
package com.dalberix.dxw.uc.group.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.uc.group.detail.bean.StockList;
import com.dalberix.dxw.uc.group.detail.bean.TradeInfo;

import java.util.List;

public class GroupHistoryStockListAdapter extends BaseAdapter<StockList> {

	public GroupHistoryStockListAdapter(Context context,
			List<StockList> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_group_history_stocklist;
	}

	@Override
	public View bindConvertView(int position, View convertView, final StockList model) {
		RelativeLayout layoutHead = ViewHolder.get(convertView, R.id.layout_head_stock);
		TextView txtName = (TextView) ViewHolder.get(convertView, R.id.txt_name);
		TextView txtZdf = (TextView) ViewHolder.get(convertView, R.id.txt_zdf);
		layoutHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a code the header tap does nothing; context must be a BaseActivity for
				// the switch.
				if (!TextUtils.isEmpty(model.code)) {
					Bundle bundle = new Bundle();
					bundle.putString("INTENT_STOCK_CODE", model.code);
					((BaseActivity) context).activitySwitchWithBundle(StockOnRankActivity.class, bundle);
				}
			}
		});
		txtName.setText(model.stock_name);
		txtZdf.setText(model.zdf);

		// zdf must be non-null: a leading plus shows red, a leading minus green, and an unsigned
		// value such as "0" the assist colour.
		if (model.zdf.startsWith("+")) {
			txtZdf.setTextColor(context.getResources().getColor(R.color.font_red));
		} else if (model.zdf.startsWith("-")) {
			txtZdf.setTextColor(context.getResources().getColor(R.color.font_green));
		} else {
			txtZdf.setTextColor(context.getResources().getColor(R.color.font_assist_1));
		}
		GridView gvTotal = ViewHolder.get(convertView, R.id.gv_stocklist_total);
		List<TradeInfo> tradeInfo = model.tradeInfo;
		// The grid shows only when there are trade figures; null and empty lists both hide it.
		if (tradeInfo != null && tradeInfo.size() > 0) {
			GroupHistoryStockGvAdapter gvAdapter = new GroupHistoryStockGvAdapter(context, model.tradeInfo);
			gvTotal.setAdapter(gvAdapter);
			gvTotal.setVisibility(View.VISIBLE);
		} else {
			gvTotal.setVisibility(View.GONE);
		}
		LinearLayout layoutTitle = ViewHolder.get(convertView, R.id.layout_depart_list_title);
		layoutTitle.setVisibility(View.GONE);
		TextView title_1 = (TextView) ViewHolder.get(convertView, R.id.txt_depart_list_title_1);
		TextView title_2 = (TextView) ViewHolder.get(convertView, R.id.txt_depart_list_title_2);
		TextView title_3 = (TextView) ViewHolder.get(convertView, R.id.txt_depart_list_title_3);
		// Only non-emptiness is checked, yet three titles are read, so a non-empty headInfo needs
		// at least three entries.
		if (model.sectorInfo != null
				&& model.sectorInfo.headInfo != null
				&& model.sectorInfo.headInfo.size() > 0) {
			title_1.setText(model.sectorInfo.headInfo.get(0));
			title_2.setText(model.sectorInfo.headInfo.get(1));
			title_3.setText(model.sectorInfo.headInfo.get(2));
			layoutTitle.setVisibility(View.VISIBLE);
		} else {
			layoutTitle.setVisibility(View.GONE);
		}
		
		//组合历史营业部列表
		ListView lvDepart = ViewHolder.get(convertView, R.id.lv_group_history_depart);
		// Clearing adapter and listener when sectorInfo is absent keeps a recycled row from
		// showing or opening the previous stock's departments.
		if (model.sectorInfo != null) {
			GroupHistoryDepartAdapter adapter = new GroupHistoryDepartAdapter(context, model.sectorInfo.list);
			lvDepart.setAdapter(adapter);
			lvDepart.setOnItemClickListener(adapter);
		} else {
			lvDepart.setAdapter(null);
			lvDepart.setOnItemClickListener(null);
		}
		
		View intervalBottom = ViewHolder.get(convertView, R.id.interval_bottom);
		// Unlike the department rows, which hide a divider on their last row, here the bottom
		// spacer appears only after the last stock.
		if (position == modelList.size() - 1) {
			intervalBottom.setVisibility(View.VISIBLE);
		} else {
			intervalBottom.setVisibility(View.GONE);
		}
		return convertView;
	}

}
