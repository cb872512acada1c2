/*
 * Holds a merge prompt's texts, the account to retain, the account to cancel, and a parameter map.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class AccountMergeData extends NoProguard {
    public String title;
    public String text;
    public String tips;
    public AccountItem retain;
    public AccountItem cancel;
    public Map<String, String> param;
}
