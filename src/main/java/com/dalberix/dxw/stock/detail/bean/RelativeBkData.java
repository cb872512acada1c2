/*
 * Holds an int total alongside a list of BlockListItemInfo entries.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.dxw.main.fragment4.bean.BlockListItemInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RelativeBkData extends NoProguard {
    public int total;
    public List<BlockListItemInfo> list;
}
