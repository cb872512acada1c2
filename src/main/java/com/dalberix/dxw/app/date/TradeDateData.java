/*
 * Holds a version and nested year-to-month-to-day flags, and answers whether a date is a trading
 * day.
 */
package com.dalberix.dxw.app.date;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class TradeDateData extends NoProguard{

    public String version;
    public Map<Integer, Map<Integer, List<Integer>>> list;

    public boolean isValid(){
        if(TextUtils.isEmpty(version) || list == null || list.size() <= 0){
            return false;
        }

        return true;
    }

    public boolean isTradeDayInner(int y, int m, int d){
        boolean tradeDay = true;
        try {
            // Day 1 reads index 0; a missing year, month or day throws, and the default true is
            // returned.
            tradeDay = list.get(y).get(m).get(d - 1) == 1;
        } catch (Exception e) {
            // 不在明确指定的时间范围内，返回默认值
        }
        return tradeDay;
    }
}
