package com.dalberix.library.bean;

import android.net.Uri;

/**
 * One cell of a picture picker: a picked picture (mode 0) with its local path and, once uploaded,
 * its url; or the "add" cell (mode 1).
 */
public class ImageSelectItem {
    public static final int MODE_IMAGE = 0;
    public static final int MODE_SELECT = 1;

    public int mode = MODE_IMAGE;
    public Uri path;
    public String url;

    public boolean isImageMode() {
        return mode == MODE_IMAGE;
    }
}
