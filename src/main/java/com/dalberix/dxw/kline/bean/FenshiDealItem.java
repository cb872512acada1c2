/*
 * A single trade record, with the price held as text and the volume as a whole number.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class FenshiDealItem extends NoProguard {
    public String id;
    public String date;
    public long timestamp;
    public String price;
    public long volume;
    public String direction;
}
