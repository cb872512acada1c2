/*
 * Plain data for one article row in an author's list, with display fields and two access flags.
 */
package com.dalberix.dxw.bigv.author.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AuthorArticleItem extends NoProguard {
    public String cover;
    public String topic_title;
    public String tag;
    public String time;
    public Param param;

    // 可以= 1 表示有权
    public int free;
    public int subscribe;


    /**
     * Only the value 1 in either flag grants access; 0 or any other value in both gives false.
     */
    public boolean isSubscribedOrFree(){
        return free == 1 || subscribe == 1;
    }
}
