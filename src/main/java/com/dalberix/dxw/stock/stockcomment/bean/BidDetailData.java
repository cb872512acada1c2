/*
 * Response wrapper holding a code, a message and the bid detail payload.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

public class BidDetailData extends NoProguard {

    public int code;
    public String msg;
    public BidDetailDataBean data;
}
