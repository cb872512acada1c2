/*
 * Level icon and description, both defaulting to empty strings.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;

public class UserLevelInfo extends NoProguard {
    public String icon = "";
    public String desc = "";
}
