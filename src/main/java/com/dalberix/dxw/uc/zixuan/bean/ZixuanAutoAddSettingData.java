/*
 * Auto-add and subscription settings; each int flag reads true only at 1, and the reverse methods
 * set it to 0 when it is 1 and to 1 otherwise.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class ZixuanAutoAddSettingData extends NoProguard {
    // 是否开启自动添加到自选（1=开启，0=关闭）
    public int auto_add_zixuan;

    // 是否已订阅（1=是，0=否）
    public int is_subscribe;

    public SubscribeInfo subscribe;

    public boolean isAutoAdd(){
        return auto_add_zixuan == 1;
    }

    /**
     * 是否已订阅
     */
    public boolean isSubscribe(){
        return is_subscribe == 1;
    }

    /**
     * 切换自动加入自选
     */
    public void reverseAutoAdd() {
        auto_add_zixuan = isAutoAdd() ? 0:1;
    }

    public void reverseSubscribe() {
        is_subscribe = isSubscribe() ? 0:1;
    }

}
