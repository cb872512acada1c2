/*
 * Product data: display strings bound by UserProcutPayAdapter, plus subscription info, parameters
 * and an open flag.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class UserProductInfo extends NoProguard {
    public String name;
    public String price;

    public String exprie;
    public String tips;

    public String pay;

    public SubscribeInfo subscribe;

    public Param param;
    public String product_desc;

    public int is_open; //用户功能是否开通：1-是，其他-否

    /**
     * True only for exactly 1; 0, the default when unset, gives false.
     */
    public boolean isOpen() {
        return is_open == 1;
    }
}
