package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Payload of the "shareLink" bridge call: the link to share with its title and summary.
 */
public class ShareUrlBean extends NoProguard {
    public String title;
    public String summary;
    public String link;
}
