/*
 * One banner: an image URL plus the Param held in link.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class BannerItem extends NoProguard {
    public String img_url;
    public Param link;
}
