/*
 * Holds avatar, VIP image and an is_vip flag. isVip counts only the value 1, so 0 or 2 read as not
 * VIP.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class AuthBean extends NoProguard {
    public String avatar = "";
    public int is_vip;
    public String vip_level_image;

    public boolean isVip() {
        return is_vip == 1;
    }
}
