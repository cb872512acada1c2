/*
 * One function entry with icon, name, tips and description, plus click parameters and a popup
 * advert; both function adapters bind it.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class UserFunctionItem extends NoProguard {
    public String icon;
    public String name;
    public String tips;
    public String desc;

    public Param param;  //点击参数
    public DxwEventAdvert popup_param;
}
