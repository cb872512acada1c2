/*
 * Holds a group entry's name, description and background, all defaulting to empty strings, plus a
 * param.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TopicGroupEnterBean extends NoProguard{

    public String name = "";
    public String desc = "";
    public String background = "";
    public Param param;
}
