package com.dalberix.dxw.uc.group.detail;

import android.os.Bundle;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.uc.group.detail.fragment.GroupHistoryFragment;
import com.dalberix.dxw.uc.group.detail.fragment.GroupInfoFragment;

public class GroupDetailActivity extends BaseActivity {

    public static final String GROUP_DETAIL_COMBID = "comb_id";

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void buildContentView() {
        // The fragment fills the window's root content view and receives the bundle from
        // getTransBundle() as its arguments: "/wd/zhgl/1" opens the group's info (index 1), every
        // other opening its history (index 0). The info fragment reads comb_id plainly, so the
        // route's comb_id (inside MAP_PARAMS) is put there for it.
        mergePara();
        boolean info = "/wd/zhgl/1".equals(mPara.get(ActivitySwitchCenter.KEY_TAB_PV));
        Bundle args = getTransBundle();
        if (info) {
            args.putString(GROUP_DETAIL_COMBID, mPara.get(GROUP_DETAIL_COMBID));
        }
        loadFragment(info ? new GroupInfoFragment() : new GroupHistoryFragment(), args, android.R.id.content);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
