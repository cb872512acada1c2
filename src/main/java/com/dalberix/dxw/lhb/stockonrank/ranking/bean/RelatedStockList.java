/*
 * Groups related stock items under a title; the list stays null until it is filled.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RelatedStockList extends NoProguard {
    public String title = "";
    public List<RelatedStockItem> list;
}
