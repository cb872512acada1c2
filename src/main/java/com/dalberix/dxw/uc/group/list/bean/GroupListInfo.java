/*
 * Holds one group list entry as public string fields, each starting as an empty string rather than
 * null.
 */
package com.dalberix.dxw.uc.group.list.bean;

import com.dalberix.library.bean.NoProguard;

public class GroupListInfo extends NoProguard {
    public String comb_id = "";
    public String title = "";
    public String date = "";
    public String description = "";
    public String yyb_cnt = "";
}
