/*
 * A ListView whose height is fixed to all of its rows; the same view as the library's
 * UnScrollListView.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalberix.library.widget.UnScrollListView;

public class HeightFixedListView extends UnScrollListView {

    public HeightFixedListView(Context context) {
        super(context);
    }

    public HeightFixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
