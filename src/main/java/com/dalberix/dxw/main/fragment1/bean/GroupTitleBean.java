/*
 * A title, subtitle, icon and string list. HomeData keeps a list of these in ai_box.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GroupTitleBean extends NoProguard {
    public List<String> list;
    public String title;
    public String sub_title;
    public String icon;
}
