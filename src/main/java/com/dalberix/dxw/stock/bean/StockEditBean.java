/*
 * Stores the code and name of one stock in the edit list behind getters and setters, plus a
 * selection flag. Because isChecked is transient, Java serialization skips it, and a deserialized
 * copy has it set to false.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 编辑自选列表中的一只股票；isChecked 只在本地记录勾选状态
 */
public class StockEditBean extends NoProguard {
    private String code;
    private String name;
    private transient boolean isChecked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
