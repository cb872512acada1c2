/*
 * Holds one title and display value pair that FollowTopAdapter shows as a row.
 */
package com.dalberix.dxw.lhb.salesdepartevalutes.bean;

import com.dalberix.library.bean.NoProguard;

public class EvalFiltersText extends NoProguard{

    public String title = "";
    public String value_text = "";

}
