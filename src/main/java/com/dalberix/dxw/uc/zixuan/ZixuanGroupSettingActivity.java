package com.dalberix.dxw.uc.zixuan;

import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * The watchlist group management on its own (ActivitySwitchCenter.toZixuanGroupSetting):
 * FragmentGroupSetting with its own title bar.
 */
public class ZixuanGroupSettingActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_zixuan_group_setting;
    }

    @Override
    protected void buildContentView() {
        FragmentGroupSetting fragment = new FragmentGroupSetting();
        fragment.setmIsShowTitle(true);
        Bundle bundle = getTransBundle();
        loadFragment(fragment, bundle == null ? new Bundle() : bundle, R.id.vg_fragment_container);
    }
}
