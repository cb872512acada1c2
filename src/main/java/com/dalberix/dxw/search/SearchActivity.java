/*
 * Hosts a FragmentSearch in the container layout, handing it the activity's transfer bundle; the
 * window starts with the keyboard hidden and resizes when it appears, and page-view tracking is
 * off.
 */
package com.dalberix.dxw.search;

import android.view.WindowManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class SearchActivity extends BaseActivity {

	@Override
	protected int setContentLayout() {
		return R.layout.activity_container;
	}

	@Override
    protected void buildContentView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		FragmentSearch f = new FragmentSearch();
		loadFragment(f, getTransBundle(), R.id.vg_container);
    }
	
	@Override
    protected void initViewData() {
    }

	@Override
    public boolean needPV() {
        return false;
    }

}
