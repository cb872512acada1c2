package com.dalberix.library.bean;

import android.text.TextUtils;

/**
 * A picture tag with its size (w x h).
 */
public class TagBean extends NoProguard {
    public String url;
    public int w;
    public int h;

    /**
     * A tag can be drawn when it has a url and a size.
     */
    public boolean isValidate() {
        return !TextUtils.isEmpty(url) && w > 0 && h > 0;
    }
}
