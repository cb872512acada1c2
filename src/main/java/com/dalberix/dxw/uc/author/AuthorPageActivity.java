/*
 * Hosts the author page by loading the fragment into its container and handing it the launching
 * intent's extras, which the fragment turns into its request parameters.
 */
package com.dalberix.dxw.uc.author;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

/**
 * 作者页面
 */
public class AuthorPageActivity extends BaseActivity {


    @Override
    protected int setContentLayout() {
        return R.layout.activity_author_page;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new FragmentAuthorPage(), getIntent().getExtras(), R.id.vg_parent_container);
    }

    @Override
    public boolean needPV() {
        return false;
    }

    @Override
    protected void initViewData() {

    }
}
