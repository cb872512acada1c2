/*
 * One table row of a risk event: three display strings bound by MarketForbiddenItemHolder.
 */
package com.dalberix.dxw.event.risk.bean;

import com.dalberix.library.bean.NoProguard;

public class MarketForbiddenItem extends NoProguard {

    public String name;
    public String years;
    public String date;
}
