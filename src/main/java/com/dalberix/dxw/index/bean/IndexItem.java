/*
 * One index tile; zde and p_change form its percent line, price controls the layout, and target is
 * used on tap.
 */
package com.dalberix.dxw.index.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class IndexItem extends NoProguard {
    public String name;
    public String p_change;
    public String zde;
    public String price;
    public Param target;
}
