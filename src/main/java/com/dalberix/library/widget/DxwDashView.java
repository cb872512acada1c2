package com.dalberix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A dashed line through the middle of the view: vertical when the view is taller than wide,
 * otherwise horizontal. setParam gives its colour, width, dash and gap (dp).
 */
public class DxwDashView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public DxwDashView(Context context) {
        super(context);
        init();
    }

    public DxwDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param color     line colour
     * @param lineWidth line width, dp
     * @param dashWidth length of a dash, dp
     * @param gapWidth  gap between dashes, dp
     */
    public void setParam(int color, int lineWidth, int dashWidth, int gapWidth) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(lineWidth));
        mPaint.setPathEffect(new DashPathEffect(new float[]{dp(dashWidth), dp(gapWidth)}, 0));
        invalidate();
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        mPath.reset();
        if (bottom - top > right - left) {
            float x = (left + right) / 2f;
            mPath.moveTo(x, top);
            mPath.lineTo(x, bottom);
        } else {
            float y = (top + bottom) / 2f;
            mPath.moveTo(left, y);
            mPath.lineTo(right, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
