/*
 * Data holder for a fund manager's profile: avatar, name, tags, intro, key-value info rows and a
 * power text with an integer level.
 */
package com.dalberix.dxw.fund.ui.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class ManagerInfo extends NoProguard {
    public String avatar;
    public String name;
    public List<String> tags;
    public String intro;
    public List<SimpleKeyValue> info_list;
    public int power_level;
    public String power;
}
