/*
 * Carries a tag's text and colour, both null until set.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 股票评价标签
 */
public class EvalTagBean extends NoProguard {
    public String text;
    public String color;
}
