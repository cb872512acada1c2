/*
 * Holds the password flag; isHasPwd is true only when is_password is 1.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

public class PwdState extends NoProguard {
    public int is_password; //有密码

    public boolean isHasPwd() {
        return is_password == 1;
    }
}
