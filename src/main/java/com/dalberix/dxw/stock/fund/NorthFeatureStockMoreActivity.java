/*
 * Activity that only hosts a FragmentNorthFeatureStockMore in vg_container and hands it the
 * incoming transfer bundle. It reuses the filter-result layout and returns false from needPV.
 */
package com.dalberix.dxw.stock.fund;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class NorthFeatureStockMoreActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_north_filter_result;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentNorthFeatureStockMore(), getTransBundle(), R.id.vg_container);
    }
}
