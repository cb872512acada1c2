/*
 * One named entry with a float value zlje and a click Param.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class FundItem extends NoProguard {
    public String name;
    public float zlje;
    public Param para; // 点击参数
}
