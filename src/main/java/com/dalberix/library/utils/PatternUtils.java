/*
 * Checks strings against two precompiled patterns, and null never matches.
 */
package com.dalberix.library.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class PatternUtils {

    // 11位大陆手机号, 1开头, 第二位3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 非负数, 最多两位小数: "12", "12.5", "0.05"
    private static final Pattern DECIMAL_MAX_TWO_POINTS = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isDecimalWithMaxTwoPoints(String str) {
        // "12." and "-1" fail, and so does ".5", since a digit must come before the point.
        return str != null && DECIMAL_MAX_TWO_POINTS.matcher(str).matches();
    }
}
