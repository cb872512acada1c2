/*
 * A tab entry exposed through CommonTabInterface: id serves as the value, name as the text, and
 * is_checked holds selection as 1 or 0; list holds nested tabs of the same type.
 */
package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RankTabItem extends NoProguard implements CommonTabInterface{
    public String id;
    public String name;
    public int is_checked;
    public List<RankTabItem> list;
    public boolean isSelect() {
        return is_checked == 1;
    }
    @Override
    public boolean isSelected() {
        return is_checked == 1;
    }

    @Override
    public void setSelect(boolean select) {
        this.is_checked = select ? 1 : 0;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public String getValue() {
        return id;
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * Two tabs match only when id equals the other's value and name equals its text.
     */
    @Override
    public boolean isSameTab(CommonTabInterface other) {
        return id.equals(other.getValue()) && name.equals(other.getText());
    }
}
