/*
 * Shows related stock entries as a name and a date, and a tap opens the similarity screen. The
 * screen receives the source code, the tapped entry's code and its date with dots removed.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.lhb.similarity.detail.SimilarityActivity;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.RelatedStockItem;

import java.util.List;

public class ZlccAdapter extends BaseAdapter<RelatedStockItem>{
	/**
	 * The two-argument constructor leaves this null, and the null is sent unchanged in the intent.
	 */
	private String sourceCode;

	public ZlccAdapter(Context context, List<RelatedStockItem> data) {
		super(context, data);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_gv_zlcc;
	}

	public ZlccAdapter(Context context, List<RelatedStockItem> data, String sCode) {
		this(context, data);
		sourceCode = sCode;
	}
	
	@Override
	public View bindConvertView(int position, View convertView, final RelatedStockItem bean) {
		RelativeLayout layoutZlcc = (RelativeLayout) ViewHolder.get(convertView, R.id.layout_adapter_zlcc);
		TextView txtName = (TextView) ViewHolder.get(convertView, R.id.txt_name_zlcc);
		TextView txtDate = (TextView) ViewHolder.get(convertView, R.id.txt_date_zlcc);
		txtName.setText(bean.name);
		txtDate.setText(bean.date);
		layoutZlcc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SimilarityActivity.class);
				intent.putExtra("STOCK_RELATED_CODE_SRC", sourceCode);
				intent.putExtra("STOCK_RELATED_CODE_DST", bean.code);
				// Dots are stripped from the date, so "12.34" is sent as "1234"; bean.date must
				// not be null.
				intent.putExtra("STOCK_RELATED_DATE", bean.date.replace(".", ""));
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

}
