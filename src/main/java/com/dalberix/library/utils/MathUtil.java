/*
 * Plain geometry helpers: a Euclidean distance, and an angle in degrees from atan2.
 */
package com.dalberix.library.utils;

public class MathUtil {
    /**
     * 计算两个点之间的距离
     */
    public static double distance(double firstX, double firstY, double secondX, double secondY) {
        return Math.sqrt(Math.abs(firstX - secondX)
                * Math.abs(firstX - secondX)
                + Math.abs(firstY - secondY)
                * Math.abs(firstY - secondY));
    }

    /**
     * dx is atan2's first argument, so (1, 0) gives 90 and (1, 1) gives 45.
     */
    public static double pointTotoDegrees(double dx, double dy) {
        return Math.toDegrees(Math.atan2(dx, dy));
    }
}
