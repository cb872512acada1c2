/*
 * Stock date list data plus the tips that the wind test dialog shows after a reset refresh.
 */
package com.dalberix.dxw.homepage.stock;

import com.dalberix.dxw.homepage.base.bean.BaseStockDateListData;
import com.dalberix.library.bean.DialogTipsInfo;

public class WindTestStockDateListData extends BaseStockDateListData {
    public DialogTipsInfo tips;
}
