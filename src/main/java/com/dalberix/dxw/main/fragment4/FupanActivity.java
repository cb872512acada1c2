/*
 * Shows the review fragment alone in R.id.vg_fupan_content, handing it the bundle from
 * getTransBundle; the activity itself reports no page view.
 */
package com.dalberix.dxw.main.fragment4;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment4.view.FragmentFupan;

/**
 * 复盘（/fupan）：单独打开的复盘页，显示自带标题栏的 FragmentFupan
 */
public class FupanActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_fupan;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new InnerFragmentFupan(), getTransBundle(), R.id.vg_fupan_content);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public boolean needPV() {
        // The fragment reports the page view.
        return false;
    }

    /**
     * Subclass whose only change is returning true from isShowTitle, so the fragment draws its own
     * title bar here.
     */
    public static class InnerFragmentFupan extends FragmentFupan {
        @Override
        public boolean isShowTitle() {
            return true;
        }
    }
}
