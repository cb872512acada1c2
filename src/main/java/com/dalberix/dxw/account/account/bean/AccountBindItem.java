/*
 * Describes one bind entry. The int flags is_bind and is_cannel_bind count as true only when they
 * equal 1, which isBind and isEnableRebind test; the cannel_ fields hold the text and parameters
 * for that entry.
 */
package com.dalberix.dxw.account.account.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class AccountBindItem extends NoProguard {
    public int is_bind; //是否绑定
    public String text;
    public String desc_text;
    public String desc_color;
    public String desc;
    public String mobile; // 手机号
    public String cannel_title;
    public String cannel_desc;
    public int is_cannel_bind; //1:可重新绑定
    public Map<String, String> cannel_param;

    public boolean isBind() {
        return is_bind == 1;
    }

    public boolean isEnableRebind() {
        return is_cannel_bind == 1;
    }
}
