/*
 * A name and value pair with a color string, used for a stock's trade rows.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class TradeInfo extends NoProguard {
    public String name = "";
    public String value = "";
    public String color = "";
}
