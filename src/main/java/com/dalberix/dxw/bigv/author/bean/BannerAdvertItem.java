/*
 * Plain data for a banner advert that is either an image or a text advert.
 */
package com.dalberix.dxw.bigv.author.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class BannerAdvertItem extends NoProguard {
    public String img_url;
    public String title; // 图片标题
    public String text; // 文字广告
    public String tag;
    public int type; // 1=文字
    public Param param;
    public float img_rate;

    /**
     * Only type 1 is text; every other value, including 0, returns false.
     */
    public boolean isTextAdvert(){
        return type == 1;
    }
}
