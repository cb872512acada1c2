/*
 * Label and state of a row's subscribe button, read by DataPayItemAdapter.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

public class DataButtonInfo extends NoProguard {
    public String text = "";
    public int enable;//1：启用
}
