/*
 * Converts between date strings, epoch seconds and Date objects with a new SimpleDateFormat per
 * call, and renders second counts as zero-padded clock strings. Each parse or format catches every
 * exception and returns 0, "" or null instead.
 */
package com.dalberix.dxw.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

//日期转化工具类
public class DateUtils {


    /**
     * Truncates milliseconds to whole seconds; on a parse failure the result is 0.
     */
    public static long parseDateStringForSeconds(String timeStr, String timeFormat){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
            Date date = simpleDateFormat.parse(timeStr);
            return date.getTime()/1000;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDateForSeconds(long seconds, String format){
        try{
            Date date = new Date(seconds*1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static Date parseDate(String dateString, String format){
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(dateString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only spans above 72 hours get a day field, so 300000 seconds is 83 hours, day 3, remainder
     * 40800, giving "03:11:20:00".
     */
    public static String getTimeFormatDayHourMiniteSecond(int interval){
        int hour = interval/3600;
        if(hour>3*24){
            int day = hour/24;
            return String.format("%s:%s",
                    getTimeStr(day),
                    getTimeFormatHourMiniteSecond(interval - 3600*24 * day));
        }
        else
            return getTimeFormatHourMiniteSecond(interval);
    }

    /**
     * The hour field is not wrapped at 24, so 3725 gives "01:02:05" and 360000 gives "100:00:00".
     */
    public static String getTimeFormatHourMiniteSecond(int interval){
        int hour = interval/3600;
        int miniute = (interval - hour*3600)/60;
        int second = interval % 60;
        return String.format("%s:%s:%s", getTimeStr(hour), getTimeStr(miniute), getTimeStr(second));

    }

    public static String getTimeFormatMiniteSecond(int interval){
        int miniute = interval/60;
        int second = interval % 60;
        return String.format("%s:%s", getTimeStr(miniute), getTimeStr(second));

    }

    /**
     * Pads single digits with a leading zero; zero and every negative value become "00".
     */
    public static String getTimeStr(int time){
        if(time >= 10)
            return time + "";
        else if(time > 0)
            return "0" + time;
        else
            return "00";
    }
}
