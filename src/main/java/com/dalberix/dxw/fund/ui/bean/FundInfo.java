/*
 * Plain data holder for one fund's header, with text for its name, price and profit, their colors,
 * a tag list and two Param values.
 */
package com.dalberix.dxw.fund.ui.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class FundInfo extends NoProguard {
    public String avatar;
    public String title;
    public String name;
    public String price;
    public Param price_param;
    public String price_desc;
    public String profit;
    public String color;
    public String profit_desc;
    public String profit_color;
    public String percent;
    public List<String> tags;
    public Param param;
}
