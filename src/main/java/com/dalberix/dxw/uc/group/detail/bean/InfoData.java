/*
 * Group info shown on the info tab and in the history header; it implements Serializable so both
 * fragments can put it into a Bundle under intent_group_info for GroupEditActivity.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.io.Serializable;
import java.util.List;

public class InfoData extends NoProguard implements Serializable {
    public String id = "";
    public String user_id = "";
    public String title = "";
    public String description = "";
    public String yyb_ids = "";
    public String yyb_cnt = "";
    public String ctime = "";

    public List<XiweiList> xiwei_list = null;
}
