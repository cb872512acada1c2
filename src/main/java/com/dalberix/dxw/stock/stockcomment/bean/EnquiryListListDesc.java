/*
 * Holds one description segment. EnquiryListAdapter displays text only when the first segment's
 * type is "1".
 */
package com.dalberix.dxw.stock.stockcomment.bean;

import com.dalberix.library.bean.NoProguard;

@SuppressWarnings("SpellCheckingInspection")
public class EnquiryListListDesc extends NoProguard {

    public String type;
    public String text;
    public String w;
    public String h;
}
