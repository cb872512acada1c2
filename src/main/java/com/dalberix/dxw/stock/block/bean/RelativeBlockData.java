/*
 * Groups a StockInfo, a TeachBean and a list of BlockItemBean entries; all three start null.
 */
package com.dalberix.dxw.stock.block.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RelativeBlockData extends NoProguard {
    public StockInfo info;
    public TeachBean usage_intro;
    public List<BlockItemBean> list;
}
