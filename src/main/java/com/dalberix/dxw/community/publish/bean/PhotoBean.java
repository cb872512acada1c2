/*
 * Carries one picked photo: source and compressed file paths, decoded bitmap, list position,
 * remote url, and upload and compression flags.
 */
package com.dalberix.dxw.community.publish.bean;

import android.graphics.Bitmap;

import com.dalberix.library.bean.NoProguard;

public class PhotoBean extends NoProguard {
    public String url;
    public String filePath;
    public String compressedFilePath;
    public int position;
    public Bitmap bitmap;
    public boolean isUpload = false;
    public boolean isCompressed = false;
}
