/*
 * A titled, dated block of BuyChanceList rows with a more label and null_text. The list stays
 * null, not empty, until it is set.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BuyChance extends NoProguard {
    public String title = "";
    public String date = "";
    public String subTitle = "";
    public String more = "";
    public String null_text = "";
    public List<BuyChanceList> list = null;
}
