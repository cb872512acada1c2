/*
 * Alternate title icon, item background and floating icon resources for the teaching block.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import com.dalberix.dxw.R;

class AltStyle extends SoftTeachWrap.TeachStyle {
    final SoftTeachWrap owner;

    AltStyle(SoftTeachWrap owner) {
        // TeachStyle is an inner class, hence owner.super(); its constructor runs applyStyle while
        // owner is still null.
        owner.super();
        this.owner = owner;
    }

    @Override
    protected void applyStyle() {
        super.applyStyle();
        iconRes = R.drawable.ic_teach_7;
        bgRes = R.drawable.rectangle_ffffff_2_dadaf8_conor_7;
        floatIconRes = R.drawable.ic_teach_6;
    }
}
