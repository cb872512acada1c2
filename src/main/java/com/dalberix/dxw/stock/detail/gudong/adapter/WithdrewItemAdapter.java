/*
 * Lists StockHolderItem entries as cells from the gudong withdrew item layout. createHolder wraps
 * a cell view in a Holder whose three text views ButterKnife fills, and bindConvertView copies the
 * entry's name, holder and percent strings into them as plain text.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.base.holder.BaseHolder;
import com.dalberix.dxw.stock.detail.gudong.bean.StockHolderItem;

import java.util.List;

public class WithdrewItemAdapter extends BaseHolderAdapter<StockHolderItem, WithdrewItemAdapter.Holder> {

	public WithdrewItemAdapter(Context mContext, List<StockHolderItem> mListData) {
		super(mContext, mListData);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_stock_gudong_withdrew_item;
	}

	@Override
	public View bindConvertView(int position, View view, StockHolderItem bean, Holder holder) {
		// Each field is set on every bind, so a reused cell never keeps text from an earlier
		// entry, and a null field clears its text view.
		holder.tvName.setText(bean.name);
		holder.tvHold.setText(bean.holder);
		holder.tvPercent.setText(bean.percent);
		return view;
	}

	@Override
	public Holder createHolder(View convertView) {
		return new Holder(convertView);
	}

	class Holder extends BaseHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_hold)
		TextView tvHold;
		@BindView(R.id.tv_percent)
		TextView tvPercent;

		public Holder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}
	}
}
