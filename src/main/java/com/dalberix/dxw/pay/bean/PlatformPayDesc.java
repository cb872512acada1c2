/*
 * One payment platform's tips text and two int flags, each true only when 1.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

public class PlatformPayDesc extends NoProguard {

    public String tips;
    public int is_useable;
    public int is_select;

    public boolean isSelected() {
        return is_select == 1;
    }

    public boolean isUseable() {
        return is_useable == 1;
    }
}
