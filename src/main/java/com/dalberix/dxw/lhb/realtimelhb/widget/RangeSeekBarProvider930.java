/*
 * Same mapping as the 9:25 provider but starting at 9:30, over 240 one-minute steps. Positions
 * 0-120 cover 9:30 to 11:30, and 121-240 cover 13:01 to 15:00.
 */
package com.dalberix.dxw.lhb.realtimelhb.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RangeSeekBarProvider930 implements RangeSeekBar.DataProvider {
    @Override
    public String getLeftText() {
        return "9:30";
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
     * For example, 60 gives 570+60=630 minutes, shown as 10:30, and 240 gives 900, shown as 15:00.
     */
    @Override
    public String processToText(int index) {
        int minutes = 0;
        if(index <= 120) { // 9:30-11:30  570-690(11:30)
            minutes = 9*60 + 30 + index;
        } else { // 13:00-15:00   780-900(15:00)
            minutes = 13*60 + index - 120;
        }
        int h = minutes / 60;
        int m = minutes - h * 60;
        return h + ":" + (m < 10 ? ("0" + m) : m + "");
    }

    @Override
    public float textToPercent(String value) {
        try {
            String hourText = value.substring(0, value.length() - 2);
            String minuteText = value.substring(value.length() - 2, value.length());
            int hour = Integer.parseInt(hourText);
            int minute = Integer.parseInt(minuteText);

            // 1030 gives 630-570=60, or 0.25. Any time from 11:31 through 12:59 pins to 120, so
            // 1200 maps to 0.5.
            int index = 0;
            if(hour < 11 || (hour == 11 && minute <= 30)) {
                index = hour *60 + minute - 9 * 60 - 30;
            } else if(hour > 11 && hour < 13 || (hour == 11 && minute > 30)) {
                index = 120;
            } else {
                index = hour *60 + minute + 120 - 13 * 60;
            }

            return (index) / 240F;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void drawLeftAfter(float textWidth, float textHeight, Paint paint, Canvas canvas) {

    }

}
