/*
 * Activity that hosts the rank-list fragment, loading it into the window's content view with the
 * activity's transfer bundle. Page-view reporting is turned off here; the fragment reports it
 * instead.
 */
package com.dalberix.dxw.stock.rank;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class BangDanListActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentBangDanList(), getTransBundle(), android.R.id.content, false);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

}
