/*
 * Loads FragmentFupanMultiDay into the window content area with the bundle from getTransBundle,
 * and hides the status bar on every resume so it stays hidden after returning.
 */
package com.dalberix.dxw.main;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment4.FragmentFupanMultiDay;
import com.dalberix.library.statusbar.StatusBarUtil;

public class FupanMultiDayActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFupanMultiDay(), getTransBundle(), android.R.id.content, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.hideStatusBar(this);
    }
}
