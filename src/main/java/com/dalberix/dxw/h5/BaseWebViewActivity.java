/*
 * Activity that reports a layout id of 0 and has an empty content build step.
 */
package com.dalberix.dxw.h5;

import com.dalberix.dxw.base.BaseActivity;

public class BaseWebViewActivity extends BaseActivity {

	@Override
	protected int setContentLayout() {
		return 0;
	}

	@Override
	protected void buildContentView() {

	}

}
