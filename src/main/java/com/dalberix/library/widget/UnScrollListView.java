/*
 * A ListView that measures to the full height of all its rows, so it can sit inside an outer
 * scrolling container. onMeasure swaps the height spec for AT_MOST Integer.MAX_VALUE >> 2, which
 * fits the size bits of a MeasureSpec. ListView then adds up every row's height instead of
 * clipping to the parent.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView高度自适应
 * Description: 将ListView的内容完全展开
 */

public class UnScrollListView extends ListView {

	public UnScrollListView(Context context) {
		super(context);
	}

	public UnScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/*重写onMeasure方法*/
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/*设置MeasureSpec的Mode*/
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		/*设置高度*/
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}
}
