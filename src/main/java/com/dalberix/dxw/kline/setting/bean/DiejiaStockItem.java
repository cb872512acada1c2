/*
 * Extends StockBase with an integer selection flag, where 1 means selected, plus helpers to read
 * or toggle it.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.dxw.stock.bean.StockBase;

public class DiejiaStockItem extends StockBase {
    public int is_select; //0：未选中 1：选中

    public boolean isSelect() {
        return is_select == 1;
    }

    public void reverseSelect() {
        is_select = isSelect() ? 0 : 1;
    }
}
