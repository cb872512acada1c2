/*
 * Holds one response for the user transaction list: a recommendation block plus the
 * MarketTreasureItem rows, with public fields filled by name.
 */
package com.dalberix.dxw.startmarket.usertransaction.bean;

import com.dalberix.dxw.main.fragment3.bean.RecommendBean;
import com.dalberix.dxw.startmarket.markettreasure.bean.MarketTreasureItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class UserTransactionData extends NoProguard {

    public RecommendBean recom_list;
    public List<MarketTreasureItem> list;

}
