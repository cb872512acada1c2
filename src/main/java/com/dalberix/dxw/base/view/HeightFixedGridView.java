/*
 * A GridView whose height is fixed to all of its rows; the same view as UnScrollGridview.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.util.AttributeSet;

public class HeightFixedGridView extends UnScrollGridview {

    public HeightFixedGridView(Context context) {
        super(context);
    }

    public HeightFixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
