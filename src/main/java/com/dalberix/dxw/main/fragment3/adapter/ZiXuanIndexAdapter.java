/*
 * Shows index rows with name, price and change from IndexListBean items, and handles taps on them.
 * bindConvertView finds the three text views in the recycled row and fills them. It colours both
 * price and change by p_change through TxtUtils. A tap goes to the listener from setmEventListener
 * if one is set; otherwise it opens StockDetailActivity when the item carries a code.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseAdapter;
import com.dalberix.dxw.main.fragment4.bean.IndexListBean;
import com.dalberix.dxw.main.fragment4.bean.IndexParamBean;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.library.utils.TxtUtils;

import java.util.List;

public class ZiXuanIndexAdapter extends BaseAdapter<IndexListBean> {
	private Event eventListener;
	public ZiXuanIndexAdapter(Context context, List<IndexListBean> indexListBeen) {
		super(context, indexListBeen);
	}

	@Override
	protected int setViewResource() {
		return R.layout.adapter_zixuan_index;
	}

	/**
	 * The click handlers read this field when tapped, so rows bound before the call also use the
	 * new listener.
	 */
	public void setmEventListener(Event eventListener) {
		this.eventListener = eventListener;
	}

	@Override
	public View bindConvertView(int position, View convertView, final IndexListBean indexBean) {
		TextView indexNameTxt = (TextView) ViewHolder.get(convertView, R.id.txt_index_name);
		TextView indexPriceTxt = (TextView) ViewHolder.get(convertView, R.id.txt_index_price);
		TextView indexPriceDeltaTxt = (TextView) ViewHolder.get(convertView, R.id.txt_index_delta);

		indexNameTxt.setText(indexBean.name);
		indexPriceTxt.setText(indexBean.price);
		indexPriceDeltaTxt.setText(indexBean.p_change);

		TxtUtils.setTxtColor(context, indexPriceTxt, indexBean.p_change);
		TxtUtils.setTxtColor(context, indexPriceDeltaTxt, indexBean.p_change);

		// A fresh listener replaces the old one each time the row is bound, so a recycled view
		// always acts on its current item.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(eventListener != null){
					eventListener.onItemClick(indexBean);
				}else if(indexBean != null && indexBean.param != null && !TextUtils.isEmpty(indexBean.param.code)) {
					// The code travels under the key stock_code. The cast on the next line needs
					// the adapter's context to be a BaseActivity, or it throws ClassCastException.
					Bundle bundle = new Bundle();
					bundle.putString("stock_code", indexBean.param.code);
					((BaseActivity) context).activitySwitchWithBundle(StockDetailActivity.class, bundle);
				}
			}
		});
		return convertView;
	}

	/**
	 * When a host sets this, its onItemClick replaces the default opening of the detail screen.
	 */
	public interface Event{
		void onItemClick(IndexListBean bean);
	}
}
