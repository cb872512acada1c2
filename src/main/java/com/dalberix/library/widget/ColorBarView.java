/*
 * Draws a horizontal strip of coloured bars whose widths are proportional to the rates an adapter
 * supplies, with fixed gaps between them. onLayout rebuilds the bar positions from the current
 * width, and only positive rates get a bar. onDraw then fills one full-height rectangle per bar in
 * that bar's colour.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ColorBarView  extends View{

    private Paint paint;
    /**
     * Gap in pixels between neighbouring bars; n bars leave n-1 gaps.
     */
    private int spacing = 10 ;

    class Bar{
        int x,width,color;
        /**
         * index points back to the adapter position, because skipping rates of zero or less makes
         * list positions differ from adapter positions.
         */
        int index;
    }

    private List<Bar> bars = new ArrayList<>();

    private Paint getPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);

        return paint;
    }

    private void layoutBars() {
        bars.clear();

        if (adapter == null || adapter.getCount() == 0) {
            return ;
        }

        // Only positive rates are summed, so entries of zero or less take no width. The long rates
        // are added as floats.
        float totalValue = 0;
        for (int i = 0 ; i < adapter.getCount() ; i++) {
            float rate = adapter.getRate(i);
            if (rate > 0) {
                Bar bar = new Bar();
                bar.index = i;
                totalValue += rate;
                bars.add(bar);
            }
        }

        int x = 0;
        // The width left after the gaps is shared in proportion to the rates. For example, width
        // 320 with rates 1 and 3 leaves 310, giving widths 77 and 232 after truncation at x 0 and
        // 87, so the last pixel stays empty.
        int remained = getWidth() - spacing * (bars.size()-1);
        for (int i = 0 ; i < bars.size() ; i++) {
            Bar bar = bars.get(i);
            bar.x = x;
            bar.width = (int)(adapter.getRate(bar.index) / totalValue * remained);
            bar.color = adapter.getColor(bar.index);
            x = x + bar.width + spacing;
        }
    }

    public ColorBarView(Context context) {
        super(context);
        paint = getPaint();
    }

    public ColorBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();
    }

    public ColorBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutBars();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.size() == 0) {
            return ;
        }
        // One Path is reused and reset for each bar.
        Path triagle = new Path();
        for(int i = 0 ; i < bars.size() ; i++) {
            Bar bar = bars.get(i);

            triagle.reset();
            triagle.moveTo(bar.x,0);
            triagle.lineTo(bar.x + bar.width,0);
            triagle.lineTo(bar.x+bar.width,getHeight());
            triagle.lineTo(bar.x,getHeight());
            triagle.close();

            paint.setColor(bar.color);
            canvas.drawPath(triagle,paint);
        }
    }

    private BarAdapter adapter;

    public void setmAdapter(BarAdapter adapter) {
        this.adapter = adapter;
        // Bars are rebuilt only in onLayout, so a new adapter asks for a layout pass and a redraw.
        requestLayout();
        invalidate();
    }

    public static abstract class BarAdapter extends BaseAdapter {
        public abstract long getRate(int position);
        public abstract int getColor(int position);
    }
}
