/*
 * Hosts FragmentFundHoldDetail with the getTransBundle() bundle, placing it directly in
 * android.R.id.content rather than in vg_container, and returns false from needPV.
 */
package com.dalberix.dxw.fund.hold.detail;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class FundHoldDetailActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFundHoldDetail(), getTransBundle(), android.R.id.content);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
