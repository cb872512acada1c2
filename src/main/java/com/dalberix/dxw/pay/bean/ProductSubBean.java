/*
 * Four strings for one sub-item row: price text, name, description and tips.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

public class ProductSubBean extends NoProguard {

    public String price_desc;
    public String name;
    public String desc;
    public String tips;
}
