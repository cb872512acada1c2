/*
 * Title and text for a tip, plus the Param attached to it.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class WxAddTips extends NoProguard {
    public String title;
    public String text;
    public Param param;
}
