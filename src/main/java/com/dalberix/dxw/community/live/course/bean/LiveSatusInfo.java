/*
 * Carries a live session's status code, display text and confirm text, and treats status 3 as
 * reserved and 2 as not reserved.
 */
package com.dalberix.dxw.community.live.course.bean;

import com.dalberix.library.bean.NoProguard;

public class LiveSatusInfo extends NoProguard {
    public int live_status;
    public String live_text;
    public String confirm;

    /** 是否已经预约 */
    public boolean isReserved(){
        return live_status == 3;
    }
    /** 在 2 和 3 之间切换预约状态 */
    public void reverseReserveState(){
        if(live_status == 2){
            live_status = 3;
        }else if(live_status == 3){
            live_status = 2;
        }
    }
}
