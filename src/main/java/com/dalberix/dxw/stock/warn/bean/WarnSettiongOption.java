/*
 * Holds one option's id and value plus an int status flag.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

public class WarnSettiongOption extends NoProguard {
    public String id = "";
    public String value = "";

    public int status;      // 1-开关开启，0-开关关闭
}
