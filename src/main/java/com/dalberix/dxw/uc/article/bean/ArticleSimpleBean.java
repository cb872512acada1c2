/*
 * Holds one related article's id, title, text, publish time and parameters.
 */
package com.dalberix.dxw.uc.article.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 相关资讯
 */

public class ArticleSimpleBean extends NoProguard {

    public String id;

    public String pub_time;

    public String article_text;

    public Param param;

    public String title;
}
