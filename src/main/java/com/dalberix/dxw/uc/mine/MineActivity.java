/*
 * Hosts the user center screen: it inflates activity_mine and, in buildContentView, loads a new
 * FragmentUserCenter into vg_container with the bundle from getTransBundle().
 */
package com.dalberix.dxw.uc.mine;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.theme.ThemeChange;
import com.squareup.otto.Subscribe;

/**
 * 我的页面
 */
public class MineActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentUserCenter(), getTransBundle(), R.id.vg_container);
    }

    @Subscribe
    public void themeChange(ThemeChange themeChange) {
        // Handler for ThemeChange events from the Otto bus; it sets fade-in and fade-out
        // animations for the activity transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

}
