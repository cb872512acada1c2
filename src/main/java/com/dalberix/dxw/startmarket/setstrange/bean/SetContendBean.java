/*
 * Response wrapper whose code is a String, unlike SearchBean's int code.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.dalberix.library.bean.NoProguard;

public class SetContendBean extends NoProguard {
    public String code;
    public String msg;
    public JihejingjiaData data;
}
