/*
 * Holds the quoted message attached to a chat message: its text, image and video url.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

public class MsgRefIem extends NoProguard {

    public String content;
    public String img;
    public String video_url;
}
