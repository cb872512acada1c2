/*
 * Activity with a back button that hosts a FragmentNorthTotalView subclass in vg_container. The
 * subclass refreshes its existing child fragments on every resume except the first.
 */
package com.dalberix.dxw.stock.fund;

import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.common.BaseImageShowActivity;

public class NorthFundActivity extends BaseImageShowActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_north_fund;
    }

    @Override
    protected void buildContentView() {
        loadFragment(new InnerFragmentNorthTotalView(), getTransBundle(), R.id.vg_container, false);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    public static class InnerFragmentNorthTotalView extends FragmentNorthTotalView {
        @Override
        public void onResume() {
            super.onResume();
            // Nothing extra happens on the first resume. From the second resume on, the fragments
            // that already exist are refreshed.
            if (isFirstEnter()) return;

            refreshExistedFragmentOnResume();
        }
    }
}
