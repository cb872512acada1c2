/*
 * Carries the title, text, tip strings and footer tips for the bind-failed dialog, whose adapter
 * numbers each string.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AccountBindTipsData extends NoProguard {
    public String title;
    public String text;
    public List<String> list;
    public String tips;
}
