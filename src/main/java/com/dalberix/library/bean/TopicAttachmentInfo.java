package com.dalberix.library.bean;

/**
 * 附件: a document's name and url.
 */
public class TopicAttachmentInfo extends NoProguard {
    public String name;
    public String url;
}
