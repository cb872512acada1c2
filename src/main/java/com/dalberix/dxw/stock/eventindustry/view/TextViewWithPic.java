/*
 * Text view that, after drawing its text, paints a list of bitmaps in a row that starts just past
 * the end of the last text line and wraps to new rows when the width runs out. setBitmapList
 * stores the list and triggers a redraw. If wrapped rows fall below the bottom, onDraw enlarges
 * the view and redraws.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalberix.library.utils.LogUtils;

import java.util.List;

public class TextViewWithPic extends TextView {
    private List<Bitmap> bitmaps;

    public TextViewWithPic(Context context) {
        super(context);
    }

    public TextViewWithPic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithPic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Bitmap> getBitmapList() {
        return bitmaps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if(layout == null) {
            return ;
        }
        if(bitmaps != null && bitmaps.size() > 0) {
            int bottomY;
            int gapLeft = 0;
            int height = 0;
            int moveUpHeight = 0;
            // With no text, images center on half the text size, and each new row is one text size
            // lower.
            if(TextUtils.isEmpty(getText())) {
                bottomY = (int)getTextSize()/2;
                height = (int) getTextSize();
            } else {
                int count = getLineCount();
                LogUtils.i("TextViewWithPic", "line count:" + count);
                // Otherwise the row continues from the right edge of the last line, centered on
                // that line's bounds, and rows step down by its line height.
                float right = layout.getLineRight(count-1);
                LogUtils.i("TextViewWithPic", "line right:" + right);
                Rect bounds = new Rect();
                layout.getLineBounds(count-1, bounds);
                bottomY = bounds.centerY();
                height = bounds.height();
                gapLeft = (int) right;
            }   //获取行高
            int size = bitmaps.size();
            for(int i=0; i<size; i++) {
                Bitmap bitmap = bitmaps.get(i);

                int listTop = bottomY-bitmap.getHeight()/2;
                // Ten pixels of space precede each bitmap; e.g. line right 250, bitmap width 40
                // and view width 300 place it at 260, and the next one, at 310, wraps to x 0.
                gapLeft += 10;
                if(gapLeft+bitmap.getWidth() > getWidth()){ //换行
                    gapLeft = 0;
                    bottomY = bottomY+height;
                    listTop += height;
                    // Only the bitmap's top is compared with the view height; each wrapped row
                    // past it adds one row height.
                    if(getHeight() < listTop) { //高度不够
                        moveUpHeight += height;
                    }
                    canvas.drawBitmap(bitmap, gapLeft, listTop, getPaint());
                    gapLeft += bitmap.getWidth();
                } else {
                    canvas.drawBitmap(bitmap, gapLeft, listTop, getPaint());
                    gapLeft += bitmap.getWidth();
                }
            }
            if(moveUpHeight != 0){ //增加高度
                setHeight(getHeight()+moveUpHeight);
                invalidate();
            }
        }
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        invalidate();
    }
}
