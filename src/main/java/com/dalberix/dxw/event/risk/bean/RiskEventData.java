/*
 * Response body of the stock risk event request: two tab lists and the event items shown by
 * RiskEventAdapter.
 */
package com.dalberix.dxw.event.risk.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RiskEventData extends NoProguard {

    public List<TabItem> tab_list;
    public List<TabItem> sub_tab_list;
    public List<RiskEventItem> list;
}
