/*
 * A thin host page: its layout provides vg_container, into which buildContentView loads a new
 * FragmentSimulateStategy with getTransBundle() passed along.
 */
package com.dalberix.dxw.simulatetrading.ui;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 策略组管理. Hosts FragmentSimulateStategy in vg_container, which draws its own title bar.
 */
public class SimulateStrategyActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_simulate_strategy;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentSimulateStategy(), getTransBundle(), R.id.vg_container, false);
    }
}
