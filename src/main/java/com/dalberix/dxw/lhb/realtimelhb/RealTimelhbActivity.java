/*
 * Hosts FragmentRealTimeLhb in the vg_real_timelhb_content container and hands it the bundle from
 * getTransBundle. Page-view reporting is left to the fragment.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 实时龙虎榜（/sslhb）：内容与返回按钮都在 FragmentRealTimeLhb 中
 */
public class RealTimelhbActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_real_timelhb_host;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentRealTimeLhb(), getTransBundle(), R.id.vg_real_timelhb_content);
    }

    /**
     * Nothing to load here, because the fragment holds the page's content.
     */
    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // The fragment reports "/sslhb".
        return false;
    }
}
