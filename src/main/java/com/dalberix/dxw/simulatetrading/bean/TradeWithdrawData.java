/*
 * Model for a withdraw list whose rows are WeitoItem, a ListContentItem that adds an id and a
 * key/value info list.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class TradeWithdrawData extends NoProguard {
    public SimpleListData<WeitoItem> list;

    public static class WeitoItem extends ListContentItem {
        public String id;
        public List<SimpleKeyValue> info_list;
    }
}
