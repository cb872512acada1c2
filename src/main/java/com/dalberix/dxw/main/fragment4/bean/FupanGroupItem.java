/*
 * Pairs a header StockFupanItem with the FupanBanGroupItem subgroups that FupanData.process walks.
 */
package com.dalberix.dxw.main.fragment4.bean;

import java.util.List;

public class FupanGroupItem {
    public StockFupanItem group;
    public List<FupanBanGroupItem> list;
}
