/*
 * Groups a user's base profile with trade authority values and the prompts shown for each.
 */
package com.dalberix.dxw.uc.bean;

import com.dalberix.dxw.account.bean.TradeAuthorityBean;
import com.dalberix.library.bean.NoProguard;

/**
 * 用户基本信息汇总
 */
public class UserBaseInfo extends NoProguard {
    public UserBaseInfoBean base_info;
    public String trade_authority;
    public String trade_authority_star;
    /**
     * The plain and star trade authority values each have a matching prompt bean.
     */
    public TradeAuthorityBean trade_authority_prompt;
    public TradeAuthorityBean trade_authority_star_prompt;
}
