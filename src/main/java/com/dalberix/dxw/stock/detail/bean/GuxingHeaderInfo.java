/*
 * Header with a score, two text fields and a list of GuxingHeaderItem entries.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GuxingHeaderInfo extends NoProguard {
    public String t1 = "";
    public String score = "";
    public String t2 = "";
    public List<GuxingHeaderItem> f_list;
}
