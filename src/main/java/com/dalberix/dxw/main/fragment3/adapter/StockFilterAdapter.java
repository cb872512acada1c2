/*
 * Shows a list of FilterType entries, one row each, in the adapter_stock_filter layout.
 * setViewResource supplies the layout and createHolder wraps a row in a ButterKnife-bound Holder.
 * bindConvertView then fills that row's label and checkbox from its FilterType.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.library.utils.SpanUtils;

import java.util.List;

public class StockFilterAdapter extends BaseHolderAdapter<FilterType, StockFilterAdapter.Holder> {

	public StockFilterAdapter(Context context, List<FilterType> filterTypes) {
		super(context, filterTypes);
	}

	static class Holder extends BaseHolder {
		@BindView(R.id.vg_filter)
		ViewGroup vgFilter;
		@BindView(R.id.tv_filter)
		TextView tvFilter;
		@BindView(R.id.cb_filter)
		CheckBox cbFilter;
		public Holder(View itemView) {
			super(itemView);
			// The annotated view fields are filled here, so they are usable as soon as the
			// constructor returns.
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_stock_filter;
	}

	@Override
	public View bindConvertView(int position, View convertView, FilterType filterType, StockFilterAdapter.Holder holder) {
		// rightColorSize receives t, t_attr, the colour parsed from t_attr_color and a factor of
		// 0.8f. Color.parseColor throws IllegalArgumentException for a value it cannot parse, so
		// every entry needs a valid colour string.
		holder.tvFilter.setText(SpanUtils.rightColorSize(filterType.t,filterType.t_attr,Color.parseColor(filterType.t_attr_color),0.8f));
		// Only current == 1 checks the box; 0 or any other value leaves it unchecked.
		holder.cbFilter.setChecked(filterType.current == 1);
		return convertView;
	}

	@Override
	public StockFilterAdapter.Holder createHolder(View convertView) {
		return new StockFilterAdapter.Holder(convertView);
	}
}
