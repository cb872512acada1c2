/*
 * Holds the big-V settings block: a header text and its list of setting rows.
 */
package com.dalberix.dxw.uc.pushsetting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 大V设置相关信息
 *
 */
public class BigSettingData extends NoProguard{
    public String text;
    public List<PushSettingListItem> list;
}
