/*
 * Plain data holder that pairs an article id with an int position.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class ArticleReadRecordItem extends NoProguard {
    public String id;
    public int pos;
}
