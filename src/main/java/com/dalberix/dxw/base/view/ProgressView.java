/*
 * A horizontal bar that fills from the left in proportion to current / max. The current value is
 * clamped to 0..max; with max 0 nothing is filled.
 */
package com.dalberix.dxw.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rounded track over the area inside the padding, then a second rounded bar of the
 * progress paint over it whose width is the track width times the clamped ratio; setMaxCount and
 * setCurrentCount only store the value and invalidate, so onDraw reads both on the next frame.
 */
public class ProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * With the default of 100 a caller that only sets the current count gets a percentage bar.
     */
    private float mMaxCount = 100f;
    private float mCurrentCount = 0f;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTrackPaint.setStyle(Paint.Style.FILL);
        mTrackPaint.setColor(Color.parseColor("#eeeeee"));
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(Color.parseColor("#f23031"));
    }

    public void setMaxCount(float maxCount) {
        this.mMaxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.mCurrentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no width or height, which also keeps the radius
        // below from going to zero or negative.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the inner height gives round ends; the fill uses the same radius so its left end
        // matches the track.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);

        // A max of zero or below leaves only the track, and keeps the division below from dividing
        // by zero.
        if (mMaxCount <= 0) {
            return;
        }
        // Example: current 30, max 120 gives rate 0.25, so on a 200px track the fill ends at left
        // + 50; current 150 clamps to 100 of max 100, rate 1; current -5 clamps to 0.
        float rate = Math.max(0f, Math.min(mCurrentCount, mMaxCount)) / mMaxCount;
        if (rate > 0) {
            mRect.set(left, top, left + (right - left) * rate, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
