/*
 * Same flow as TouguBaseFragmentStockDateList, on the paper-item base: the adapter is chosen by
 * the "type" parameter, VVip lists get TouguAdapter, and payment is linked to the wind test
 * dialog. mWindTestWrap exists only after buildContentView, and both onSubscribe and
 * startFragAutoRefresh rely on it. A payment that asks to continue the wind test sets the wrap's
 * flag. The next auto-refresh start then reloads the data once and clears the flag, and a reset
 * response with data shows its tips.
 */
package com.dalberix.dxw.homepage.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.dalberix.dxw.homepage.base.FragmentStockDatePaperItem;
import com.dalberix.dxw.homepage.base.adapter.EventCommonStockGroupAdapter;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.adapter.StockGroupByDateAdapter;
import com.dalberix.dxw.stock.bean.StockDateListItem;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.tougu.windtest.WindTestDialogWrap;

import java.util.List;

public class TouguBaseFragmentStockDateListPaperItem<T extends WindTestStockDateListData> extends FragmentStockDatePaperItem<T> {

    protected WindTestDialogWrap mWindTestWrap;
	
	@Override
	protected void buildContentView(View root, Bundle savedInstanceState) {
		super.buildContentView(root, savedInstanceState);
        mWindTestWrap = new WindTestDialogWrap(getContext());
	}

	@Override
	protected StockGroupByDateAdapter getAdapter(List<StockDateListItem> list) {
		if (!isVVip()) {
			return new EventCommonStockGroupAdapter(getContext(), list);
		}
		return new TouguAdapter(mContext, list);
	}

	@Override
	protected boolean isAdapterMatchType(BaseAdapter adapter) {
		// For VVip lists only a TouguAdapter counts as matching, consistent with getAdapter; other
		// lists fall back to the parent's rule.
		if (isVVip()) {
			return adapter instanceof TouguAdapter;
		}
		return super.isAdapterMatchType(adapter);
	}

	@Override
	protected boolean isVVip() {
		return isVVip(mPara.get("type"));
	}
	
	@Override
	protected void onSubscribe(SubscribeInfo info) {
		TouguUtil.startPay(getContext(), info, new TouguPayWrap.Event() {
			@Override
			public void onSuccess() {
				// A successful payment reloads the list from the reset state.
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
        if(jsonData == null){
            return;
        }
        mWindTestWrap.showTipDialog(jsonData.tips);
    }
}
