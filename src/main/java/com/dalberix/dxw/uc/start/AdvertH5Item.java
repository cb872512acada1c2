/*
 * Carries the page address for an H5 popup, held by DxwEventAdvert.html_tips_window.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.library.bean.NoProguard;

public class AdvertH5Item extends NoProguard {
    public String url;  //网页地址
}
