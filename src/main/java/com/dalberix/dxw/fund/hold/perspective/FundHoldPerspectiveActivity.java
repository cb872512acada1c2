/*
 * Hosts FragmentFundHoldPerspective in the content area and passes on the bundle it was started
 * with.
 */
package com.dalberix.dxw.fund.hold.perspective;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class FundHoldPerspectiveActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_fund_hold_perspective;
    }

    @Override
    protected void buildContentView() {
        // The fragment goes into android.R.id.content, not into a view from the inflated layout.
        loadFragment(new FragmentFundHoldPerspective(), getTransBundle(), android.R.id.content);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
