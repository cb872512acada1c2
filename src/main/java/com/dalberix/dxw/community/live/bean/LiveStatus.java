/*
 * Int codes for live states, which VLivePlayData compares against live_status in its reserve
 * checks.
 */
package com.dalberix.dxw.community.live.bean;

/**
 * 直播状态
 */
public class LiveStatus {
    public static final int Rest = 0; // 休息中
    public static final int Living = 1;// 直播中
    public static final int PreLivingNotReserve = 2;//预告(未预约)
    public static final int PreLivingReserved = 3; //预告(已预约)
}
