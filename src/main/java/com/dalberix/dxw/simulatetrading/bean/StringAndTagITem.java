/*
 * One cell of a ListContentItem grid, pairing a ButtonStyle tag with a TextWithColorBean text.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextWithColorBean;

/**
 * 文本或者标签
 */
public class StringAndTagITem extends NoProguard {
    public ButtonStyle tag;
    public TextWithColorBean text;
}
