/*
 * Draws a two-thumb range slider and reports its changes. Thumb positions are fractions of the
 * track, kept as 0 ≤ left ≤ right ≤ endPercent ≤ 1 by clamping in the setters and while dragging.
 * A drag picks one thumb on ACTION_DOWN, moves it on each ACTION_MOVE and ends on UP or CANCEL;
 * each change is redrawn and passed to the listener with a from-user flag. All texts come from the
 * DataProvider, and setmDataProvider derives stepCount, which turns a fraction into a minute index
 * for the thumb labels.
 */
package com.dalberix.dxw.lhb.realtimelhb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalberix.library.utils.ScreenUtils;

/**
 * 时间区间滑块：一条轨道上的左右两个滑块，位置用 0..1 的比例表示；右滑块不能超过 endPercent（已发生的时间）。
 * 轨道下方显示起点、中点、终点文字，上方显示两个滑块对应的时间，文字由 DataProvider 按分钟序号给出。
 */
public class RangeSeekBar extends View {

    public interface DataProvider {
        String getLeftText();

        String getMidText();

        String getEndText();

        /**
         * 分钟序号对应的时间文字，如 "10:15"
         */
        String processToText(int index);

        /**
         * 不带冒号的时间（如 "1015"）在整个轴上的比例
         */
        float textToPercent(String value);

        /**
         * 在左滑块时间文字之后追加绘制；x 为文字末尾的横坐标，y 为文字基线
         */
        void drawLeftAfter(float x, float y, Paint paint, Canvas canvas);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private DataProvider mDataProvider;
    private OnRangeChangedListener rangeChangedListener;

    private float leftPercent = 0f;
    private float rightPercent = 1f;
    /**
     * This limit applies to the right thumb only; for example, 0.6 keeps it in the first 60% of
     * the track, and setEndPercent also pulls both thumbs under a new limit.
     */
    private float endPercent = 1f;
    /**
     * Number of minute steps on the axis, found from the provider: the first index whose text is
     * the end text.
     */
    private int stepCount = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float thumbRadius;
    private final float trackHeight;
    private final float sidePadding;
    /**
     * Null while no drag is active, otherwise it records which thumb ACTION_DOWN picked; MOVE and
     * UP do nothing while it is null.
     */
    private Boolean trackingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = ScreenUtils.dip2px(context, 8);
        trackHeight = ScreenUtils.dip2px(context, 3);
        sidePadding = ScreenUtils.dip2px(context, 16);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        rangePaint.setColor(Color.parseColor("#3377FF"));
        thumbPaint.setColor(Color.parseColor("#3377FF"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(ScreenUtils.dip2px(context, 11));
    }

    public void setmDataProvider(DataProvider dataProvider) {
        this.mDataProvider = dataProvider;
        // Reset first, so a provider whose end text never matches does not keep the previous
        // count.
        stepCount = 1;
        if (dataProvider != null && dataProvider.getEndText() != null) {
            // Scans minute indexes 1..1440 for the first one whose text equals the end text. For
            // example, if processToText(240) returns it, stepCount is 240 and fraction 0.5 later
            // maps to index 120.
            for (int i = 1; i <= 24 * 60; i++) {
                if (dataProvider.getEndText().equals(dataProvider.processToText(i))) {
                    stepCount = i;
                    break;
                }
            }
        }
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeChangedListener = listener;
    }

    public void setLeftProgress(float percent) {
        // Programmatic moves report isFromUser false. The left thumb cannot pass the right one:
        // setLeftProgress(0.8) with right at 0.5 leaves left at 0.5.
        leftPercent = clamp(percent, 0f, rightPercent);
        notifyChanged(false);
    }

    public void setRightProgress(float percent) {
        rightPercent = clamp(percent, leftPercent, endPercent);
        notifyChanged(false);
    }

    /**
     * 右滑块能到达的最远位置；超过它的滑块被拉回
     */
    public void setEndPercent(float percent) {
        endPercent = clamp(percent, 0f, 1f);
        // The right thumb is pulled back first, then the left is checked against the new right; a
        // limit of 0.3 with thumbs at 0.4 and 0.7 puts both at 0.3.
        if (rightPercent > endPercent) {
            rightPercent = endPercent;
        }
        if (leftPercent > rightPercent) {
            leftPercent = rightPercent;
        }
        notifyChanged(false);
    }

    /**
     * 左滑块对应的时间文字，如 "9:30"；没有 DataProvider 时为 ""
     */
    public String getLeftBgText() {
        return percentToText(leftPercent);
    }

    /**
     * 右滑块对应的时间文字
     */
    public String getRightBgText() {
        return percentToText(rightPercent);
    }

    private String percentToText(float percent) {
        if (mDataProvider == null) {
            return "";
        }
        // Rounds to the nearest minute index; for example, 0.25 with stepCount 240 asks for
        // processToText(60).
        return mDataProvider.processToText(Math.round(percent * stepCount));
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max the result is min, because the lower bound is applied last.
        return Math.max(min, Math.min(max, value));
    }

    private void notifyChanged(boolean fromUser) {
        // Every setter and drag step ends here, so the listener is called even when the value did
        // not change.
        invalidate();
        if (rangeChangedListener != null) {
            rangeChangedListener.onRangeChanged(this, leftPercent, rightPercent, fromUser);
        }
    }

    private float trackLeft() {
        return sidePadding;
    }

    private float trackWidth() {
        // At least 1px, so the touch fraction never divides by zero, for example before layout or
        // when a 20px width minus twice a 16px padding would give -12.
        return Math.max(1f, getWidth() - sidePadding * 2);
    }

    private float percentToX(float percent) {
        return trackLeft() + trackWidth() * percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (textPaint.getFontSpacing() + 0.5f);
        // Height holds two text lines (thumb times above, axis labels below), the thumb diameter
        // and an 8dp gap, and resolveSize fits it to the parent's spec. Width takes whatever is
        // offered.
        int height = (int) (textHeight * 2 + thumbRadius * 2 + ScreenUtils.dip2px(getContext(), 8));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineSpacing = textPaint.getFontSpacing();
        float centerY = lineSpacing + thumbRadius + ScreenUtils.dip2px(getContext(), 2);
        float leftX = percentToX(leftPercent);
        float rightX = percentToX(rightPercent);

        // Draws the grey full track first, then the blue span between the thumbs, then both thumbs
        // on top.
        canvas.drawRect(trackLeft(), centerY - trackHeight / 2, trackLeft() + trackWidth(), centerY + trackHeight / 2, trackPaint);
        canvas.drawRect(leftX, centerY - trackHeight / 2, rightX, centerY + trackHeight / 2, rangePaint);
        canvas.drawCircle(leftX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(rightX, centerY, thumbRadius, thumbPaint);

        if (mDataProvider == null) {
            return;
        }
        // Thumb times above the track; the provider may append to the left one.
        float topBaseline = lineSpacing - textPaint.descent();
        String leftText = getLeftBgText();
        // Centred on its thumb but never left of x 0; drawLeftAfter then continues at the end of
        // this text.
        float leftTextX = Math.max(0, leftX - textPaint.measureText(leftText) / 2);
        canvas.drawText(leftText, leftTextX, topBaseline, textPaint);
        mDataProvider.drawLeftAfter(leftTextX + textPaint.measureText(leftText), topBaseline, textPaint, canvas);
        String rightText = getRightBgText();
        float rightTextWidth = textPaint.measureText(rightText);
        // Centred on its thumb but pulled in so that it ends no further right than the view's
        // right edge.
        float rightTextX = Math.min(getWidth() - rightTextWidth, rightX - rightTextWidth / 2);
        canvas.drawText(rightText, rightTextX, topBaseline, textPaint);

        // Axis labels below the track: start, middle (lunch break) and end.
        float bottomBaseline = centerY + thumbRadius + lineSpacing;
        String start = mDataProvider.getLeftText();
        String mid = mDataProvider.getMidText();
        String end = mDataProvider.getEndText();
        if (start != null) {
            canvas.drawText(start, trackLeft() - textPaint.measureText(start) / 2 < 0 ? 0 : trackLeft() - textPaint.measureText(start) / 2, bottomBaseline, textPaint);
        }
        if (mid != null) {
            // The provider turns the label without colons (for example "13:00" as "1300") into the
            // fraction at which the label is centred.
            float midPercent = mDataProvider.textToPercent(mid.replace(":", ""));
            canvas.drawText(mid, percentToX(midPercent) - textPaint.measureText(mid) / 2, bottomBaseline, textPaint);
        }
        if (end != null) {
            canvas.drawText(end, Math.min(getWidth() - textPaint.measureText(end), trackLeft() + trackWidth() - textPaint.measureText(end) / 2), bottomBaseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Touches in the side padding count as the ends. For example, with padding 16 and track
        // width 300, x 166 gives (166 - 16) / 300 = 0.5.
        float percent = clamp((event.getX() - trackLeft()) / trackWidth(), 0f, 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is dragged; on a tie the one on the touched side.
                float toLeft = Math.abs(percent - leftPercent);
                float toRight = Math.abs(percent - rightPercent);
                // With both thumbs at 0.5, a touch at 0.3 picks left, a touch at 0.7 picks right,
                // and a touch at exactly 0.5 picks right.
                trackingLeft = toLeft < toRight || (toLeft == toRight && percent < leftPercent);
                // Keeps the parent from intercepting the rest of this gesture; the hold is
                // released on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (rangeChangedListener != null) {
                    rangeChangedListener.onStartTrackingTouch(this, trackingLeft);
                }
                moveThumb(percent);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (trackingLeft != null) {
                    moveThumb(percent);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (trackingLeft != null) {
                    // Copied before clearing, so onStopTrackingTouch still learns which thumb was
                    // dragged.
                    boolean isLeft = trackingLeft;
                    trackingLeft = null;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (rangeChangedListener != null) {
                        rangeChangedListener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float percent) {
        // trackingLeft must be non-null here, because unboxing a null Boolean would throw.
        if (trackingLeft) {
            leftPercent = clamp(percent, 0f, rightPercent);
        } else {
            rightPercent = clamp(percent, leftPercent, endPercent);
        }
        notifyChanged(true);
    }
}
