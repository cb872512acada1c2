/*
 * Settings page data: user and auth info plus settings items grouped as a list of lists.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.dxw.uc.bean.AuthInfoBean;
import com.dalberix.dxw.uc.bean.UserInfoBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MineSettingData extends NoProguard {
    public UserInfoBean user_info;
    public AuthInfoBean auth_info;

    public List<List<MineSettingItem>> list;
}
