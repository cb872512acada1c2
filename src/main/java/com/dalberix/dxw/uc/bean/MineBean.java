/*
 * Groups the user's info, authentication info, balance, invite award and combination value.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.library.bean.NoProguard;

public class MineBean extends NoProguard {
    public UserInfoBean user_info;
    public AuthInfoBean auth_info;
    public String balance_amount = "";
    public String invite_award = "";
    public String combination = "";

}
