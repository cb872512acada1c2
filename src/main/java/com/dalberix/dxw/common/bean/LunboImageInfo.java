/*
 * Image entry: an image string that starts empty, plus a Param.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 描述: 轮播图片
 */
public class LunboImageInfo extends NoProguard {
    public String img = "";
    public Param param;
}
