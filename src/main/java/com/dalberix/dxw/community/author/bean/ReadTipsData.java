/*
 * Read tip entry: title, description and time strings, a view text, an event Param and the
 * author's base data.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

public class ReadTipsData extends NoProguard {
    public String title;
    public String desc;
    public String time;
    public TextParam view_param;
    public Param ev_param;
    public AuthorBaseData author;
}
