/*
 * Data holder that carries one list of HomeItemList entries in its item_list field.
 */
package com.dalberix.dxw.fund.bean;

import com.dalberix.dxw.stock.bean.HomeItemList;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FundEventData extends NoProguard {

    public List<HomeItemList> item_list;

}
