/*
 * Data entry holding string t, empty by default, and int is_ac.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.library.bean.NoProguard;

public class KeyWord extends NoProguard {
    public String t = "";

    public int is_ac;
}
