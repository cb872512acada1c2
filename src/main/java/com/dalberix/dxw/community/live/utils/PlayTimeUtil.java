/*
 * Formats a millisecond count as hh:mm:ss and parses an h:m:s string back into whole seconds.
 */
package com.dalberix.dxw.community.live.utils;

public class PlayTimeUtil {
    /**
     * 将毫秒转为 00:00:00
     */
    public static String converLongTimeToStr(long second) {
        try {
            long hours = second / (1000 * 60 * 60);
            // Each unit is taken from what remains after the larger ones; e.g. 3,725,000 ms gives
            // 1 h, 2 min and 5 s, shown as 01:02:05.
            long minutes = (second - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (second - hours * (1000 * 60 * 60) - minutes * (1000 * 60))/1000;
            String hoursStr = (hours >= 10) ? hours+ "" : "0" + hours;
            String minutesStr = (minutes >= 10) ? minutes+ "" : "0" + minutes;
            String secondsStr = (seconds >= 10) ? seconds+ "" : "0" + seconds;

            // When hours is 0 both branches give the same text, because hoursStr would be "00";
            // 100 or more hours print with no padding.
            if(hours > 0) {
                return hoursStr + ":" + minutesStr + ":" + secondsStr;
            }else {
                return "00:" + minutesStr +":" + secondsStr;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将 时:分:秒 转为秒数
     */
    public static  int converTimeStrToSecond(String time) {
        int hour, minute, second;
        int firstIndex = time.indexOf(":");
        // Expects two colons. A non-numeric field returns 0 through the catch, while a missing
        // colon makes substring throw to the caller.
        int secondIndex = time.indexOf(":", firstIndex + 1);
        try {
            hour = Integer.parseInt(time.substring(0, firstIndex));
            minute = Integer.parseInt(time.substring(firstIndex + 1, secondIndex));
            second = Integer.parseInt(time.substring(secondIndex + 1));
        }catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }

        // E.g. "01:02:05" gives 3600 + 120 + 5 = 3725.
        return hour*60*60+minute*60+second;
    }
}
