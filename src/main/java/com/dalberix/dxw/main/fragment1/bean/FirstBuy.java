/*
 * A titled, dated block of FirstBuyList rows with a more label and null_text. The list stays null
 * until it is set.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FirstBuy extends NoProguard {
    public String title = "";
    public String more = "";
    public String date = "";
    public String null_text = "";
    public List<FirstBuyList> list = null;
}
