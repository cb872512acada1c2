/*
 * Holds balance and subscribe amounts as strings plus an id. Both amounts default to empty strings
 * instead of null, and toString prints all three fields.
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

public class SubscribeComment extends NoProguard {

    public String balance_amount = "";
    public String subscribe_amount = "";
    public String id;

    @Override
    public String toString() {
        return "SubscribeComment{" +
                "balance_amount='" + balance_amount + '\'' +
                ", subscribe_amount='" + subscribe_amount + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
