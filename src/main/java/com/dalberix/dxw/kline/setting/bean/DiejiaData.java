/*
 * Holds a titled list of stock items parsed as plain public fields.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DiejiaData extends NoProguard {
    public String title;
    public List<DiejiaStockItem> list;
}
