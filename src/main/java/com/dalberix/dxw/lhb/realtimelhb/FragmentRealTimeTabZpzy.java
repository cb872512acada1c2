package com.dalberix.dxw.lhb.realtimelhb;

/**
 * 实时龙虎榜中 tab 值为 "11" 的产品标签：与 FragmentRealTimeTabYdjj 相同的按日分组股票列表、订阅与提示，
 * 广告间隔单独记录
 */
public class FragmentRealTimeTabZpzy extends FragmentRealTimeTabYdjj {

    @Override
    protected String getAdvertShowTimeKey() {
        return "Zpzy_Advert_Show_time";
    }
}
