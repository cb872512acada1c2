/*
 * One row of name, text and tag, with para kept as an Android Bundle rather than a string map.
 */
package com.dalberix.dxw.main.fragment1.bean;

import android.os.Bundle;

import com.dalberix.library.bean.NoProguard;

public class OrgBuyList extends NoProguard {
    public String name = "";
    public String text = "";
    public String tag = "";
    public Bundle para = null;
}
