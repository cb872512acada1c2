/*
 * Hosts InnerLhbFragment in vg_container with the activity's transfer bundle and closes on the
 * back icon.
 */
package com.dalberix.dxw.lhb.home;

import android.view.View;

import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;

public class LhbActivity extends BaseActivity {

    @Override
    protected void buildContentView() {
        loadFragment(new InnerLhbFragment(), getTransBundle(), R.id.vg_container);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_lhb;
    }

    @OnClick({R.id.iv_back})
    public void onBack(View view){
        finish();
    }

    /**
     * Reports page views under "/lhb" with hierarchy 1.
     */
    public static final class InnerLhbFragment extends FragmentLhbNew{
        @Override
        public String getPVUrl() {
            return "/lhb";
        }

        @Override
        public int getHierarchys() {
            return 1;
        }

        @Override
        public boolean needPV() {
            return true;
        }
    }
}
