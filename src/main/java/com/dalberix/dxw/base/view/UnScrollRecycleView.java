/*
 * A RecyclerView that takes the full height of its content and does not scroll by itself, so it
 * can be laid out whole (for a long screenshot) or sit inside an outer scrolling container.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class UnScrollRecycleView extends RecyclerView {

    public UnScrollRecycleView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public UnScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public UnScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An exact height is kept; otherwise the content decides, up to the largest MeasureSpec size,
        // so every item is laid out.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
