/*
 * Titled list of events, held by UserCenterData as its event section.
 */
package com.dalberix.dxw.uc.mine.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 活动数据
 */

public class UserEventData extends NoProguard {
    public String title;
    public List<UserEventItem> list;
}
