/*
 * Shows FragmentYidong by loading it into android.R.id.content with the bundle from
 * getTransBundle, after declaring activity_container as its content layout.
 */
package com.dalberix.dxw.stockclassify.yidong;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.stockclassify.yidong.ui.FragmentYidong;

public class YidongActivity extends BaseShareActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentYidong(), getTransBundle(), android.R.id.content, false);
    }
}
