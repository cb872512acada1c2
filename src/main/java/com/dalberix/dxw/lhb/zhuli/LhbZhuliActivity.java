/*
 * Shows FragmentZhuli as the activity's only content, loading it into vg_container of
 * activity_container and handing it the bundle from getTransBundle.
 */
package com.dalberix.dxw.lhb.zhuli;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.lhb.zhuli.ui.FragmentZhuli;

public class LhbZhuliActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentZhuli(), getTransBundle(), R.id.vg_container);
    }
}
