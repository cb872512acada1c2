/*
 * Title and description for a yes/no prompt, with a separate string parameter map for each answer.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class TradeAuthorityBean extends NoProguard {
    public String title;
    public String desc;

    public Map<String, String> yes_param;
    public Map<String, String> no_param;
}
