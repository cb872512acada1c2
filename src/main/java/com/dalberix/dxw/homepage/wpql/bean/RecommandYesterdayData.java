/*
 * Text for yesterday's summary, empty by default, with a Param carried next to it.
 */
package com.dalberix.dxw.homepage.wpql.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class RecommandYesterdayData extends NoProguard {
    public String text = "";
    public Param param;
}
