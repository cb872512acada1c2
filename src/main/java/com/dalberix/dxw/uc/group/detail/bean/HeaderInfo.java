/*
 * Header of one history entry, holding date, icon and description strings that default to empty.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class HeaderInfo extends NoProguard {
    public String date = "";
    public String icon = "";
    public String desc = "";
}
