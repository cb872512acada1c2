/*
 * Hosts a FeatrueStockFragment in the activity's vg_container, hands it the activity's transfer
 * bundle as its arguments, and reports a fixed page-view path.
 */
package com.dalberix.dxw.stock.featruestock;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.startmarket.singlestock.FeatrueStockFragment;

public class FeatrueStockActivity extends BaseActivity {


    @Override
    protected int setContentLayout() {
        return R.layout.activity_featrue_stock;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FeatrueStockFragment(), getTransBundle(), R.id.vg_container);
    }

    @Override
    public String getPVUrl() {
        // Page-view path reported for this screen.
        return "/sy/fggc";
    }

    @Override
    protected void initViewData() {

    }
}
