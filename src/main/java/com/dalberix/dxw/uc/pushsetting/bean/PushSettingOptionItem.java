/*
 * Holds one selectable value of a setting row: its label, value, selection flag and notice.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 组合后的推送设置信息
 */
public class PushSettingOptionItem extends NoProguard{
    public String t = "";
    public String v = "";
    public int current = 0;       //0:不选中，  1：选中
    public String notice = "";

}
