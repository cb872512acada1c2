/*
 * Date-grouped stock list fragment that picks its adapter from the type parameter and ties payment
 * to a wind test dialog. The dialog wrap is made in buildContentView, so that step must run before
 * onSubscribe or startFragAutoRefresh. When payment asks to continue the wind test and sign, a
 * flag is set on the wrap. The next startFragAutoRefresh reloads the list and clears the flag, and
 * each reset response with data passes its tips to the dialog.
 */
package com.dalberix.dxw.homepage.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.dalberix.dxw.homepage.base.FragmentStockDateList;
import com.dalberix.dxw.homepage.base.adapter.EventCommonStockGroupAdapter;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;

import java.util.List;

public class TouguBaseFragmentStockDateList<T extends WindTestStockDateListData> extends FragmentStockDateList<T> {

    protected WindTestDialogWrap mWindTestWrap;
	
	@Override
	protected void buildContentView(View root, Bundle savedInstanceState) {
		super.buildContentView(root, savedInstanceState);
        mWindTestWrap = new WindTestDialogWrap(getContext());
	}

	@Override
	protected StockGroupByDateAdapter getAdapter(List<StockDateListItem> list) {
		// Non-VVip lists use EventCommonStockGroupAdapter and VVip lists use TouguAdapter;
		// isAdapterMatchType below must agree with this choice.
		if (!isVVip()) {
			return new EventCommonStockGroupAdapter(getContext(), list);
		}
		return new TouguAdapter(mContext, list);
	}

	@Override
	protected boolean isAdapterMatchType(BaseAdapter adapter) {
		if (isVVip()) {
			return adapter instanceof TouguAdapter;
		}
		return super.isAdapterMatchType(adapter);
	}

	@Override
	protected boolean isVVip() {
		// VVip is decided only by the "type" entry of mPara.
		return isVVip(mPara.get("type"));
	}
	
	@Override
	protected void onSubscribe(SubscribeInfo info) {
		TouguUtil.startPay(getContext(), info, new TouguPayWrap.Event() {
			@Override
			public void onSuccess() {
				resetRefreshData();
			}

            @Override
            public void onContinueWindTestAndSign() {
                mWindTestWrap.setmIsGotoWindTest(true);
            }
        });
	}

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        if(mWindTestWrap.ismIsGotoWindTest()){
            resetRefreshData();
            mWindTestWrap.setmIsGotoWindTest(false);
        }
    }

    @Override
    protected void onGetResetRefreshData(T jsonData) {
        super.onGetResetRefreshData(jsonData);
        // A null response still reaches the parent, but no tip dialog is shown.
        if(jsonData == null){
            return;
        }
        mWindTestWrap.showTipDialog(jsonData.tips);
    }
}
