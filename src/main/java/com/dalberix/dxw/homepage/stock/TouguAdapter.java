/*
 * Concrete list adapter for the advisor stock list. It routes every navigation hook of
 * TouguStockAdapter to ActivitySwitchCenter and replaces the inflated subscribe row with one
 * TotalCommonSubscribeWrap built on demand. Pay clicks on that row hand the item's subscribe data
 * to mEventListener.onPay. Consulting a stock sends the user to the login screen first when no one
 * is logged in.
 */
package com.dalberix.dxw.homepage.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.common.wrap.TotalCommonSubscribeWrap;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.wrap.BaseSubscribeViewWrap;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.tougu.pay.TouguPayBoxWrap;
import com.dalberix.library.bean.Param;
import com.dalberix.library.image.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouguAdapter extends TouguStockAdapter {
	/**
	 * Created on the first subscribe row and then reused for every later one; getSubscribeView
	 * ignores convertView and returns this wrap's view.
	 */
	private TotalCommonSubscribeWrap totalSubscribeWrap;

    public TouguAdapter(Context context, List<StockDateListItem> jsonData) {
		super(context, jsonData);
	}
	/**
	 * Offset a subclass gives when this list shares a RecyclerView with another list, to keep
	 * their view types apart; 0 here.
	 */
	protected int getTypeDiff() {
		return 0;
	}

	/**
	 * This adapter runs no countdown of its own, so there is nothing to stop.
	 */
	public void stopCountDownIf() {
	}

	@Override
	protected void displayImage(ImageView iv, String avatar) {
		ImageLoaderUtil.displayImage(iv,avatar);
	}
	
	@Override
	protected void zixunStock(final Param param) {
		super.zixunStock(param);
		// A logged-out user is sent to login, and the param target is dropped rather than resumed
		// after login.
		if(!DxwApp.instance().isLogin()){
			ActivitySwitchCenter.switchToLogin();
		} else {
			ActivitySwitchCenter.switchByParam(param);
		}
	}
	
	@Override
	protected View getSubscribeView(View convertView, ViewGroup parent, final StockDateListItem item) {
		if (totalSubscribeWrap == null) {
            // The cast needs mContext to be a BaseActivity; any other Context throws
            // ClassCastException here.
            totalSubscribeWrap = new TotalCommonSubscribeWrap((BaseActivity) mContext) {
                @Override
                protected BaseSubscribeViewWrap getTargetSubscribeWrap() {
                    return TouguPayBoxWrap.getInstance(TouguAdapter.this.mContext);
                }
            };
        }
        EventPayBoxData data = item.subscribe;
        // This clears read_desc on the list item's own subscribe object, so the change stays in
        // the list data for later binds.
        data.read_desc = "";
        totalSubscribeWrap.setData(data, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the click does nothing.
                if (null != mEventListener) {
                    mEventListener.onPay(item.subscribe);
                }
            }
        });
        return totalSubscribeWrap.getView();
	}

	@Override
	protected void switchToStock(final Map<String, String> data) {
		if(data == null){
			return;
		}
		// Copying into a fresh HashMap hands the detail screen a HashMap whatever Map type the
		// caller passed.
		HashMap<String, String> newData = new HashMap<String, String>();
		newData.putAll(data);

		ActivitySwitchCenter.switchToStockDetail(newData);
	}

	@Override
	protected void switchByParam(final Param param) {
		ActivitySwitchCenter.switchByParam(param);
	}

	@Override
	protected void switchToWeb(final String title, final String url) {
		ActivitySwitchCenter.switchToWeb(mContext, url);
	}

    @Override
	protected void switchByParam(String lastPage, final Map<String, String> data) {
		ActivitySwitchCenter.switchAllActivityByTag(lastPage, data);
	}
}
