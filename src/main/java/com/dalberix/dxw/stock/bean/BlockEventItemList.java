/*
 * Event list payload that adds a follow flag, items and filter options to the inherited URL and
 * update fields.
 */
package com.dalberix.dxw.stock.bean;

import java.util.List;

public class BlockEventItemList extends CzbkAndYsxxBean {

    public String is_follow = "";
    public List<HomeItemList> item_list;
    public List<BlockFilterList> filter_list;
}
