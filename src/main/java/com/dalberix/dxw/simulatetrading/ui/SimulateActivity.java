package com.dalberix.dxw.simulatetrading.ui;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 模拟交易 (/mocktrading, /mocktrading/buy, /sell, /withdraw, /search). Hosts the simulated
 * trading tabs in vg_container, with their title bar and back button; the page route picks the
 * tab that opens.
 */
public class SimulateActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_simulate;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentSimulateAllWithTitle(), getTransBundle(), R.id.vg_container, false);
    }

    /**
     * The tabs as a page of their own, so with the title bar shown.
     */
    public static class FragmentSimulateAllWithTitle extends FragmentSimulateAll {
        @Override
        protected boolean isShowTitle() {
            return true;
        }
    }
}
