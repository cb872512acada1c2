/*
 * A text tab: while selected its text is bold and a short line is drawn under it in the text
 * colour. Texts, sizes and colours (a selector with state_selected works) come from the layout.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalberix.library.utils.ScreenUtils;

public class TabCommon extends AppCompatTextView {

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndicatorWidth;
    private int mIndicatorHeight;

    public TabCommon(Context context) {
        super(context);
        init(context);
    }

    public TabCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mIndicatorWidth = ScreenUtils.dip2px(context, 20);
        mIndicatorHeight = ScreenUtils.dip2px(context, 2);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        getPaint().setFakeBoldText(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        getPaint().setFakeBoldText(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            mIndicatorPaint.setColor(getCurrentTextColor());
            float left = (getWidth() - mIndicatorWidth) / 2f;
            float bottom = getHeight();
            canvas.drawRect(left, bottom - mIndicatorHeight, left + mIndicatorWidth, bottom, mIndicatorPaint);
        }
    }
}
