/*
 * One entry with text, tips, a tag and a Param; result rows show text and tips, while
 * recommendation rows show text and tag.
 */
package com.dalberix.dxw.cangwei.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CangWeiItem extends NoProguard {

    public String text;
    public String tips;
    public String tag;
    public Param param;
}
