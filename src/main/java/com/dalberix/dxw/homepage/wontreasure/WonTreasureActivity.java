/*
 * Hosts FragmentWonTreasure: it sets a plain container layout and loads the fragment into
 * vg_container, handing it the bundle from getTransBundle.
 */
package com.dalberix.dxw.homepage.wontreasure;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class WonTreasureActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentWonTreasure(), getTransBundle(), R.id.vg_container);
    }

}
