/*
 * Holds a report page's detail text, mobile value and the TabItem options that ReportAdapter can
 * list.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ReportListData extends NoProguard {

    public String detail;
    public String mobile;
    public List<TabItem> list;
}
