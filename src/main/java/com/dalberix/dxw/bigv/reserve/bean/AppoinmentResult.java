/*
 * Data for a reservation: title, description, lead time and the event timestamps.
 */
package com.dalberix.dxw.bigv.reserve.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AppoinmentResult extends NoProguard {
    public String title;
    public int before_time;
    public String desc;
    public List<Long> date_time_list;
}
