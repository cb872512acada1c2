/*
 * Declares a selectable tab exposing its text, tag and value, and comparison with another tab.
 */
package com.dalberix.dxw.base.listener;

public interface CommonTabInterface {
    boolean isSelected();

    void setSelect(boolean select);

    boolean isSameTab(CommonTabInterface other);

    public String getText();
    public String getTag();

    public String getValue();

}
