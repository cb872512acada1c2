/*
 * Bean wrapping the reserve tips returned for a live reservation.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;

public class LiveReserveData extends NoProguard {
    public ReserveTips tips;
}
