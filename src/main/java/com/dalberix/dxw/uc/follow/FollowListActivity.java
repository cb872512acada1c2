/*
 * Screen that places FragmentFollowParent straight into android.R.id.content with the transferred
 * bundle, rather than into a container of its own layout. It skips page-view reporting.
 */
package com.dalberix.dxw.uc.follow;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class FollowListActivity extends BaseActivity {

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentFollowParent(), getTransBundle(),
                android.R.id.content);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_follow_list;
    }
}
