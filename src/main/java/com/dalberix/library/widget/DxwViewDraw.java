/*
 * A View that paints nothing of its own: after the platform's onDraw, the canvas goes to the
 * provider along with the view, so the provider can read the view's size. Setting a provider asks
 * for a redraw at once.
 */
package com.dalberix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose content is drawn by its DrawContentProvider.
 */
public class DxwViewDraw extends View {

    public interface DrawContentProvider {
        void onDraw(DxwViewDraw view, Canvas canvas);
    }

    private DrawContentProvider mDrawContentProvider;

    public DxwViewDraw(Context context) {
        super(context);
    }

    public DxwViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxwViewDraw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmDrawContentProvider(DrawContentProvider drawContentProvider) {
        mDrawContentProvider = drawContentProvider;
        // Without invalidate, the new provider would paint only when something else triggers a
        // redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no provider the view stays blank.
        if (mDrawContentProvider != null) {
            mDrawContentProvider.onDraw(this, canvas);
        }
    }
}
