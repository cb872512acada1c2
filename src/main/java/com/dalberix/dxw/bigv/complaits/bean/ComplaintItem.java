/*
 * Holds one complaint row; status 1 marks it handled, and is_open 1 keeps its result text
 * expanded.
 */
package com.dalberix.dxw.bigv.complaits.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ComplaintItem extends NoProguard {

    public int status;
    public String title;
    public String time;
    public String content;
    public String tips;
    public Param tips_param;
    public String result;


//    是否展开 0 收起 1 展开
    public int is_open;

}
