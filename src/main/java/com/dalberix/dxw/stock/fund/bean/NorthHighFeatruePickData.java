/*
 * Holds two lists of NorthHighFeatruePickConditionItem, stock and seat, each item with its own
 * current flag, plus DialogTipsInfo tips, PayOptionsData subscribe and tips_html.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthHighFeatruePickData extends NoProguard {
    public DialogTipsInfo tips;
    public PayOptionsData subscribe;
    public String tips_html;

    public List<NorthHighFeatruePickConditionItem> stock;
    public List<NorthHighFeatruePickConditionItem> seat;
}
