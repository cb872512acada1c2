/*
 * A thin host page: buildContentView loads a new FragmentSimulateStockHoldDetail into the layout's
 * vg_container, passes getTransBundle() along, and needPV returns false.
 */
package com.dalberix.dxw.simulatetrading.ui;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 持仓详情 (/mocktrading/detail). Hosts FragmentSimulateStockHoldDetail in vg_container, which
 * draws its own title bar.
 */
public class SimulateStockHoldDetailActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_simulate_stock_hold_detail;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentSimulateStockHoldDetail(), getTransBundle(), R.id.vg_container, false);
    }
}
