/*
 * Describes one account row in a merge; is_keep holds 1 or 0, which setIsKeep writes and isKeep
 * reads.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

public class AccountItem extends NoProguard {
    public String avatar;
    public String nickname;
    public String tag;
    public String vip;
    public int    is_keep;

    public boolean isKeep() {
        return is_keep == 1;
    }

    public void setIsKeep(boolean keep) {
        is_keep = keep ? 1 : 0;
    }
}
