/*
 * Activity that only supplies the activity_welcome layout to BaseActivity and adds no view setup
 * of its own.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

	@Override
	protected int setContentLayout() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void buildContentView() {

	}
}
