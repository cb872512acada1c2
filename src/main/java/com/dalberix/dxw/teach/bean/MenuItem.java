/*
 * Menu entry that can nest child entries in list and keeps its selection flag as an int.
 */
package com.dalberix.dxw.teach.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class MenuItem extends NoProguard {
    public String name;
    public TeachItemData teach_content;
    public int is_select;
    public String tag;
    public List<MenuItem> list;
    public Map<String, String> param;

    public boolean isSelect() {
        return is_select == 1;
    }

    /**
     * Maps 1 to 0 and every other value to 1.
     */
    public void reverseSelect() {
        is_select = isSelect() ? 0 : 1;
    }
}
