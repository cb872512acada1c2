/*
 * Hosts the fund profit history screen by inflating the shared container layout and giving a
 * FragmentFundProfitHistory the bundle from getTransBundle().
 */
package com.dalberix.dxw.fund;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.fund.ui.FragmentFundProfitHistory;

public class FundProfitHistoryActivity extends BaseActivity{
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFundProfitHistory(), getTransBundle(), R.id.vg_container);
    }
}
