package com.dalberix.dxw.account.welfare.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * banner:轮播图
 */
public class BannerItem extends NoProguard{
    /**
     * 图片url
     */
    public String img_url;
    /**
     * 角标url
     */
    public String tag;
    /**
     * 参数
     */
    public Param param;

}
