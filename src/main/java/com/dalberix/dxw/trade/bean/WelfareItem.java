/*
 * One gift entry, as listed in TradeDialogData.gift_list: a tag, a TextPair2 top_title, a
 * ParamText detail_param and plain text.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;
import com.dalberix.library.bean.TextPair2;

public class WelfareItem extends NoProguard {

    public String tag;
    public TextPair2 top_title;
    public ParamText detail_param;
    public String text;


}
