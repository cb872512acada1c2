/*
 * Maps a seek bar position to a session time and back over 245 one-minute steps, skipping the
 * midday break. Positions 0-125 cover 9:25 to 11:30, and 126-245 cover 13:01 to 15:00.
 */
package com.dalberix.dxw.lhb.realtimelhb.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RangeSeekBarProvider925 implements RangeSeekBar.DataProvider {
    @Override
    public String getLeftText() {
        return "9:25";
    }

    @Override
    public String getMidText() {
        return "11:30";
    }

    @Override
    public String getEndText() {
        return "15:00";
    }

    /**
     * For example, 40 gives 565+40=605 minutes, shown as 10:05, and 126 gives 781, shown as 13:01.
     */
    @Override
    public String processToText(int index) {
        int minutes = 0;
        if(index <= 125) { // 9:25 - 11: 30     565 - 690(11:30)
            minutes = 9*60 + 25 + index;
        } else { // 13:00 - 15:00  780 - 900(15:00)
            minutes = 13*60 + index - 125;
        }
        int h = minutes / 60;
        int m = minutes - h * 60;
        // 不存在13:00开头的分钟
        return h + ":" + (m < 10 ? ("0" + m) : m + "");
    }

    @Override
    public float textToPercent(String value) {
        try {
            // The last two characters are read as the minute and the rest as the hour, so the
            // input carries no separator. For example, 1400 gives 840+125-780=185 and
            // 185/245≈0.755. Any parse error returns 0.
            String hourText = value.substring(0, value.length() - 2);
            String minuteText = value.substring(value.length() - 2, value.length());
            int hour = Integer.parseInt(hourText);
            int minute = Integer.parseInt(minuteText);

            int index = 0;
            if(hour < 11 || (hour == 11 && minute <= 30)) {
                index = hour *60 + minute - 9 * 60 - 25;
            } else if(hour > 11 && hour < 13 || (hour == 11 && minute > 30)) {
                // Any time from 11:31 through 12:59 pins to 125, the end of the morning span.
                index = 125;
            } else {
                index = hour *60 + minute + 125 - 13 * 60;
            }

            return (index) / 245F;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void drawLeftAfter(float textWidth, float textHeight, Paint paint, Canvas canvas) {

    }

}
