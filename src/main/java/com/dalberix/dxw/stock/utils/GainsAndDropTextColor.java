/*
 * Colors a TextView red, green or the main font color from the sign of a comparison; both public
 * methods share getColorRes.
 */
package com.dalberix.dxw.stock.utils;

import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

/**
 * 涨跌颜色：涨为红，跌为绿，平为主字色
 */
public class GainsAndDropTextColor {

    /**
     * 按涨跌幅的正负着色，例如 1.5 为红、-0.3 为绿、0 为主字色
     */
    public static void setLeftTextColor(float change, TextView textView) {
        textView.setTextColor(ResUtils.getColorResource(getColorRes(Float.compare(change, 0f))));
    }

    /**
     * 与参考价（如昨收）比较着色：高于为红，低于为绿，相等为主字色
     */
    public static void setRightTextColor(float value, float base, TextView textView) {
        // Float.compare gives the sign: value 10.2 against base 10.0 gives a positive result and
        // red, and equal values give 0 and the main font color.
        textView.setTextColor(ResUtils.getColorResource(getColorRes(Float.compare(value, base))));
    }

    private static int getColorRes(int sign) {
        if (sign > 0) {
            return R.color.stock_red;
        } else if (sign < 0) {
            return R.color.stock_green;
        }
        return R.color.font_main_1;
    }
}
