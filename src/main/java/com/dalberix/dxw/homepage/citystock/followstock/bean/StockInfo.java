/*
 * Holds two strings, name and zdf, both defaulting to empty.
 */
package com.dalberix.dxw.homepage.citystock.followstock.bean;

import com.dalberix.library.bean.NoProguard;

public class StockInfo extends NoProguard{

    public String name = "";
    public String zdf = "";

}
