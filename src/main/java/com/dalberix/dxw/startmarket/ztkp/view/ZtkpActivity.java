/*
 * Hosts ZtkpFragment under a title bar. buildContentView makes the back button call finish and
 * loads the fragment with the bundle the activity was opened with, and getPVUrl reports the page
 * path.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

/**
 * 涨停看盘（/kp/1）：单独打开的涨停看盘页，内容与看盘标签中的相同
 */
public class ZtkpActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_ztkp;
    }

    @Override
    protected void buildContentView() {
        titleBar.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            // The right-hand action does nothing on this page.
            @Override
            public void onRightClicked(int id, View view) {

            }
        });
        // titleBar is dereferenced just above, so it must already be bound when this method runs.
        loadFragment(ZtkpFragment.newInstance(getTransBundle()), null, R.id.vg_ztkp_content);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public String getPVUrl() {
        return "/kp/1";
    }
}
