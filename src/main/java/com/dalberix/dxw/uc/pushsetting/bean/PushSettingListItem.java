/*
 * Holds one push setting row: option name and key, optional author id and title, and its
 * selectable values.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 组合后的推送设置信息
 */
public class PushSettingListItem extends NoProguard{
    public String option_name = "";
    public String option_key = "";
    public String author_id;
    public String title;
    public List<PushSettingOptionItem> option_value;
}
