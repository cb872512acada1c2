/*
 * User profile values (avatar, nickname and email), each defaulting to an empty string.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

public class DataUserInfo extends NoProguard {
    public String avatar = "";
    public String nickname = "";
    public String email = "";
}
