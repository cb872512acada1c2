package com.dalberix.dxw.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe interception can be switched off with setPagingEnabled. Its own
 * onTouchEvent always returns false, so it never consumes touch events itself.
 */
public class StockDetailViewPager extends ViewPager{
	private boolean pagingEnabled = true; 
	public StockDetailViewPager(Context context) {
		super(context);
	}

	public StockDetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean performScroll = false;
		try {
			// An exception thrown while intercepting is logged and treated as no interception.
			performScroll = super.onInterceptTouchEvent(ev);
		}catch (Exception e) {
			e.printStackTrace();
			performScroll = false;
		}
	     // With paging disabled the pager never intercepts, so every touch stays with its
	     // children.
	     return this.pagingEnabled && performScroll;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
	
	public void setPagingEnabled(boolean pagingEnabled) {
	     this.pagingEnabled = pagingEnabled;
	}
	
	
}
