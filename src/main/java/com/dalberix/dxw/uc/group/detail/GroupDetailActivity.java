package com.dalberix.dxw.uc.group.detail;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.uc.group.detail.fragment.GroupHistoryFragment;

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
        // The history fragment fills the window's root content view and receives the bundle from
        // getTransBundle() as its arguments.
        loadFragment(new GroupHistoryFragment(), getTransBundle(), android.R.id.content);
    }

    @Override
    public boolean needPV() {
        return false;
    }
}
