/*
 * Activity shell that loads FragmentEventHome into vg_container and passes on its transfer bundle.
 * It turns off page views through needPV.
 */
package com.dalberix.dxw.event;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class EventHomeActivity extends BaseActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_event_home;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentEventHome(), getTransBundle(), R.id.vg_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
