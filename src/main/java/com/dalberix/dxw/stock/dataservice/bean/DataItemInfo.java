/*
 * A description plus a list of DataServiceInfo items; list is null until set.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DataItemInfo extends NoProguard {
    public String desc = "";
    public List<DataServiceInfo> list;
}
