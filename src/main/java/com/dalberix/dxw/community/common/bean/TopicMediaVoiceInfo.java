/*
 * Holds a voice clip's audio URL and its length, both as strings.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.library.bean.NoProguard;

public class TopicMediaVoiceInfo extends NoProguard {


    public String audio_url;
    // 语音长度，秒，服务器传来
    public String audio_time;
}
