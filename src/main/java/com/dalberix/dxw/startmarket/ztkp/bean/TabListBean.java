/*
 * Describes one tab for code written against CommonTabInterface. getText and getValue return t and
 * type, and the act field holds the selection state as "1" or "0".
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.library.bean.NoProguard;

public class TabListBean extends NoProguard implements CommonTabInterface{
    @SerializedName("t")
    public String t;
    @SerializedName("act")
    public String act;
    @SerializedName("type")
    public String type;

    public boolean isClicked=false;
    @Override
    public String getValue() {
        return type;
    }

    @Override
    public String getText() {
        return t;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isSameTab(CommonTabInterface l) {
        // t and type must be non-null on this object or the call throws. The other tab's values
        // may be null and then just fail to match.
        return t.equals(l.getText()) && type.equals(l.getValue());
    }

    @Override
    public boolean isSelected() {
        // Any act other than "1", including null, counts as not selected.
        return "1".equals(act);
    }

    @Override
    public void setSelect(boolean b) {
        act = b ?"1":"0";
    }
}
