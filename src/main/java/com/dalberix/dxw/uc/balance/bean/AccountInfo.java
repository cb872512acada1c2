/*
 * Holds the account balance as a string, starting as "" rather than null.
 */
package com.dalberix.dxw.uc.balance.bean;

import com.dalberix.library.bean.NoProguard;

public class AccountInfo extends NoProguard {
    // 账户余额
    public String balance_amount;

    public AccountInfo(){
        balance_amount = "";
    }
}
