package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * A horizontally scrolling band of a web page, in CSS pixels from the top (QcgWebView
 * .updateScrollRegions); touches inside it stay with the page.
 */
public class HorizonScrollRegion extends NoProguard {
    public float offset_y;
    public float height;
}
