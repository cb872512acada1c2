/*
 * Chart response with a KLineMainBidingData main series; isShow is true only when show is 1.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineMainBidingData;

public class ChartMiniteBidingData extends ChartBaseData<KLineMainBidingData, ChartDiejiaData> {
    public int show;

    public boolean isShow() {
        return show == 1;
    }
}
