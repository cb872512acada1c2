/*
 * Turns a color string into an Android color int through Color.parseColor without throwing: a null
 * or empty string, or any parse exception, yields the caller's default in one overload and
 * Color.TRANSPARENT in the other.
 */
package com.dalberix.dxw.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {
    public static int parseColor(String color, int defaultColor) {
        try {
            if (TextUtils.isEmpty(color)) {
                return defaultColor;
            }
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultColor;
        }
    }
    public static int parseColor(String color) {
        try {
            if (TextUtils.isEmpty(color)) {
                return Color.TRANSPARENT;
            }
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.TRANSPARENT;
        }
    }
}
