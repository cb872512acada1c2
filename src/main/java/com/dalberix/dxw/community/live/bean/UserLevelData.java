/*
 * Bean for a user's level, its description, avatar and nickname, plus a key-value list of level
 * details.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class UserLevelData  extends NoProguard {
    public int level;   // 用户等级
    public String level_desc; // 等级说明
    public String avatar; // 头像
    public String name;   // 昵称

    public List<SimpleKeyValue> list; // 等级明细
}
