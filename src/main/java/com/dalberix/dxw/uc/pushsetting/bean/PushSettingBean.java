/*
 * Holds one push setting as id, description and status strings, each empty by default.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 推送设置信息
 */
public class PushSettingBean extends NoProguard{

    public String setting_id = "";
    public String desc = "";
    public String status = "";
}
