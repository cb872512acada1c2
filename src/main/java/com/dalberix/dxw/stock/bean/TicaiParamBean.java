/*
 * Theme-page values held as strings, even the like count; all default to empty.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class TicaiParamBean extends NoProguard {
    public String subjectId = "";// 题材id
    public String isLike = ""; // 是否点赞
    public String likeNum = ""; // 点赞数
    public String shareUrl = ""; // 分享url
    public String shareTitle = ""; // 分享标题

}
