/*
 * Swaps the base fragment's content layout for ex_chlayout_disclaimer and leaves all wiring to
 * EXCHLayoutFragment.
 */
package com.dalberix.dxw.base.view.newchlayout;

import com.dalberix.dxw.R;

public abstract class EXCHLayoutDisclaimerFragment extends EXCHLayoutFragment {
    @Override
    protected int setContentLayout() {
        return R.layout.ex_chlayout_disclaimer;
    }
}
