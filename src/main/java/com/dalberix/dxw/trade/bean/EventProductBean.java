/*
 * Holds one product entry: name, desc, img, a price kept as a String rather than a number, and a
 * Param.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class EventProductBean extends NoProguard {

    public String desc;
    public String img;
    public String name;
    public String price;
    public Param param;

}
