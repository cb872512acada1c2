/*
 * Holds an image's width, height and url; CallCenterList.isImg checks only the url.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

public class ImageUrlBean extends NoProguard {

    public int w;
    public int h;
    public String url;
}
