/*
 * Plain data holder for a text value and two colour strings.
 */
package com.dalberix.dxw.uc.start.bean;

import com.dalberix.library.bean.NoProguard;

public class BgTextBean extends NoProguard {
    public String text;
    public String color1;
    public String color2;
}
