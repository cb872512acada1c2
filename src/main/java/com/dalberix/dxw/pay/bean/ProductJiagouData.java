/*
 * Discount texts, a last_time number, one ProductSubBean product and a ParamText detail.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

public class ProductJiagouData extends NoProguard {

    public String discount_desc;
    public String discount_price_desc;
    public int last_time;

    public ProductSubBean product;
    public ParamText detail;
}
