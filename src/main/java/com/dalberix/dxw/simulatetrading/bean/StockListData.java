/*
 * Titled list of StockBase entries carried as one response model.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockListData extends NoProguard {
    public String title;
    public List<StockBase> list;
}
