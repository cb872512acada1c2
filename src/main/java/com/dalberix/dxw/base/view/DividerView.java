/*
 * A dashed divider line. It runs along the longer side of the view, centred across the shorter
 * one, in a colour that setBgColor changes.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalberix.library.utils.ScreenUtils;

public class DividerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        super(context);
        init(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#cccccc"));
        // The line is 1 dp thick, with dashes and gaps of 3 dp each starting at phase 0.
        mPaint.setStrokeWidth(ScreenUtils.dip2px(context, 1));
        int dash = ScreenUtils.dip2px(context, 3);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
        // Dashes are not drawn by a hardware canvas on every device.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets the colour of the dashed line drawn in onDraw; the view's background is not touched.
     */
    public void setBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A square view counts as horizontal. Padding only trims the ends of the line; across the
        // line it is centred on the full size. Example: a 300 x 2 view gets a horizontal line at y
        // = 1.
        if (width >= height) {
            float y = height / 2f;
            canvas.drawLine(getPaddingLeft(), y, width - getPaddingRight(), y, mPaint);
        } else {
            float x = width / 2f;
            canvas.drawLine(x, getPaddingTop(), x, height - getPaddingBottom(), mPaint);
        }
    }
}
