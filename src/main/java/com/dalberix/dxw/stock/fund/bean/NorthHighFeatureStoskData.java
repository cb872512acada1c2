/*
 * Wraps NorthHighFeatureStoskGroupItem groups with the same tips, subscribe and tips_html fields
 * that other payloads in this package carry.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthHighFeatureStoskData extends NoProguard {
    public String tips_html;
    public DialogTipsInfo tips;
    public PayOptionsData subscribe;
    public List<NorthHighFeatureStoskGroupItem> list;
}
