/*
 * Gson-mapped balance data: auth info, a LimitBean, a draw value and two URLs. SerializedName
 * links keys such as lhb_url and qa_url to camelCase fields.
 */
package com.dalberix.dxw.uc.balance.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.uc.bean.AuthInfoBean;
import com.dalberix.library.bean.NoProguard;

public class BalanceBean extends NoProguard{
    @SerializedName("auth_info")
    public AuthInfoBean authInfo;

    @SerializedName("limit")
    public LimitBean limit;

    @SerializedName("draw")
    public String draw;

    @SerializedName("lhb_url")
    public String lhbUrl;

    @SerializedName("qa_url")
    public String qaUrl;
}
