/*
 * A horizontal scroll view that reports scroll offsets and a three-state scroll status to one
 * listener. A touch move sets the scroll state. On lift/cancel a main-thread task polls getScrollX
 * every 50 ms and reports the filling state until two reads match, then reports idle. It also
 * detects a rightward drag of more than 10 px, and re-applies a scrollX that was clamped before
 * layout.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.socks.library.KLog;

public class ObservableScrollView extends HorizontalScrollView {

	public final static int ScrollStateIdle = 0;
	public final static int ScrollStateScroll = 1;
	public final static int ScrollStateFilling = 2;

	public interface ScrollViewListener {

		void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

		void onScrollStateChanged(ObservableScrollView scrollView, int state);
	}

	private ScrollViewListener scrollListener = null;

	/**
	 * Offset seen by the previous poll; the check task compares against it to decide whether
	 * motion has stopped.
	 */
	private int lastScrollX = 0;

	private Handler handler = new Handler(Looper.getMainLooper());

	private int scrollState = ScrollStateIdle;
	private Runnable scrollCheckTask = new Runnable() {
		@Override
		public void run() {
			// This is not updated during a drag, so the first poll after lift usually compares
			// against an older value and reports filling for at least one round.
			if (getScrollX() == lastScrollX) {
				scrollState = ScrollStateIdle;
				if (scrollListener != null) {
					scrollListener.onScrollStateChanged(ObservableScrollView.this, scrollState);
				}
				handler.removeCallbacks(this);
				return;
			}
			scrollState = ScrollStateFilling;

			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(ObservableScrollView.this, scrollState);
			}

			lastScrollX = getScrollX();
			// The task reposts itself. ACTION_MOVE removes pending posts, so polling never
			// overlaps an active drag.
			handler.postDelayed(this, 50);
		}
	};

	private int startScrollX;
	private int maxScrollX;

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollListener = scrollViewListener;
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context) {
		super(context);
	}

	/**
	 * super is not called, so focusing a child neither scrolls this view to it nor runs the
	 * parent's focus handling.
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		KLog.i("ObservableScrollView", "scrollX:" + l);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The start offset is recorded here so it is captured even when a child consumes
		// ACTION_DOWN and onTouchEvent never sees it.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			startScrollX = getScrollX();
			maxScrollX = startScrollX;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				int currentScrollX = getScrollX();
				if(currentScrollX > maxScrollX) maxScrollX = currentScrollX;

				scrollState = ScrollStateScroll;
				handler.removeCallbacks(scrollCheckTask);
				pendingScrollX = 0;

				if (scrollListener != null) {
					scrollListener.onScrollStateChanged(this, scrollState);
				}
				break;
			case MotionEvent.ACTION_UP:

				// Uses the furthest point reached, not the end point. Dragging 30 px right and
				// then back still gives dx 30 and calls afterScrollToRight.
				int dx = maxScrollX - startScrollX;

				if(dx > 10){
					afterScrollToRight();
				}

				handler.post(scrollCheckTask);
				break;
			case MotionEvent.ACTION_CANCEL:
				handler.post(scrollCheckTask);
				break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * Hook for subclasses; empty by default.
	 */
	protected void afterScrollToRight(){}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public void setScrollX(int value) {
		super.setScrollX(value);
		// If the value was clamped, it is kept and re-applied after the next layout, until the user
		// drags. A pending value of 0 means nothing is pending, so a request for 0 is never deferred.
		if(getScrollX() != value){
			pendingScrollX = value;
		} else {
			pendingScrollX = 0;
		}
	}

	private int pendingScrollX = 0;
	private void restorePendingScroll(){
		if(pendingScrollX != 0){
			setScrollX(pendingScrollX);
		}
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		super.onLayout(changed, l, t, r, b);
		restorePendingScroll();
	}
}
