/*
 * One row of the account flow. memo, amount and datetime_text all start as "" when constructed,
 * not null. The adapter still checks them with isEmpty, which covers both null and "".
 */
package com.dalberix.dxw.uc.balance.bean;

import com.dalberix.library.bean.NoProguard;

public class TransferListBean extends NoProguard{
    public String memo;// 描述
    public String amount;// 金额
    public String datetime_text;// 时间

    public TransferListBean() {
        memo = "";
        amount = "";
        datetime_text = "";
    }
}
