/*
 * Bean with two string fields, used as vh_account_info in the live data responses.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;

public class VhAccountInfo extends NoProguard {
    public String s;
    public String k;
}
