/*
 * A RecyclerView that tells a listener whenever its height changes, for example when the soft
 * keyboard opens under a chat list.
 */
package com.dalberix.dxw.base.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewWithListener extends RecyclerView {

    public interface Event {
        void onHeightChange();
    }

    /**
     * Holds a single listener that each setter call replaces; while it is null, no notification is
     * sent.
     */
    private Event mEventListener;

    public RecycleViewWithListener(Context context) {
        super(context);
    }

    public RecycleViewWithListener(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewWithListener(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmEventListener(Event eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * Only a change of height notifies: with h 800 and oldh 1200 the listener runs, while a
     * width-only change is ignored. The first sizing has oldh 0, so it also notifies when h is
     * nonzero. The superclass runs first, so the view already has its new size when the listener
     * is called.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh && mEventListener != null) {
            mEventListener.onHeightChange();
        }
    }
}
