package com.dalberix.library.bean;

/**
 * 分享信息: title, text, link and icon of a share, and the text that "copy" puts on the clipboard.
 */
public class ShareTextBean extends NoProguard {
    public String title;
    public String content;
    public String url;
    public String icon;
    public String copy_content;
}
