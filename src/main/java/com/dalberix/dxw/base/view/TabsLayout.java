/*
 * One tab of a row of tabs: a label with an underline that shows while the tab is selected. The
 * label and underline are built here; the owner sets the text and the selected state.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberix.library.utils.ScreenUtils;

/**
 * Stacks the label above a fixed-size underline in a vertical layout; the label takes all the
 * height the underline leaves. Selection from the owner passes through setSelected to updateState,
 * which switches the colour, the bold weight and the underline's visibility together, so the three
 * never disagree.
 */
public class TabsLayout extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#2371e9");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private TextView mTextView;
    private View mIndicator;

    public TabsLayout(Context context) {
        super(context);
        init(context);
    }

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width wraps the text and height 0 with weight 1 gives the label every pixel left after
        // the 2dp underline, which keeps the underline at the bottom.
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1);
        addView(mTextView, textParams);

        mIndicator = new View(context);
        mIndicator.setBackgroundColor(COLOR_SELECTED);
        // 30dp by 2dp, centred under the label by the horizontal gravity set above.
        LayoutParams indicatorParams = new LayoutParams(ScreenUtils.dip2px(context, 30), ScreenUtils.dip2px(context, 2));
        addView(mIndicator, indicatorParams);

        // Starts unselected: normal colour, regular weight, underline hidden.
        updateState(false);
    }

    public void setTextContent(String text) {
        mTextView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState(selected);
    }

    private void updateState(boolean selected) {
        // Guards a call that arrives before init has created the label, while the views are still
        // null.
        if (mTextView == null) {
            return;
        }
        mTextView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // Fake bold on the paint does not redraw the text by itself, hence the invalidate after
        // it.
        mTextView.getPaint().setFakeBoldText(selected);
        mTextView.invalidate();
        // INVISIBLE rather than GONE keeps the underline's 2dp of space, so the label does not
        // move or change height when selection changes.
        mIndicator.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
