/*
 * Hosts the column-order settings screen by placing one settings fragment in a container and
 * wiring the title bar to it. The left title button closes the activity, and the right one asks
 * the fragment to restore the default order. The fragment's arguments are the bundle stored in
 * this activity's intent under the fragment's KEY_BUNDLE key.
 */
package com.dalberix.dxw.stock.optionalsortset;

import android.view.View;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.OnTitleBarClick;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class OptionalSortSetActivity extends BaseActivity {

    @BindView(R.id.title_bar_optional_sort)
    TitleBarLayout titleBarLayout;
    private OptionalSortSetFragment sortFragment;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_optional_sort_set;
    }

    @Override
    protected void buildContentView() {
        titleBarLayout.setTitleBarListener(new OnTitleBarClick() {
            @Override
            public void onLeftClicked(int id, View view) {
                finish();
            }

            @Override
            public void onRightClicked(int id, View view) {
                // The listener only runs on a click, so by then sortFragment has been assigned a
                // few lines below.
                sortFragment.restoreDefault();
            }
        });
        // The caller must nest the head info list and type inside this bundle extra, because it
        // becomes the fragment's arguments as a whole.
        sortFragment = OptionalSortSetFragment.newInstance(getIntent().getBundleExtra(OptionalSortSetFragment.KEY_BUNDLE));
        // commitAllowingStateLoss lets the add go through even after state has been saved, instead
        // of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container_optional_sort, sortFragment).commitAllowingStateLoss();
    }

    @Override
    public String getPVUrl() {
        return "/zixuan/canshu_old";
    }

    @Override
    protected void initViewData() {

    }
}
