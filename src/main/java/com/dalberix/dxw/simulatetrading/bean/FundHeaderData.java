/*
 * Header block of FundListData: profit figures held as display strings, plus a key/value info list
 * shown alongside them.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class FundHeaderData extends NoProguard {
    public String profit_percent;
    public String profit_amount;
    public String profit_date;
    public String zhishu_percent;
    public List<SimpleKeyValue> info_list;
}
