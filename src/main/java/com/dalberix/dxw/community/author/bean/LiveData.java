/*
 * Wraps the list of video items for live content. The list is null until it is set.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LiveData extends NoProguard {
    public List<VideoItemBean> list;
}
