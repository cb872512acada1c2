/*
 * One center tab entry, kept in lists by HomeData and HomeInfo. Title, image URL and tag default
 * to empty strings, while target, text_style and the two tag strings default to null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.ButtonStyle;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CenterTabBean extends NoProguard {
    public String title = "";
    public String img_url = "";
    public String tag = "";
    public Param target;
    public ButtonStyle text_style;
    public String live_tag;
    public String text_tag;
}
