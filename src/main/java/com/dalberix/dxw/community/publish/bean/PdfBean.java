/*
 * Carries one PDF attachment: its local Uri and path, name, remote url and an upload flag.
 */
package com.dalberix.dxw.community.publish.bean;

import android.net.Uri;

import com.dalberix.library.bean.NoProguard;

public class PdfBean extends NoProguard {
    public Uri uri;
    public String url = "";
    public String path = "";
    public String name = "";
    public boolean isUpload = false;
}
