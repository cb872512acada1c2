/*
 * Groups a title, a description and a Param with a list of GiftCouponItem, the item type
 * GiftCouponAdapter binds.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class GiftCouponData extends NoProguard {

    public String title;
    public String desc;
    public List<GiftCouponItem> list;
    public Param param;

}
