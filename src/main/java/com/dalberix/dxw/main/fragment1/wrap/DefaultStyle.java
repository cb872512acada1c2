/*
 * Default title icon, item background and floating icon resources, used when the block's style is
 * zero.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.R;

class DefaultStyle extends SoftTeachWrap.TeachStyle {
    final SoftTeachWrap owner;

    DefaultStyle(SoftTeachWrap owner) {
        // owner.super() ties the inner TeachStyle to its wrap; applyStyle runs there before owner
        // is set.
        owner.super();
        this.owner = owner;
    }

    @Override
    protected void applyStyle() {
        super.applyStyle();
        iconRes = R.drawable.ic_teach_5;
        bgRes = R.drawable.rectangle_fcfdff_2_d9e3f7_conor_7;
        floatIconRes = R.drawable.ic_teach_4;
    }
}
