/*
 * Sign-in data copied from a Huawei ID; fields start as empty strings until signIn assigns them.
 */
package com.dalberix.dxw.sns.huawei.bean;

import com.dalberix.library.bean.NoProguard;

public class HuaweiLoginResult extends NoProguard {
    public String openid = "";
    public String accessToken = "";
    public String photoUrl = "";
}
