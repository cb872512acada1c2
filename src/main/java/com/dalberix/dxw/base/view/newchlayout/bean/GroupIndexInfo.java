/*
 * One group of a grouped stock list: the group's title data, and the first and last index of its
 * rows. Adapters that lay the group out again fill in the position of the group's cell and the
 * number of lines it takes.
 */
package com.dalberix.dxw.base.view.newchlayout.bean;

import com.dalberix.dxw.stock.bean.StockListGroupInfo;
import com.dalberix.library.bean.NoProguard;

public class GroupIndexInfo extends NoProguard {
    public StockListGroupInfo group;
    /**
     * First and last row of the group, both included.
     */
    public int groupStart;
    public int groupEnd;
    /**
     * Adapter position of the group's own cell.
     */
    public int groupPosition;
    /**
     * Number of grid lines the group's rows take.
     */
    public int lines;
}
