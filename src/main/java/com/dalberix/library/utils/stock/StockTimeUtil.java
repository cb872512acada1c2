/*
 * Works out trading-session timing from local wall-clock time, with sessions from 9:30 to 11:30
 * and from 13:00 to 15:00. It can test whether a moment falls in a session, map an HHMM time to
 * one of 243 intraday chart slots, and measure the time until the next session opens. It also
 * builds yyyyMMdd date strings. Weekdays and holidays are never checked.
 */
package com.dalberix.library.utils.stock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 通用的工具类
 */

public class StockTimeUtil {
    /**
     * A time of 0 or less means now. The delay extends both session ends: with delay 2, 11:32 and
     * 15:02 still count. The delay is compared only against the minute field within hour 11 and
     * hour 15.
     */
    public static boolean isTradingTime(long time, int delay_miniutes) {
        Calendar curCal = Calendar.getInstance();
        if (time > 0) {
            curCal.setTimeInMillis(time);
        }
        int hour = curCal.get(Calendar.HOUR_OF_DAY);
        int minute = curCal.get(Calendar.MINUTE);

        if (hour < 9) {
            return false;
        } else if (hour == 9) {
            if (minute < 30) {
                return false;
            }
        }

        if (hour < 11) {
            return true;
        } else if (hour == 11) {
            if (minute <= 30 + delay_miniutes) {
                return true;
            }
        }

        if (hour < 13) {
            return false;
        } else if (hour < 15) {
            return true;
        } else if (hour == 15) {
            if (minute <= delay_miniutes)
                return true;
        }

        return false;
    }

    /**
     * Takes HHMM, for example 1045 for 10:45. Morning times map to 0 through 120 (1045 gives
     * 60*1+45-30 = 75), and up to 13:00 maps to 121. The afternoon maps 13:01 through 15:00 to 122
     * through 241, and anything later gives 242.
     */
    public static int minuteToIndex(int hourMunite) {
        if (hourMunite <= 930) {
            return 0;
        }
        if (hourMunite <= 1130) {
            return 60 * (hourMunite / 100 - 9) + hourMunite % 100 - 30;
        }
        if (hourMunite <= 1300) {
            return 121;
        }
        if (hourMunite <= 1500) {
            return 121 + hourMunite / 100 * 60 + hourMunite % 100 - 780;
        }
        return 242;
    }

    //获取到开盘时间的毫秒数
    public static long getSecondsToTradingOpen() {
        // Returns -1 during a session and -2 from 15:00 on. Otherwise it returns the milliseconds
        // until 9:30 or 13:00 today. Seconds and milliseconds are not cleared from curCal, so the
        // target keeps the current second within the minute.
        if (StockTimeUtil.isTradingTime(0, 0)) {
            return -1;
        }

        Calendar curCal = Calendar.getInstance();
        int hour = curCal.get(Calendar.HOUR_OF_DAY);
        int minute = curCal.get(Calendar.MINUTE);

        if (hour >= 15) {
            return -2;
        } else if (hour >= 9) {
            if (hour == 9 && minute <= 30) {
                curCal.set(Calendar.HOUR_OF_DAY, 9);
                curCal.set(Calendar.MINUTE, 30);
                return curCal.getTimeInMillis() - System.currentTimeMillis();
            } else if (hour < 13) {
                curCal.set(Calendar.HOUR_OF_DAY, 13);
                curCal.set(Calendar.MINUTE, 0);
                return curCal.getTimeInMillis() - System.currentTimeMillis();
            }
        } else {
            curCal.set(Calendar.HOUR_OF_DAY, 9);
            curCal.set(Calendar.MINUTE, 30);
            return curCal.getTimeInMillis() - System.currentTimeMillis();
        }
        return 0;
    }

    public static String getDateString(long timeMillis)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(timeMillis);
        return formatter.format(curDate);
    }

    public static String getBeforeDateString(long timeMillis, int beforeDayCount)
    {
        // Steps back in fixed 86,400,000 ms days, so 3 days subtracts 259,200,000 ms before
        // formatting.
        return getDateString(timeMillis - 86400000L * beforeDayCount);
    }

    public static String getBeforeTodayDateString(int beforeDayCount)
    {
        return getBeforeDateString(System.currentTimeMillis(), beforeDayCount);
    }

    public static String getTodayString()
    {
        return getDateString(System.currentTimeMillis());
    }
}
