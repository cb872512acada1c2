/*
 * Plain data holder for a gift offer: title, text, price, count and unit, all kept as strings.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.library.bean.NoProguard;

public class LoginGiftData extends NoProguard {
    public String title;
    public String text;
    public String price;
    public String count;
    public String unit;
}
