/*
 * A selectable condition whose state is the integer current, where only 1 counts as selected.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

public class NorthHighFeatruePickConditionItem  extends NoProguard {
    public String id;
    public String name;
    public int current;

    public boolean isSelect(){
        return current == 1;
    }
    public void revertSelect(){
        // Any value other than 1, for example 2, counts as unselected and toggles to 1.
        current = isSelect() ? 0 : 1;
    }
}
