/*
 * A SingleStockFragment variant that swaps in FeatrueStockPresenter as its data source and
 * supplies a fixed header, with a title and a back button that finishes the hosting activity.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.view.View;

import com.dalberix.dxw.common.wrap.CommonHeaderWrap;

public class FeatrueStockFragment extends SingleStockFragment {

	@Override
	protected SingleStockContract.IPresenter getStockPresenter() {
		return new FeatrueStockPresenter(this);
	}

	@Override
	protected View setSolidTopView() {
		CommonHeaderWrap wrap = new CommonHeaderWrap(getContext());
		wrap.setTitle("风格股池");
		wrap.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		return wrap.getItemView();
	}

}
