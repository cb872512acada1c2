/*
 * Data for one stock tag: the name and percent that are shown, a description and a Param.
 */
package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class RecommendTuoshuiItem extends NoProguard {
    public Param param;
    public String name;
    public String desc;
    public String percent;
}
