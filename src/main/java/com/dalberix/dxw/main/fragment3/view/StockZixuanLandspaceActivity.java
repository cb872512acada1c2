/*
 * Shows the watchlist in landscape. buildContentView first calls restoreOrientationLandspace, then
 * loads FragmentZixuanLandspace with the transferred bundle. The nested fragment reuses
 * FragmentZixuanStockBase, puts the table header into edit mode and answers the header's landscape
 * tap by finishing the activity.
 */
package com.dalberix.dxw.main.fragment3.view;

import android.os.Bundle;
import android.view.View;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.main.fragment3.adapter.OptionalNewCHLayoutAdapter;

/**
 * 自选股横屏列表：横屏显示自选列表，表头的横屏按钮回到竖屏
 */
public class StockZixuanLandspaceActivity extends BaseActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_zixuan_landspace;
    }

    @Override
    protected void buildContentView() {
        restoreOrientationLandspace();
        // The watchlist params of the portrait page (group, sort, row window) come in the intent.
        loadFragment(new FragmentZixuanLandspace(), getTransBundle(), R.id.vg_zixuan_landspace_content);
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Overrides only the layout, the table lookup, the header setup and the add-stock action of
     * FragmentZixuanStockBase.
     */
    public static class FragmentZixuanLandspace extends FragmentZixuanStockBase {

        @Override
        protected int setContentLayout() {
            return R.layout.fragment_stock_zixuan_landspace;
        }

        @Override
        protected void buildContentView(View view, Bundle savedInstanceState) {
            // Runs the base setup before the header changes below, which act on mNewCHLayout.
            super.buildContentView(view, savedInstanceState);
            mNewCHLayout.setmModeHeaderEdit(true);
            mNewCHLayout.setmHeadEventListener(new OptionalNewCHLayoutAdapter.HeaderEvent() {
                @Override
                public void onLandspace() {
                    // 回到竖屏自选
                    if (getActivity() != null) {
                        // Guarded because getActivity() returns null once the fragment is
                        // detached.
                        getActivity().finish();
                    }
                }

                @Override
                public void onOpen() {

                }
            });
        }

        @Override
        protected OptionalNewCHLayout getNewChLayoutView(View view) {
            // The cast requires ex_chlayout_landspace in the layout to be an OptionalNewCHLayout;
            // otherwise it throws ClassCastException.
            return (OptionalNewCHLayout) view.findViewById(R.id.ex_chlayout_landspace);
        }

        @Override
        protected void toAddZixuan() {
            ActivitySwitchCenter.switchToSearch(null);
        }
    }
}
