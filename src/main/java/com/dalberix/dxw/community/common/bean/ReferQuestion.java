/*
 * Describes a quoted question that a topic reaches through TopicItemCompactData.include: a
 * guide-info comment, content text and attached images.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.bean.GuideInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ReferQuestion extends NoProguard {

    public GuideInfo comment;
    public ContentText content;
    public List<ImageInfo> img_list;
}
