/*
 * Holds one on/off push setting with name, key, intro text and an integer value.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 其他推送设置信息
 */
public class PushSettingListOtherItem extends NoProguard{
    public String option_name = "";
    public String option_key = "";
    public String intro = "";
    public int option_value;


}
