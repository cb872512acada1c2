/*
 * Pairs a Param named user_gift_param with a TradeDialogData held in pop.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TradePromptData extends NoProguard {

    public Param user_gift_param;

    public TradeDialogData pop;


}
