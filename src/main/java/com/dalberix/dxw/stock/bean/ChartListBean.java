/*
 * One chart point with a date string, a float close value and an event-day flag that is read as a
 * string.
 */
package com.dalberix.dxw.stock.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ChartListBean extends NoProguard {
    @SerializedName("date")
    public String date;
    @SerializedName("close")
    public float close;
    // 是否有摘牌标识（0/1）
    @SerializedName("is_event_day")
    public String isEventDay;
}
