/*
 * Plain data holder for one AI product entry: name, avatar, fan description, tags, right-side
 * text, a navigation Param and the text for a confirmation dialog.
 */
package com.dalberix.dxw.product.ai.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class AIProduct  extends NoProguard{
    public String name;
    public String avatar;
    public String fans_desc;
    public List<String> tags;

    //右侧文字
    public String right_text;
    public Param param;
    //弹框文字
    public String confirm_info;
}
