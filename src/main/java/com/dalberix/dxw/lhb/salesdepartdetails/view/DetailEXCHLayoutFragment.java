/*
 * An abstract EXCHLayoutFragment that only supplies the detail_ex_chlayout layout; subclasses
 * provide everything else.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.view;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.EXCHLayoutFragment;

public abstract class DetailEXCHLayoutFragment extends EXCHLayoutFragment {
    @Override
    protected int setContentLayout() {
        return R.layout.detail_ex_chlayout;
    }
}
