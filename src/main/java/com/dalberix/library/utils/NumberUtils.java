/*
 * Turns text into numbers and numbers into text. Each parse method checks for empty text, trims,
 * parses, and maps a NumberFormatException to zero. The format methods turn the value into a
 * BigDecimal from its decimal string and pass it to the private format, which builds a
 * DecimalFormat pattern with US symbols.
 */
package com.dalberix.library.utils;

import android.text.TextUtils;

import com.dalberix.library.utils.stock.StockPriceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字解析与格式化. The parse methods never throw: blank or malformed text gives 0. The format
 * methods round half up and always print the given number of decimals, e.g. 2 digits: 1.5 gives
 * "1.50".
 */
public class NumberUtils {

    public static int parsetInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Because of the trim, " 42 " parses to 42; "12.5" or a value past the int range
            // throws and gives 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parsetLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static float parsetFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0F;
        }
        try {
            // Float.parseFloat also takes exponent forms, so "1e3" gives 1000.0.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    public static float parseStrToFloat(String str) {
        return parsetFloat(str);
    }

    public static float getStringFloat(String str) {
        return parsetFloat(str);
    }

    public static double getStringDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0D;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * true when str is non-empty and every char is a digit 0-9.
     */
    public static boolean checkAllDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII 0-9 count, so "-1" and "1.0" are false.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static String formatNumberWith2Digits(float value) {
        // Float.toString keeps the printed decimal, so 1.005f becomes 1.005 and rounds to "1.01";
        // the exact binary value, just under 1.005, would round down.
        return format(new BigDecimal(Float.toString(value)), 2, false);
    }

    public static String formatNumberWith2Digits(double value) {
        return formatNumber(value, 2, false);
    }

    /**
     * 价格格式化: 3 decimals for a stock priced to 0.001, otherwise 2.
     */
    public static String formatNumberWithDigits(float value, boolean isThreeDigit) {
        return format(new BigDecimal(Float.toString(value)), isThreeDigit ? 3 : 2, false);
    }

    /**
     * @param digits       decimals to print
     * @param groupingUsed separate thousands with ',' (e.g. "1,234.50")
     */
    public static String formatNumber(double value, int digits, boolean groupingUsed) {
        // BigDecimal cannot hold NaN or infinity, so these print as "NaN", "Infinity" or
        // "-Infinity".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return format(BigDecimal.valueOf(value), digits, groupingUsed);
    }

    /**
     * 大数值加单位: above 10000 in 万, above 100000000 in 亿 (see StockPriceUtil.formatBigValues).
     */
    public static String formatBigValue(double value) {
        return StockPriceUtil.formatBigValues(value);
    }

    private static String format(BigDecimal value, int digits, boolean groupingUsed) {
        // With 3 digits and grouping the pattern is "#,##0.000", so 1234.5 prints "1,234.500"; 0
        // or fewer digits print no decimal point.
        StringBuilder pattern = new StringBuilder(groupingUsed ? "#,##0" : "0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        // US symbols keep '.' and ',' whatever the device locale.
        DecimalFormat df = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}
