/*
 * Describes one image: thumbnail and full-size URLs, the original's size and a tap target; the
 * image viewer loads the original URL.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 图片信息
 */
public class ImageInfo extends NoProguard {
    public String thumb = ""; // 缩略图
    public String original = ""; // 大图
    public int w; // 原图宽度
    public int h; // 原图高度
    public Param param; // 点击图片后的跳转链接
}
