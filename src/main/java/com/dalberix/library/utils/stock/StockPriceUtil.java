/*
 * Turns prices, percentages, volumes and money amounts into display strings. Each may carry a
 * leading plus sign and Chinese magnitude units (万, 亿, 万亿, 手), and NumberUtils does the digit
 * rounding. It also picks a minute-chart y-axis range that is symmetric about the previous close,
 * and picks a K-line count from a width.
 */
package com.dalberix.library.utils.stock;

import com.dalberix.library.utils.NumberUtils;

import java.text.DecimalFormat;

/**
 * 通用的工具类
 */

public class StockPriceUtil {

    /**
     * The test flag adds "+" only for strictly positive values; zero and negatives get no prefix
     * from this method.
     */
    public static String formatPrice(double price, int digit, boolean test) {
        return ((test && price > 0) ? "+" : "") + NumberUtils.formatNumber(price, digit, false);
    }

    public static String formatPriceWith2Digits(double price, boolean test) {
        return ((test && price > 0) ? "+" : "") + NumberUtils.formatNumberWith2Digits(price);
    }

    /**
     * percent is a fraction and is multiplied by 100 before formatting, so 0.0123 with digit 2 and
     * test true reads as "+1.23%".
     */
    public static String formatPercent(double percent, int digit, boolean test) {
        return ((test && percent > 0) ? "+" : "") + NumberUtils.formatNumber(percent * 100.0, digit,false) + "%";
    }

    public static String formatPercentWith2Digits(double percent, boolean test) {
        return ((test && percent > 0) ? "+" : "") + NumberUtils.formatNumberWith2Digits(percent * 100.0) + "%";
    }

    /**
     * vol is split into three tiers. Below 100 the raw count is printed. Below 1,000,000 it is
     * shown in lots of 100, and integer division drops the remainder, so 12,345 gives "123手". From
     * 1,000,000 up it is shown in units of 10,000 lots, so 2,500,000 gives 2.5 before formatting,
     * plus "万手".
     */
    public static String formatVolume(long vol) {
        if (vol < 100) {
            return "" + vol;
        }
        if (vol < 1000000) {
            return vol / 100 + "手";
        }
        double v = vol / 1000000.0;
        return NumberUtils.formatNumber(v, 2, false) + "万手";
    }


    /**
     * The 万 tier always formats with zero digits whatever dight is, while the other tiers use
     * dight; 123,456 is divided to 12.3456 and printed with no decimals.
     */
    public static String formatAmount(double amount, int dight, boolean needUnit) {
        if (amount < 10000.0) {
            return StockPriceUtil.formatPrice(amount, dight, false) + (needUnit ? "元" : "");
        } else if (amount < 100000000) {
            return StockPriceUtil.formatPrice(amount / 10000.0, 0, false) + (needUnit ? "万元" : "万");
        } else if (amount < 1000000000000L) {
            return StockPriceUtil.formatPrice(amount / 100000000.0, dight, false) + (needUnit ? "亿元" : "亿");
        } else {
            // The long divisor is promoted to double, so this division is not truncated.
            return StockPriceUtil.formatPrice(amount / 1000000000000L, dight, false) + (needUnit ? "万亿元" : "万亿");
        }
    }

    /*
    占用位数不同的格式化
     */
    public static String formatInOut(double value, int dight, boolean needUnit) {
        // Uses the same tiers as formatAmount, but the 万 tier also uses dight, so the output width
        // changes with the magnitude.
        if (value < 10000.0) {
            return StockPriceUtil.formatPrice(value, dight, false) + (needUnit ? "元" : "");
        } else if (value < 100000000.0) {
            return StockPriceUtil.formatPrice(value / 10000.0, dight, false) + (needUnit ? "万元" : "万");
        } else if (value < 1000000000000L) {
            return StockPriceUtil.formatPrice(value / 100000000.0, dight, false) + (needUnit ? "亿元" : "亿");
        } else {
            return StockPriceUtil.formatPrice(value / 1000000000000L, dight, false) + (needUnit ? "万亿元" : "万亿");
        }
    }

    /**
     * The thresholds are strict, so exactly 10000 stays unitless, and for values above 1e8 the
     * second test overrides the first. A result of 1000 or more prints with no decimals:
     * 12,345,678 becomes 1234.5678 and then "1235万".
     */
    public static String formatBigValues(double value) {
        double result = value;
        String unit = "";
        DecimalFormat df = null;
        if (value > 10000) {
            result = value / 10000;
            unit = "万";
        }
        if (value > 100000000) {
            result = value / 100000000;
            unit = "亿";
        }

        df = new DecimalFormat("0.00");

        if (result >= 1000) {
            df = new DecimalFormat("0");
        } else if (result >= 100) {
            df = new DecimalFormat("0.0");
        }

        return df.format(result) + "" + unit;
    }

    /**
     * The half-range delta is the larger distance from the previous close to the high or the low.
     * For example, pre 10, max 10.5 and min 9.8 give delta 0.5, range 10.5 to 9.5, and rates of
     * plus and minus 0.05. A zero high or low falls back to 10% of the close, and a zero close
     * uses rate 0.1 to avoid dividing by zero. The result is ordered as max, min, maxRate,
     * minRate.
     */
    public static float[] getMinutChartYRange(float preClosePrice, float maxPrice, float minPrice) {
        float upDelta;
        float downDelta;

        if (maxPrice > preClosePrice) {
            upDelta = maxPrice - preClosePrice;
        } else {
            upDelta = preClosePrice - maxPrice;
        }

        if (preClosePrice > minPrice) {
            downDelta = preClosePrice - minPrice;
        } else {
            downDelta = minPrice - preClosePrice;
        }

        float delta = upDelta < downDelta ? downDelta : upDelta;
        if (maxPrice == 0 || minPrice == 0) {
            delta = (float) (0.1 * preClosePrice);
        }

        float maxRange = preClosePrice + delta;
        float minRange = preClosePrice - delta;
        float maxRangeRate = 0.0F;
        if (0.0F != preClosePrice) {
            maxRangeRate = delta / preClosePrice;
        } else {
            maxRangeRate = 0.1F;
        }
        float minRangeRate = 0.0F - maxRangeRate;

        return new float[]{maxRange, minRange, maxRangeRate, minRangeRate};
    }

    /**
     * Widths below 1000 get 60 bars; all others get 100.
     */
    public static int getKLineCount(int width)
    {
        if(width < 1000)
            return 60;
        return 100;
    }
}
