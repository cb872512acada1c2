/*
 * Top-level holder that nests a KaihuEventHeaderData, a HuaxiFuliBean and a KaihuEventHuaxiData,
 * with no logic of its own.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;

public class KaihuEventData extends NoProguard {

    public KaihuEventHeaderData header;
    public HuaxiFuliBean huaxi_fuli; // 华熙派福利
    public KaihuEventHuaxiData huaxi_event; // 华熙派活动说明

}
