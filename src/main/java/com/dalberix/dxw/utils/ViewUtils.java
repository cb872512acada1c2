/*
 * Static helpers for common view and bitmap chores: PNG-encoding a bitmap, rendering HTML into a
 * TextView across API levels, reading the status bar height, measuring wrapped text height,
 * detaching a view, scaling a bitmap to a height, toggling focus, and enlarging a view's touch
 * area through its parent. The methods share no state and act only on their arguments.
 */
package com.dalberix.dxw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;

public class ViewUtils {

    /**
     * Encodes as PNG, which is lossless so the quality argument has no effect; with needRecycle
     * true the bitmap is recycled after compressing, so the caller must not draw or read it
     * afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /***
     * 替代使用html标签显示链接webview组件
     */
    public static void fromHtml(TextView mMoreButton, String msg) {
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); earlier versions use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMoreButton.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mMoreButton.setText(Html.fromHtml(msg));
        }
    }

    /**
     * 通过系统资源获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system dimen is not found, in which case the app's own
        // status_bar_height dimen is returned instead.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int sbar = -1;
        if (resId > 0) {
            sbar = context.getResources().getDimensionPixelSize(resId);
        }
        if (-1 == sbar) {
            return context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        } else {
            return sbar;
        }
    }

    /**
     * 计算textview高度
     */
    public static int measureTextViewHeight(Context context, String content, int textSize, int width) {
        // A throwaway TextView is measured off-screen: AT_MOST caps the width at the given pixels
        // so text wraps, and UNSPECIFIED height lets it grow to fit every line; textSize is taken
        // in sp, the default unit of setTextSize.
        TextView txShow = new TextView(context);
        txShow.setText(content);
        txShow.setTextSize(textSize);
        txShow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return txShow.getMeasuredHeight();
    }

    public static void removeFromParent(View v) {
        // The parent is cast to ViewGroup, so a non-ViewGroup parent would throw
        // ClassCastException.
        if (v != null && v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public static Bitmap scaleHeightTo(int h, Bitmap bm) {
        if (bm == null || bm.getHeight() == h) {
            return bm;
        }
        // Width keeps the aspect ratio and is truncated to an int: a 300x200 bitmap with h 100
        // gives scale 0.5 and w 150; a new bitmap is returned and the source is left as is.
        float scale = ((float) h) / bm.getHeight();
        int w = (int) (scale * bm.getWidth());

        Bitmap result = Bitmap.createBitmap(w, h, bm.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bm, null, new Rect(0, 0, w, h), null);
        return result;
    }

    public static void setFoucsable(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
    }

    public static void setNonFoucsable(View v) {
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);
    }

    public static void setTouchDelegate(final Context context, final View view) {
        // Defaults to a 30dp enlargement on every side.
        setTouchDelegate(context, view, 30f, 30f, 30f, 30f);
    }

    public static void setTouchDelegate(final Context context, final View view, float dp) {
        setTouchDelegate(context, view, dp, dp, dp, dp);
    }

    public static void setTouchDelegate(final Context context, final View view, final float left, final float top, final float right, final float bottom) {
        if (context != null && view != null) {
            final View parent = (View) view.getParent();
            if (parent != null) {
                // Posting to the parent delays reading the hit rect until after layout, since
                // before layout a view's bounds are all zero.
                parent.post(new Runnable() {

                    @Override
                    public void run() {
                        Rect delegateArea = new Rect();
                        // The hit rect is in the parent's coordinates, which is what TouchDelegate
                        // expects; each edge is then moved outward by its dp margin converted to
                        // pixels.
                        view.getHitRect(delegateArea);
                        delegateArea.left -= ScreenUtils.dip2px(context, left);
                        delegateArea.top -= ScreenUtils.dip2px(context, top);
                        delegateArea.right += ScreenUtils.dip2px(context, right);
                        delegateArea.bottom += ScreenUtils.dip2px(context, bottom);

                        // A view holds a single TouchDelegate, so this replaces any delegate
                        // already set on the parent, including one set earlier for a sibling view.
                        parent.setTouchDelegate(new TouchDelegate(delegateArea, view) {

                            @Override
                            public boolean onTouchEvent(MotionEvent event) {
                                return super.onTouchEvent(event);
                            }

                        });

                    }
                });

            }
        }
    }
}
