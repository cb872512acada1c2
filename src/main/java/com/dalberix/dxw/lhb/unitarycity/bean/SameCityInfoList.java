/*
 * One row under a SameCityInfo: a SameStockInfo, SameListList cells, SectorList entries and a
 * string map para, all null until filled.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class SameCityInfoList extends NoProguard {
    public SameStockInfo stockInfo = null;
    public List<SameListList> list = null;
    public List<SectorList> sectorList = null;
    public Map<String, String> para = null;
}
