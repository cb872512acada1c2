/*
 * Binds one stock entry per row. A clickable head shows the name and zdf value and opens
 * StockOnRankActivity with the para map as a bundle. Below it sits a strip of cells inflated at
 * bind time from info.list, then a nested sector list. Tapping a sector with a non-empty xiwei_id
 * opens SalesDepartDetailActivity. Both navigations cast context to BaseActivity, so this adapter
 * needs a BaseActivity context.
 */
package com.dalberix.dxw.lhb.unitarycity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.salesdepartdetails.SalesDepartDetailActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.lhb.unitarycity.bean.SameCityInfoList;
import com.dalberix.dxw.utils.MapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SameCityListAdapter extends BaseAdapter<SameCityInfoList> {

	public SameCityListAdapter(Context context, List<SameCityInfoList> mList) {
		super(context, mList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_same_city_list;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			SameCityInfoList info) {
		LinearLayout layout = ViewHolder.get(convertView, R.id.layout_same_head);
		TextView tvName = ViewHolder.get(convertView, R.id.txt_same_name);
		TextView tvValue = ViewHolder.get(convertView, R.id.txt_same_value);
		LinearLayout layoutDynamic = ViewHolder.get(convertView, R.id.layout_dynamic_item);
		// Rows are recycled, so cells added on a previous bind are removed first; otherwise each
		// bind would add another set.
		layoutDynamic.removeAllViews();
		
		ListView listView = ViewHolder.get(convertView, R.id.lv_home_same_item);
		listView.setFocusable(false);
		View line = ViewHolder.get(convertView, R.id.bottom_bg);
		// The bottom divider is hidden only on the last row of this nested list.
		if (position == modelList.size() - 1) {
			line.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
		}
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The map is logged before the check, so an empty or null para is still logged but
				// opens nothing.
				MapUtils.logMapParams(info.para);
				if (null != info.para && info.para.size() > 0) {
					Map<String, String> params = info.para;
					((BaseActivity)context).activitySwitchWithBundle(StockOnRankActivity.class, MapUtils.transMapToBundle(params));
				}
			}
		});
		
		tvName.setText(info.stockInfo.name);
		tvValue.setText(info.stockInfo.zdf);
		// The layout's original ColorStateList is saved in the tag on the first bind only. Entries
		// without a color restore it, instead of keeping a color set for an earlier entry in this
		// recycled view.
		if (null == tvValue.getTag()) {
			tvValue.setTag(tvValue.getTextColors());
		}
		if (!TextUtils.isEmpty(info.stockInfo.color)) {
			tvValue.setTextColor(Color.parseColor(""+info.stockInfo.color));
		} else {
			tvValue.setTextColor((ColorStateList) tvValue.getTag());
		}
		
		// Any exception, such as Color.parseColor failing on a malformed color, ends the loop. The
		// cells added before it stay in place. An empty color keeps the layout's text color.
		try {
			if (null != info.list && info.list.size() > 0) {
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				for (int i = 0; i < info.list.size(); i++) {
					RelativeLayout dynamicLayout = (RelativeLayout)inflater.inflate(R.layout.layout_same_head, null);
					// Weight 1 on each cell shares the strip's leftover width evenly among the
					// cells.
					dynamicLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
					TextView txtTitle = (TextView)dynamicLayout.findViewById(R.id.txt_same_city_title);
					TextView txtBottom = (TextView)dynamicLayout.findViewById(R.id.txt_same_city_bottom);
					txtTitle.setText(info.list.get(i).name);
					txtBottom.setText(info.list.get(i).value);
					if (!TextUtils.isEmpty(info.list.get(i).color)) {
						txtBottom.setTextColor(Color.parseColor(""+info.list.get(i).color));
					}
					// Only the second cell (index 1) gets the larger value text, 20 scaled pixels.
					if (1 == i) {
						txtBottom.setTextSize(20);
					}
					layoutDynamic.addView(dynamicLayout);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (null != info.sectorList && info.sectorList.size() > 0) {
			listView.setAdapter(new SameCityItemAdapter(context, info.sectorList));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// This position is the nested list's item index, which shadows the outer row
					// position. An empty xiwei_id makes the tap do nothing.
					if (!TextUtils.isEmpty(info.sectorList.get(position).xiwei_id)) {
						Map<String, String> params =  new HashMap<String, String>(1);
						params.put("xiwei_id", info.sectorList.get(position).xiwei_id);
						((BaseActivity)context).activitySwitchWithBundle(SalesDepartDetailActivity.class, MapUtils.transMapToBundle(params));
					}
				}
			});
		} else {
			// Clears the nested sector list when this entry has none, so a recycled row does not
			// keep the previous entry's sectors.
			listView.setAdapter(null);
		}
		return convertView;
	}

}
