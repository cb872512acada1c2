/*
 * Names a warn type and holds its items, with an optional description that is null by default.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class WarnTypeInfo extends NoProguard {
    public String name = "";
    public List<WarnItemInfo> list;

    public String desc;
}
