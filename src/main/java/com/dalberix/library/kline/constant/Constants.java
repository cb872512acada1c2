/*
 * Shared static sentinel values marking a missing value, color or feature.
 */
package com.dalberix.library.kline.constant;

public class Constants {

    public static class Data{
        public static float sValueNone = 1234.5677f;
        public static int sColorNone = -1;
        public static int sFeatureNone = 0;
    }
}
