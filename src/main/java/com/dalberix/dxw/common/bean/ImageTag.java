/*
 * Data holder for a tag image's address, width and height.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 描述: 标签图片
 */

public class ImageTag extends NoProguard {
    public String url;
    public int w;
    public int h;
}
