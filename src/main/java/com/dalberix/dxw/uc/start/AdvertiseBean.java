/*
 * Splash-ad data with an image, countdown length, link and ad key. isValid() decides whether the
 * ad may be shown.
 */
package com.dalberix.dxw.uc.start;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AdvertiseBean extends NoProguard {

    public long now_time;       //系统时间
    public long valid_time;     //有效期截止时间戳
    public String img_url;  //图片地址
    public int second;      //倒计时时长
    public Param link;      //跳转
    public String ad_only_key;  //广告id

    //判断广告是否有效
    public boolean isValid(){
        // An ad without an image address or a link is never shown.
        if (TextUtils.isEmpty(img_url) || link == null) {
            return false;
        }
        // valid_time is in seconds and is scaled to milliseconds to compare with the clock. For
        // example, valid_time 100 stays valid up to 100000 ms, and the bound itself is included.
        return System.currentTimeMillis() <= valid_time * 1000;
    }
}
