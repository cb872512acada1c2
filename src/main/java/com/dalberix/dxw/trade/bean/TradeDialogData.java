/*
 * Content for a dialog: title, text, a list of WelfareItem gifts, and ParamText values for the
 * button and the bottom tips.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.List;

public class TradeDialogData extends NoProguard {

    public String title;
    public String text;
    public List<WelfareItem> gift_list;
    public ParamText button_param;
    public ParamText bottom_tips;

}
