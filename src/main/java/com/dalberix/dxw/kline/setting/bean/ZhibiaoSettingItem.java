/*
 * Holds one numeric setting: its id, name, unit, current value and min and max bounds.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;

public class ZhibiaoSettingItem extends NoProguard {
    public String id;
    public String name;
    public String unit;
    public int min;
    public int max;
    public int value;
}
