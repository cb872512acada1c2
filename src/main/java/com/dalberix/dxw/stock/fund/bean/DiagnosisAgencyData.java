/*
 * Holds a title, a day string with a day_list of strings, key-value entries in total_list and a
 * stock table in list.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class DiagnosisAgencyData extends NoProguard {
    public String title;
    public String day;
    public List<String> day_list;
    public List<SimpleKeyValue> total_list;
    public StockListChLayoutBean list;
}
