/*
 * Selected range bounds, stored as two long values, from and to.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Description:已选区间item
 */

public class SelectRegionItem extends NoProguard {
    public long from;
    public long to;
}
