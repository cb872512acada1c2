/*
 * Groups one record's ask_info and ans_info with its RecordStockInfo. None of the three has a
 * default, so each is null until assigned.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.library.bean.NoProguard;

// 问与答包含问、答和股票信息
public class RecordContentInfo extends NoProguard {
    public RecordDetailInfo ask_info;
    public RecordDetailInfo ans_info;
    // 股票
    public RecordStockInfo stock_info;

}
