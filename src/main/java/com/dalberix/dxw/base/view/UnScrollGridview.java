/*
 * A GridView that measures to the full height of all its rows, so it can sit inside an outer
 * scrolling container and never scrolls itself.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UnScrollGridview extends GridView {

    public UnScrollGridview(Context context) {
        super(context);
    }

    public UnScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec holds makes GridView add up all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
