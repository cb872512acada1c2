/*
 * Hosts a fund detail screen by inflating a container layout and placing a FragmentFundDetail in
 * it, with the bundle from getTransBundle().
 */
package com.dalberix.dxw.fund;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.fund.ui.FragmentFundDetail;

public class FundDetailActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFundDetail(), getTransBundle(), R.id.vg_container);
    }

}
