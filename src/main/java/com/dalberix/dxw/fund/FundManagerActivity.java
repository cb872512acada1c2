/*
 * Hosts the fund manager detail screen by loading a FragmentFundManagerDetail, with the bundle
 * from getTransBundle(), into the shared container layout.
 */
package com.dalberix.dxw.fund;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.fund.ui.FragmentFundManagerDetail;

public class FundManagerActivity extends BaseActivity{
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFundManagerDetail() ,getTransBundle(), R.id.vg_container);
    }
}
