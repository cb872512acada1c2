/*
 * Sub-block payload holding a refresh interval and the layout of the block list.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class BlockSubData extends NoProguard {
    public int refresh_time;
    public StockListChLayoutBean bk_list;
}
