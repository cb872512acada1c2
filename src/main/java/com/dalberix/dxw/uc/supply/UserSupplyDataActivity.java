/*
 * Shows the submission screen by loading FragmentUserSupplyData into the content container with
 * getTransBundle's arguments.
 */
package com.dalberix.dxw.uc.supply;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class UserSupplyDataActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentUserSupplyData(), getTransBundle(), android.R.id.content, false);
    }
}
