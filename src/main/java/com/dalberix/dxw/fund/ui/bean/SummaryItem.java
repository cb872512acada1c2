/*
 * One summary entry with a title, a main text and a sub text.
 */
package com.dalberix.dxw.fund.ui.bean;

import com.dalberix.library.bean.NoProguard;

public class SummaryItem extends NoProguard {
    public String title;
    public String text;
    public String sub_text;
}
