/*
 * Parses a response whose data object maps onto HomePageInfo, using ObjConverter's envelope
 * parsing with a fixed class.
 */
package com.dalberix.dxw.base.converter;

import com.dalberix.dxw.event.bean.HomePageInfo;

/**
 * 首页数据（热点、龙虎榜、大盘、消息）：data 解析为 HomePageInfo
 */
public class HomeInfoConverter extends ObjConverter<HomePageInfo> {

    public HomeInfoConverter() {
        super(HomePageInfo.class);
    }
}
