/*
 * Single-method callback that receives a HomeItemList through locate.
 */
package com.dalberix.dxw.stock.interfaces;

import com.dalberix.dxw.stock.bean.HomeItemList;

public interface LocationListener {
    void locate(HomeItemList homeItemList);
}
