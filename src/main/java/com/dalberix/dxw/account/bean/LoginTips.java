/*
 * Login tip block whose type code selects plain text (1) or a welfare area (2). Any other code
 * makes both isType checks return false.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LoginTips extends NoProguard {
    public String title = "";
    public int type; // 1:文字; 2:福利区
    public String text;
    public List<String> list;
    public LoginGiftData welfare;

    public boolean isTypeTips() {
        return type == 1;
    }

    public boolean isTypeWelfare() {
        return type == 2;
    }
}
