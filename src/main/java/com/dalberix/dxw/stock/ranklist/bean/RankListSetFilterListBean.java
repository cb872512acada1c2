/*
 * Describes one filter item of the settings page, whose kind follows only from its options.
 */
package com.dalberix.dxw.stock.ranklist.bean;

import com.dalberix.dxw.lhb.realtimelhb.adapter.RealTimeFilterAdapter;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 一个筛选项：text 为名称，key/value 为提交的参数；带 options 的是下拉选择，否则是开关（value "1"/"0"）
 */
public class RankListSetFilterListBean extends NoProguard {
    public String key;
    public String value;
    public String text;
    public List<RankListSetOptionsBean> options;

    /**
     * A null or empty options list gives RADIO; one or more options give SELECT.
     */
    public RealTimeFilterAdapter.ItemTypeEnum getItemType() {
        if (options != null && options.size() > 0) {
            return RealTimeFilterAdapter.ItemTypeEnum.SELECT;
        }
        return RealTimeFilterAdapter.ItemTypeEnum.RADIO;
    }
}
