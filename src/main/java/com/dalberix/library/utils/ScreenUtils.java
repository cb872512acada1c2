/*
 * Reads the context's DisplayMetrics on each call and converts between dp and px by its density.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion, from the context's DisplayMetrics. Conversions round to the
 * nearest pixel.
 */
public class ScreenUtils {

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * getMetrics(context).density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // At density 3, 100 px is 33.33 dp, which gives 33.
        return (int) (pxValue / getMetrics(context).density + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenW(Context context) {
        return getMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenH(Context context) {
        return getMetrics(context).heightPixels;
    }
}
