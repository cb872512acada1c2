/*
 * K-line tag label with text, a text color and a background color, all empty by default.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class KLineTagsBean extends NoProguard {
    // 文字
    public String text = "";
    public String color = "";
    public String bgColor = "";

    public KLineTagsBean() {
    }

}
