/*
 * Pairs a stock code with a name and a selection flag; the constructor starts both strings empty
 * and marks each new item as checked.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.library.bean.NoProguard;

public class CodeItem extends NoProguard {
    /**
     股票代码
     */
    public String code;
    /**
     * 股票名称
     */
    public String name;

    public CodeItem() {
        this.code = "";
        this.name = "";
        this.checked = true;
    }

    /**
    * code是否选中
    */
    public boolean checked;
}
