/*
 * Same web fragment, but inflating the fragment_full_base_h5 layout.
 */
package com.dalberix.dxw.base;

import com.dalberix.dxw.R;

public class BaseFullFragmentH5 extends BaseFragmentH5 {
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_full_base_h5;
    }
}
