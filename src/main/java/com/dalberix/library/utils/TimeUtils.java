/*
 * Converts between second or millisecond timestamps, Date objects and date strings in yyyyMMdd,
 * yyyy-MM-dd and HH:mm:ss forms, and does calendar arithmetic on days and months. Every method
 * taking a long timestamp treats it as seconds and multiplies by 1000 before building a Date,
 * except isTimeStampToday, which takes milliseconds. Four public static SimpleDateFormat instances
 * are shared across calls, while the other methods build a fresh formatter each time. Parse
 * failures are swallowed and turned into an empty string or 0 rather than thrown.
 */
package com.dalberix.library.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>Filename:       TimeUtils.java</p>
 */
public class TimeUtils {
    // format示例: yyyy-MM-dd HH:mm:ss.S
    public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    /**
     * Pattern used by getTimeString; the single S prints milliseconds without zero padding, so 5
     * ms shows as .5 rather than .005.
     */
    public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";

    public static String FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";

    public static String FORMAT_SHORT_CN = "yyyy年MM月dd";
    public static String FORMAT_SHORT = "yyyy-MM-dd";

    /**
     * 日期格式 yyyy-MM-dd HH:mm:ss
     */
    public static SimpleDateFormat sfDateTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 日期格式yyyy-MM-dd
     */
    public static SimpleDateFormat sfDate1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 时间格式 HH:mm:ss
     */
    public static SimpleDateFormat sfTime1 = new SimpleDateFormat("HH:mm:ss");
    /**
     * 日期格式 yyyyMMdd
     */
    public static SimpleDateFormat sfDate2 = new SimpleDateFormat("yyyyMMdd");

    // 缓存的日期类
    private static Calendar cachedCalendar;

    /**
     * 指定日期加上天数后的新日期
     * @param num 为增加的天数
     * @param newDate 创建日期
     */
    public static Date addDay(Date newDate, int num) {
        // A null date yields null instead of throwing.
        if (newDate == null) {
            return null;
        }

        // The 24L literal forces the product into long arithmetic so large day counts do not
        // overflow int; for num = 2 the offset is 2 × 86,400,000 = 172,800,000 ms, and a negative
        // num moves backwards.
        return new Date(newDate.getTime() + num * 24L * 60 * 60 * 1000);
    }

    /**
     * 8位日期 yyyyMMdd 用分隔符拼接，其它长度原样返回
     */
    public static String convertDateString(String date, String splitChar) {
        // Only an exact length of 8 is split as 4+2+2, e.g. "12345678" with "/" gives
        // "1234/56/78"; any other length comes back unchanged.
        return date.length() == 8
                ? date.substring(0, 4) + splitChar + date.substring(4, 6) + splitChar + date.substring(6)
                : date;
    }

    /**
     * 返回的日期格式为 yyyy-MM-dd
     * @param  strDate yyyyMMdd
     */
    public static String formatDate(String strDate) {
        // Blank input short-circuits to an empty string before sfDate2 is asked to parse it.
        if (StrUtils.isBlank(strDate)) {
            return "";
        }
        try {
            // Parses with the shared yyyyMMdd formatter and reformats with the shared yyyy-MM-dd
            // one; a failure prints its stack trace and falls through to the empty string below.
            Date date = sfDate2.parse(strDate);
            return sfDate1.format(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return "";
    }

    /**
     * Each element goes through formatDayAddSplit with "-", so an entry shorter than 8 characters
     * becomes "" in the same position and the result keeps the input's size.
     */
    public static ArrayList<String> formatDateListAddSplit(List<String> list) {
        int size = list.size();
        ArrayList<String> result= new ArrayList<>();
        for (int i = 0; i < size; i++){
            result.add(formatDayAddSplit(list.get(i),"-"));
        }

        return result;
    }

    public static String formatDateMonthDayWithSplit(String date,String splitChar) {
        try {
            // There is no length check: a null or too-short date throws inside the try, the trace
            // is printed and the input is returned unchanged. For "12345678" and "/" the result is
            // "56/78"; characters after the eighth stay in the day part.
            String month = date.substring(4, 6);
            String day = date.substring(6);
            date = month + splitChar + day;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 10位格式化，返回的日期为格式yyyy-MM-dd HH:mm:ss
     * @param time 秒
     */
    public static String formatDateTime(long time) {
        // Seconds are scaled to milliseconds; time * 1000 is long arithmetic because time is long.
        Date date = new Date(time * 1000);
        return sfDateTime1.format(date);
    }

    public static String formatDateWithSplit(String date,String splitChar) {
        try {
            // Same slicing as convertDateString but without its length test: everything from index
            // 6 on is the day, so "123456789" becomes "1234-56-789", and a short or null input is
            // caught and returned as is.
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6);
            date = year + splitChar + month + splitChar + day;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }
    
    public static String formatDayAddSplit(String day,String splitChar) {
        // Unlike formatDateWithSplit, null, empty or short input returns "" and only the first 8
        // characters are used, so trailing text is dropped.
        if(TextUtils.isEmpty(day)||day.length()<8){
            return "";
        }
        String year = day.substring(0, 4);
        String month = day.substring(4, 6);
        String date = day.substring(6, 8);
        return year + splitChar + month + splitChar + date;
    }

    /**
     * 时间戳 格式化为 yyyy-MM-dd
     * @param time 秒
     */
    public static String formatTime(long time) {
        // Delegates with a null pattern, which the two-argument overload replaces with yyyy-MM-dd.
        return formatTime(time, null);
    }

    /**
     * 时间戳
     * @param date yyyyMMdd
     * @return 秒
     */
    public static long formatTimeStamp(String date) {
        // The day is read as midnight in the device's default time zone and returned as epoch
        // seconds; a ParseException leaves the result at 0.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        long time = 0;
        try {
            Date d = format.parse(date);
            if (d != null) {
                time = d.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /*
     * 自定义日期格式化标准,如yyyy-MM-dd
     */
    public static String formatTime(long time, String format) {
        // A fresh formatter is built per call because the pattern varies; a null format falls back
        // to yyyy-MM-dd.
        Date date = new Date(time * 1000);
        if (format == null) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String getCurrentDate() {
        String ret = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ret = simpleDateFormat.format(calendar.getTime());
        return ret;
    }

    public static String getCurrentDay() {
        // getCurrentDate returns yyyy-MM-dd, so index 8 onwards is the two-digit day, 5 to 7 the
        // month and 0 to 4 the year, each zero-padded.
        return getCurrentDate().substring(8);
    }

    public static String getCurrentMonth() {
        return getCurrentDate().substring(5, 7);
    }

    public static String getCurrentTime() {
        String ret = "";
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Only hours and minutes, in 24-hour form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        ret = simpleDateFormat.format(date);
        return ret;
    }
    public static String getCurrentTimeAll() {
        String ret = "";
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ret = simpleDateFormat.format(date);
        return ret;
    }


    public static String getCurrentYear() {
        return getCurrentDate().substring(0, 4);
    }

    // timeSecond 为秒
    public static String getDate(long timeSecond) {
        Date date = new Date(timeSecond * 1000);
        return sfDate1.format(date);
    }

    public static String getDateGapDays(int days, boolean isnegative) {
        String ret = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // isnegative flips the sign of days, so (3, true) moves three days back, while a negative
        // days with isnegative true moves forward.
        if (isnegative == false) {
            calendar.add(Calendar.DATE, days);
        } else {
            calendar.add(Calendar.DATE, -days);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ret = simpleDateFormat.format(calendar.getTime());
        return ret;
    }

    public static String getDateGapMonths(int months, boolean isnegative) {
        String ret = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        if (isnegative == false) {
            // Calendar.add on MONTH clamps the day to the target month's length, so adding one
            // month from day 31 into a 30-day month gives day 30.
            calendar.add(Calendar.MONTH, months);
        } else {
            calendar.add(Calendar.MONTH, -months);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ret = simpleDateFormat.format(calendar.getTime());
        return ret;
    }

    public static int getDay(Date date) {
        // Each of these getters replaces cachedCalendar with a fresh instance set to date, so the
        // field only holds the calendar of the most recent call.
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        return cachedCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /*
     * 获取某年某月份有多少天。
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(Calendar.YEAR, year);// 设置年份
        // month is 1-based here and converted to Calendar's 0-based MONTH.
        calendar.set(Calendar.MONTH, month - 1);// 设置月份
        // Setting day 1 keeps the current day-of-month from rolling a short month into the next
        // when fields are recomputed; a current day of 31 with month 2 would otherwise resolve
        // into month 3.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // For month 2 this yields 28 or 29 depending on whether year is a leap year.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 获得某月最大天数
        return max;
    }

    public static int getHour(Date date) {
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        return cachedCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public static long getMillis(Date date) {
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        // Equals date.getTime(); the Calendar round trip does not change the value.
        long rtn = cachedCalendar.getTimeInMillis();

        return rtn;
    }

    public static int getMinute(Date date) {
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        return cachedCalendar.get(Calendar.MINUTE);
    }

    public static int getMonth(Date date) {
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        // Calendar.MONTH is 0-based, so 1 is added to return 1 to 12.
        return cachedCalendar.get(Calendar.MONTH) + 1;
    }

    public static int getSecond(Date date) {
        cachedCalendar = Calendar.getInstance();
        cachedCalendar.setTime(date);
        return cachedCalendar.get(Calendar.SECOND);
    }

    public static String getSpecDateGapMonths(int year, int month,
                                              int day, int months, boolean isnegative) {
        String ret = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The three-argument set keeps hour, minute and second from the current time; month is
        // converted from 1-based.
        calendar.set(year, month - 1, day);
        if (isnegative == false) {
            calendar.add(Calendar.MONTH, months);
        } else {
            calendar.add(Calendar.MONTH, -months);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ret = simpleDateFormat.format(calendar.getTime());
        return ret;
    }

    public static String getTime(long time) {
        // Seconds to milliseconds, then formatted as HH:mm:ss by the shared sfTime1.
        Date date = new Date(time * 1000);
        return sfTime1.format(date);
    }

    // yyyy-MM-dd HH:mm:ss.S
    public static String getTimeString() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_FULL);
        return df.format(cal.getTime());
    }

    /**
     * @param ts 毫秒
     * @return 是不是今天
     */
    public static boolean isTimeStampToday(long ts) {
        // Both instants are formatted as yyyy-MM-dd in the default zone and the day strings
        // compared, so any time on the same calendar day counts.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(System.currentTimeMillis());
        Date d2 = new Date(ts);
        return format.format(d1).equals(format.format(d2));
    }

    /**
     * 一个月后的前一天
     * @param timestamp 秒
     * @param nDay 为1且日期是1.31、2.1、2.2时返回当年3月1日
     * @return 秒
     */
    public static long nextMonthDay(long timestamp, int nDay) {
        try {
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Converted to milliseconds once here; each result below is divided back to seconds.
            timestamp *= 1000;
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
            String nowDate = monthDayFormat.format(new Date(timestamp));
            List<String> monthLastStr = new ArrayList<>();
            monthLastStr.add("0131");
            monthLastStr.add("0201");
            monthLastStr.add("0202");
            // nDay is only compared with 1. For those three month-days the result is day 1 of
            // month 3 of the same year at local midnight, skipping the
            // month-plus-one-minus-one-day rule below.
            if (nDay == 1 && monthLastStr.contains(nowDate)) {
                String dateStr = format.format(new Date(timestamp));
                String marchFirst = dateStr.substring(0, 4) + "0301";
                Date date = format.parse(marchFirst);
                return date.getTime() / 1000;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(timestamp));
            // One month is added, then one day subtracted, in the default zone: day 15 becomes day
            // 14 of the next month, and day 31 before a 30-day month becomes day 29 because add
            // first clamps to 30.
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            return calendar.getTime().getTime() / 1000;
        } catch (Exception e) {
            // Any exception, including a failed parse, yields 0.
            return 0;
        }
    }

    /**
     * 返回时间差值(N个月前/N个星期前/N天前/N小时前/N分钟前)
     * @param lastUpdateTime 秒
     * @return String 时间差值
     */
    public static String timeAgo(long lastUpdateTime) {
        long curntTime = (new Date().getTime()) / 1000;
        long deltaTime = curntTime - lastUpdateTime;

        long n = 0;
        String unit = "";
        // A zero or negative difference, meaning now or a future time, returns the just-now text.
        if (deltaTime < 1) {
            return "刚刚";
        }
        // Units run from largest to smallest with a 30-day month and a 360-day year; the first
        // whose integer quotient is at least 1 wins, e.g. a 90-second gap gives 90 / 60 = 1 and
        // the minutes text.
        int[] flags = new int[] {12 * 30 * 24 * 60 * 60, 30 * 24 * 60 * 60,
                7 * 24 * 60 * 60, 24 * 60 * 60, 60 * 60, 60, 1};
        String[] units = new String[] {"年前", "个月前", "周前", "天前", "小时前",
                "分钟前", "秒前"};

        for (int i = 0; i < flags.length; i++) {
            n = deltaTime / flags[i];
            unit = units[i];
            if (n >= 1) {
                return "" + n + unit;
            }
        }
        return "未知时间";
    }

    public static String getDate(String date) {
        if (StrUtils.isBlank(date)) {
            return "";
        }
        try {
            // Parse then format normalizes the text to yyyy-MM-dd; DateFormat.parse(String) may
            // stop before the end, so trailing text after a valid date is dropped, and a parse
            // failure yields "".
            Date dt = sfDate1.parse(date);
            return sfDate1.format(dt);
        } catch (ParseException pe) {
            return "";
        }
    }

    public static String getTime(String time) {
        if (StrUtils.isBlank(time)) {
            return "";
        }
        try {
            // Same normalization for HH:mm:ss through the shared sfTime1.
            Date dt = sfTime1.parse(time);
            return sfTime1.format(dt);
        } catch (ParseException pe) {
            return "";
        }
    }

    public static String getDate(Date dt) {
        // Null maps to "" rather than throwing.
        if (dt == null) {
            return "";
        } else {
            return sfDate1.format(dt);
        }
    }

    public static String getTime(Date dt) {
        if (dt == null) {
            return "";
        } else {
            return sfTime1.format(dt);
        }
    }

}
