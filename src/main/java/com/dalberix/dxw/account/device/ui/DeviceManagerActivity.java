/*
 * Hosts FragmentDeviceManager in the shared container layout and passes on the bundle the activity
 * was started with. needPV returns false here, while the fragment supplies its own page-view url.
 */
package com.dalberix.dxw.account.device.ui;

import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class DeviceManagerActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        FragmentDeviceManager fragment = new FragmentDeviceManager();
        Bundle bundle = getTransBundle();
        loadFragment(fragment, bundle, R.id.vg_container);
    }

}
