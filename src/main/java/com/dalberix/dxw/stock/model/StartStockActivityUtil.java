/*
 * Routes a stock code to the right screen. activitySwitch picks one of three paths: hand a whole
 * list to ActivitySwitchCenter.switchToStock, run an event check first for codes starting with GN
 * or gn, or open StockDetailActivity directly. activitySwitchToBlockEvent runs an event check with
 * flag 0 and, when the response carries an event id and a code, forwards them to its two-string
 * overload.
 */
package com.dalberix.dxw.stock.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.net.asynchttp.StockNetServer;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockInfo;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.eventindustry.bean.EventCheckBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.QuRequestListener;

import java.util.ArrayList;
import java.util.List;

public class StartStockActivityUtil {
	
    /**
     * Does nothing for a null or empty code. The context must be a BaseActivity because the
     * detail-screen paths cast it; mData and pos matter only when the list is non-empty.
     */
    public static void activitySwitch(final Context context, final String code, final String name, List<StockInfo> mData, int pos)
    {
        if (!TextUtils.isEmpty(code))
        {
            // Built up front but used only by the GN or gn branch; on success it opens the detail
            // screen with the caller's code and name rather than values from the response.
            QuRequestListener eventCheckListener = new QuRequestListener<ResBean>() {
                @Override
                public void onSuccess(int status, ResBean resBean) {
                    EventCheckBean data = (EventCheckBean) resBean.getData();
                    Bundle b = new Bundle();
                    b.putString("stock_code", code);
                    b.putString("stock_name", name);
                    ((BaseActivity)context).activitySwitchWithBundle(StockDetailActivity.class, b);
                }
            };

            // A non-empty list takes precedence over the code prefix: each StockInfo is copied
            // into a StockBase holding only code and name, and pos is passed along with that list.
            if( mData != null && mData.size() > 0)
            {
                Bundle b = new Bundle();
                ArrayList<StockBase> mDataList = new ArrayList<StockBase>();
                for( StockInfo data : mData )
                {
                    StockBase base = new StockBase();
                    base.code = data.getCode();
                    base.name = data.getName();
                    mDataList.add(base);
                }
                ActivitySwitchCenter.switchToStock(mDataList, pos);
            }
            else if(code.startsWith("GN") || code.startsWith("gn")){
                // Only the exact prefixes GN and gn reach this branch; Gn or gN fall through to
                // the direct detail path.
                StockNetServer.reqEventCheck(context, code, "1", eventCheckListener);
            }
            else {
                Bundle b = new Bundle();
                b.putString("stock_code", code);
                b.putString("stock_name", name);
                ((BaseActivity)context).activitySwitchWithBundle(StockDetailActivity.class, b);
            }


        }
    }

	/**
	 * Ignores null or empty codes. The listener returns early on a null or failed response and
	 * needs a non-null EventCheckBean with non-empty event_id and code before navigating.
	 */
	public static void activitySwitchToBlockEvent(final Context context, String code) {
		if (!TextUtils.isEmpty(code)) {
			StockNetServer.reqEventCheck(context, code, "0", new QuRequestListener<ResBean>() {
				@Override
				public void onSuccess(int status, ResBean resBean) {
					super.onSuccess(status, resBean);
					if (resBean == null || !resBean.isSuccess()) {
						return;
					}
					EventCheckBean data = (EventCheckBean) resBean.getData();
					if (data != null && !TextUtils.isEmpty((data.event_id)) && !TextUtils.isEmpty(data.code)) {
						// The event id goes into the code parameter and the response code into
						// symbol.
						activitySwitchToBlockEvent(data.event_id, data.code);
					}
				}
			});
		}
	}
	
	/**
	 * Acts only when both strings are non-empty.
	 */
	public static void activitySwitchToBlockEvent(String code, String symbol) {
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(symbol)) {
			Bundle b = new Bundle();
		}
	}
}
