/*
 * Test screen that sets its layout and then puts a FragmentGroupSetting, with no arguments, into
 * the window's root content container (android.R.id.content).
 */
package com.dalberix.dxw.test;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.uc.zixuan.FragmentGroupSetting;

public class UITestActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_u_i_test;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentGroupSetting(), null, android.R.id.content);
    }

}
