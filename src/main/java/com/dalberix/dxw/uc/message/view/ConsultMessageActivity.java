/*
 * Screen that hosts a FragmentConsultMessage in vg_container of activity_container and hands it
 * the transferred bundle; needPV returns false.
 */
package com.dalberix.dxw.uc.message.view;

import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class ConsultMessageActivity extends BaseActivity {
    @Override
    protected void buildContentView() {
        Bundle b = getTransBundle();
        FragmentConsultMessage fragment = new FragmentConsultMessage();
        loadFragment(fragment, b, R.id.vg_container);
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
