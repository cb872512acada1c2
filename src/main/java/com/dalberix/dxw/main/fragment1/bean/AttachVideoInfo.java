/*
 * Keeps a video's duration and tag as strings.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class AttachVideoInfo extends NoProguard {
    public String video_duration;
    public String video_tag;
}
