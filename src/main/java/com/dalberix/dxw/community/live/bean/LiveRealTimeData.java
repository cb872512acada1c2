/*
 * Bean holding the next free-status refresh period and a trial-view flag.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;

public class LiveRealTimeData extends NoProguard {
    public int refresh_time;  // 下次获取免费状态时间段
    public int free_status;   //  该字段标识是否可试看 0 不可试看，1可试看
}
