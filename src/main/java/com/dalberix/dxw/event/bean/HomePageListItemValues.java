/*
 * A field-only bean; the color stays a raw string, unparsed here.
 */
package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 看盘条目中的一个数值：名称、数值与数值颜色
 */
public class HomePageListItemValues extends NoProguard {
    public String title;
    public String value;
    /**
     * Passed through as a string.
     */
    public String color;
}
