/*
 * A header StockFupanItem with a flat list of StockFupanItem rows under it.
 */
package com.dalberix.dxw.main.fragment4.bean;

import java.util.List;

public class FupanLhbGroupItem {
    public StockFupanItem group;
    public List<StockFupanItem> list;
}
