package com.dalberix.dxw.bigv.author;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;

/**
 * 专栏首页 (/zhuanlan). Hosts one FragmentAuthorMainNew in vg_container, which draws its own title
 * bar and reports the page view.
 */
public class AuthorMainActivity extends BaseActivity {
    private BaseFragment contentFragment;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_author_main;
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void buildContentView() {
        contentFragment = new FragmentAuthorMainNew();
        loadFragment(contentFragment, getTransBundle(), R.id.vg_container, false);
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null && contentFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
