/*
 * Hosts a FragmentShareHolderReveal in android.R.id.content and passes it this activity's transfer
 * bundle. needPV returns false.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class ShareHolderRevealActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentShareHolderReveal(), getTransBundle(), android.R.id.content);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
