/*
 * Groups a title, a tag and a Param, all three starting as null.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class RecommendSearchTextItem extends NoProguard {
    public String title;
    public String tag;
    public Param param;

}
