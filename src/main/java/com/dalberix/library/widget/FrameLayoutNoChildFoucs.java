package com.dalberix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children never take focus, so a scrolling parent does not jump to them.
 */
public class FrameLayoutNoChildFoucs extends FrameLayout {

    public FrameLayoutNoChildFoucs(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public FrameLayoutNoChildFoucs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
