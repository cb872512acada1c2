package com.dalberix.dxw.bigv.complaits;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 投诉 (/complaint/wyts, /complaint/record). Hosts FragmentComplaintBigV in vg_container; its two
 * tabs are the complaint form and the complaint records.
 */
public class ComplaintBigVActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_complaint_big_v;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentComplaintBigV(), getTransBundle(), R.id.vg_container, false);
    }
}
