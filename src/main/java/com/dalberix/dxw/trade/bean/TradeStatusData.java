/*
 * Holds an int status with its tips; isEnable is true only when status equals 1.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;

public class TradeStatusData extends NoProguard {

    public int status;

    public String tips;

    public boolean isEnable() {
        return status == 1;
    }

}
