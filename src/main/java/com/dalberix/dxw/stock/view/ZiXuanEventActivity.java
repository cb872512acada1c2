/*
 * Shows FragmentPaperZixuanEvent in the window's content area and passes it the bundle from
 * getTransBundle.
 */
package com.dalberix.dxw.stock.view;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class ZiXuanEventActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_zixuan_event;
    }

    @Override
    protected void buildContentView() {

        loadFragment(new FragmentPaperZixuanEvent(), getTransBundle(), android.R.id.content);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        return false;
    }
}
