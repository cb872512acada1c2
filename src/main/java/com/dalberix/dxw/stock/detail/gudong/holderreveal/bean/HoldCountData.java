/*
 * Data bean holding a count string and a list of SimpleKeyValue entries, the entry type that
 * HolderCountAdpter displays.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class HoldCountData extends NoProguard{
    public String holder_count;
    public List<SimpleKeyValue> holder_list;
}
