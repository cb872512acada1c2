/*
 * One styled table cell.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class TableItem extends NoProguard{
    public String color; // 字体颜色
    public int bold;	// 是否加粗
    public String icon; // 图标
    public String text; // 文字

    /**
     * Only bold == 1 counts as bold; any other int, such as 2, does not.
     */
    public boolean isBold() {
        return bold == 1;
    }
}
