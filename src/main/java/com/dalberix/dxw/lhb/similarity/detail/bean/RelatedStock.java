/*
 * Plain holder for a stock's name, code and date description text.
 */
package com.dalberix.dxw.lhb.similarity.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class RelatedStock extends NoProguard {

    public String name = "";
    public String code = "";
    public String date_desc = "";

}
