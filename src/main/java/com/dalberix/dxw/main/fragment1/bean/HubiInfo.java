/*
 * Pairs an amount with a memo, both empty strings by default.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class HubiInfo extends NoProguard {
    public String amount = "";
    public String memo = "";
}
