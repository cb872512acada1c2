/*
 * Renders subscribe rows of the date-grouped stock list with a view holder. The layout is inflated
 * once per new row view, a SubscribeHolder is stored as its tag, and each call rebinds the item's
 * subscribe data. The holder's TouguSubscribeWrap forwards image display, param navigation and
 * stock consulting back to this adapter's overridable methods, so subclasses such as TouguAdapter
 * decide what those do.
 */
package com.dalberix.dxw.homepage.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.pay.wrap.TouguSubscribeWrap;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.library.bean.Param;

import java.util.List;

public class TouguStockAdapter extends StockGroupByDateAdapter {
	public TouguStockAdapter(Context context, List<StockDateListItem> jsonData) {
		super(context, jsonData);
	}

    @Override
    protected View getSubscribeView(View convertView, ViewGroup parent, StockDateListItem item) {
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.layout_tougu_subscribe, null);
            SubscribeHolder holder = new SubscribeHolder(convertView);
            convertView.setTag(holder);
            holder.bindData(item.subscribe);
        } else {
            // A recycled view is assumed to carry the SubscribeHolder set above; a view with any
            // other tag would fail this cast.
            SubscribeHolder holder = (SubscribeHolder) convertView.getTag();
            holder.bindData(item.subscribe);
        }
        return convertView;
    }

    class SubscribeHolder{
		TouguSubscribeWrap subscribeWrap;

		public SubscribeHolder(View view) {
			subscribeWrap = new TouguSubscribeWrap(mContext, view) {
				@Override
				protected void displayImage(ImageView iv, String avatar) {
					TouguStockAdapter.this.displayImage(iv,avatar);
				}

				@Override
				protected void switchByParam(Param param) {
					TouguStockAdapter.this.switchByParam(param);
				}

				@Override
				protected void zixunStock(Param param) {
					TouguStockAdapter.this.zixunStock(param);
				}
			};
		}

		public void bindData(final PayBoxData data) {
            subscribeWrap.showView();
            subscribeWrap.setData(data);
            // The listener is replaced on every bind, so a recycled view pays for the data it now
            // shows, not the data it was first built with.
            subscribeWrap.setSubscribeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEventListener != null){
                        mEventListener.onPay(data);
                    }
                }
            });
		}

	}

	/**
	 * Does nothing by default; subclasses override it.
	 */
	protected void zixunStock(Param param){}
}
